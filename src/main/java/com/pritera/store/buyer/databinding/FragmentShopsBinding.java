/*
 * Binds the shop detail layout to a ShopInfo and a ShopDetailFragment.ClickHandler. The setters
 * mark bit 0x2 or 0x1 and request a rebind, and invalidateAll marks 0x4. executeBindings builds
 * three labelled texts plus the notice when the shop or full bit is set. It re-targets four cached
 * forwarding listeners and attaches them to the qualifications row, phone row, report row and
 * navigate button when the handler or full bit is set. The map view and image recycler view are
 * exposed untouched for the caller to manage.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.home.ShopDetailFragment;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class FragmentShopsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map and image list have ids but no expressions, so they take the last two of the 11
        // slots.
        sViewsWithIds.put(R.id.mapview, 9);
        sViewsWithIds.put(R.id.imgRecyclerView, 10);
    }

    public final RecyclerView imgRecyclerView;
    public final MapView mapView;
    /**
     * Bit 0x1 marks the handler, 0x2 the shop info, and 0x4 a full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final LinearLayout qualificationsRow;
    private final TextView businessTypeText;
    private final LinearLayout servicePhoneRow;
    private final TextView servicePhoneText;
    private final TextView deliveryTimeText;
    private final LinearLayout reportRow;
    private final TextView noticeText;
    public final ImageButton navigateButton;
    private ShopInfo shopInfo;
    private ShopDetailFragment.ClickHandler handler;
    private ReportClickListener reportClickListener;
    private NavigateClickListener navigateClickListener;
    private CallServiceClickListener callServiceClickListener;
    private QualificationsClickListener qualificationsClickListener;

    public FragmentShopsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: 0–8 are the tagged views with expressions, and 9 and 10 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgRecyclerView = (RecyclerView) bindings[10];
        this.mapView = (MapView) bindings[9];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.qualificationsRow = (LinearLayout) bindings[2];
        this.qualificationsRow.setTag(null);
        this.businessTypeText = (TextView) bindings[3];
        this.businessTypeText.setTag(null);
        this.servicePhoneRow = (LinearLayout) bindings[4];
        this.servicePhoneRow.setTag(null);
        this.servicePhoneText = (TextView) bindings[5];
        this.servicePhoneText.setTag(null);
        this.deliveryTimeText = (TextView) bindings[6];
        this.deliveryTimeText.setTag(null);
        this.reportRow = (LinearLayout) bindings[7];
        this.reportRow.setTag(null);
        this.noticeText = (TextView) bindings[8];
        this.noticeText.setTag(null);
        this.navigateButton = (ImageButton) bindings[1];
        this.navigateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentShopsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shops_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopsBinding(bindingComponent, view);
    }

    /**
     * 16 is the variable id that setVariable routes here. Only the texts are refreshed on the next
     * pass, because 0x2 fails the 0x5 listener check.
     */
    public void setShopInfo(ShopInfo ShopInfo) {
        this.shopInfo = ShopInfo;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Id 11 matches the setVariable case. Bit 0x1 passes only the 0x5 checks, so the texts are
     * left as they are.
     */
    public void setHandler(ShopDetailFragment.ClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs mid-pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String servicePhoneLabel = null;
        String businessTypeLabel = null;
        String shopNotice = null;
        String distributionTimeLabel = null;
        ShopInfo ShopInfo = this.shopInfo;
        ShopDetailFragment.ClickHandler handler = this.handler;
        android.view.View.OnClickListener reportClick = null;
        android.view.View.OnClickListener navigateClick = null;
        android.view.View.OnClickListener callServiceClick = null;
        ReportClickListener reportListener = null;
        NavigateClickListener navigateListener = null;
        CallServiceClickListener callServiceListener = null;
        QualificationsClickListener qualificationsListener = null;
        android.view.View.OnClickListener qualificationsClick = null;

        // 0x6 accepts the shop bit or the full-refresh bit; the label strings are built only
        // inside this check.
        if ((dirtyFlags & 0x6L) != 0) {
            String servicePhone = null;
            String businessTypeStr = null;
            String distributionTime = null;
            // A null ShopInfo leaves all four source values null, and the labels are still built
            // from them below.
            if (ShopInfo != null) {
                servicePhone = ShopInfo.servicePhone;
                businessTypeStr = ShopInfo.businessTypeStr;
                shopNotice = ShopInfo.notice;
                distributionTime = ShopInfo.distributionTime;
            }
            // Each label is a fixed prefix, two spaces, and then the field value; the notice at
            // 720 is shown without a prefix.
            servicePhoneLabel = "\u8054\u7cfb\u7535\u8bdd  " + servicePhone;
            businessTypeLabel = "\u5e97\u94fa\u7c7b\u578b  " + businessTypeStr;
            distributionTimeLabel = "\u914d\u9001\u65f6\u95f4  " + distributionTime;
        }
        // 0x5 accepts the handler bit or the full-refresh bit. Each listener is created once,
        // cached in its field and re-targeted through setValue.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler, the four click locals stay null and the block at 722 removes
            // the listeners.
            if (handler != null) {
                if (reportClickListener == null) {
                    reportListener = new ReportClickListener();
                    reportClickListener = reportListener;
                } else {
                    reportListener = reportClickListener;
                }
                reportClick = reportListener.setValue(handler);
                if (navigateClickListener == null) {
                    navigateListener = new NavigateClickListener();
                    navigateClickListener = navigateListener;
                } else {
                    navigateListener = navigateClickListener;
                }
                navigateClick = navigateListener.setValue(handler);
                if (callServiceClickListener == null) {
                    callServiceListener = new CallServiceClickListener();
                    callServiceClickListener = callServiceListener;
                } else {
                    callServiceListener = callServiceClickListener;
                }
                callServiceClick = callServiceListener.setValue(handler);
                if (qualificationsClickListener == null) {
                    qualificationsListener = new QualificationsClickListener();
                    qualificationsClickListener = qualificationsListener;
                } else {
                    qualificationsListener = qualificationsClickListener;
                }
                qualificationsClick = qualificationsListener.setValue(handler);
            }
        }
        // Writes the texts under the same mask that built them, so the labels are never recomputed
        // without also being written.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessTypeText, businessTypeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.servicePhoneText, servicePhoneLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeText, distributionTimeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, shopNotice);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The phone row is wired to the listener that forwards to callService.
            this.qualificationsRow.setOnClickListener(qualificationsClick);
            this.servicePhoneRow.setOnClickListener(callServiceClick);
            this.reportRow.setOnClickListener(reportClick);
            this.navigateButton.setOnClickListener(navigateClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with 0x4, which passes both masks, so the next pass refreshes both texts
     * and listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 16 and 11, without changing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((ShopInfo) variable);
                break;
            case 11 :
                setHandler((ShopDetailFragment.ClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The four nested listeners follow one pattern: setValue stores the handler and returns null
     * when it is null, and onClick forwards the view to one handler method.
     */
    public static class ReportClickListener implements android.view.View.OnClickListener {
        private ShopDetailFragment.ClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.reportShop(view);
        }
        public ReportClickListener setValue(ShopDetailFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class NavigateClickListener implements android.view.View.OnClickListener {
        private ShopDetailFragment.ClickHandler value;
        @Override
        public void onClick(View view) {
            // The navigate button forwards to zoomToShop.
            this.value.zoomToShop(view);
        }
        public NavigateClickListener setValue(ShopDetailFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class CallServiceClickListener implements android.view.View.OnClickListener {
        private ShopDetailFragment.ClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.callService(view);
        }
        public CallServiceClickListener setValue(ShopDetailFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class QualificationsClickListener implements android.view.View.OnClickListener {
        private ShopDetailFragment.ClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.showQualifications(view);
        }
        public QualificationsClickListener setValue(ShopDetailFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }}
