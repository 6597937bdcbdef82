/*
 * Binds a report-shop screen: it finds the screen's views once, holds a ShopInfo and a
 * ReportShopActivity.ClickHandler, and copies them onto the views when a rebind runs. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose inputs changed. The
 * handler reaches the views through two reusable click-listener objects that forward clicks to it.
 * bind checks the root view's tag before constructing.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.home.ReportShopActivity;

public class ActivityReportShopBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Maps each view ID to its slot in the array mapBindings returns; slots 6 to 9 come from
        // these IDs, while slots 0 to 5 have no entry here and are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.tv_repType, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.et_content, 9);
    }

    public final EditText etContent;

    private final ImageView ivShopIcon;

    private final LinearLayout llReportType;

    public final RecyclerView recyclerView;

    private final ScrollView scrollView;

    public final TextView btnConfirm;

    public final TextView tvHint;

    public final TextView tvRepType;

    private final TextView tvShopName;

    private final TextView tvShopAddress;

    private ShopInfo shopInfo;

    private ReportShopActivity.ClickHandler handler;

    /**
     * Created on first use in executeBindings and reused on every later rebind, so a new handler
     * only changes the target it forwards to.
     */
    private SelectTypeClickListener selectTypeListener;

    private SubmitClickListener submitListener;

    // 0x1: handler changed, 0x2: shop info changed, 0x4: rebind everything
    private long mDirtyFlags = -1;

    /**
     * Expects the root of the inflated layout; the casts below throw ClassCastException if a slot
     * holds a view of another type.
     */
    public ActivityReportShopBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9, match the highest index used by sViewsWithIds and the
        // assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[9];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag left on each bound view once mapBindings has found it.
        this.scrollView.setTag(null);
        this.ivShopIcon = (ImageView) bindings[1];
        this.ivShopIcon.setTag(null);
        this.tvShopName = (TextView) bindings[2];
        this.tvShopName.setTag(null);
        this.tvShopAddress = (TextView) bindings[3];
        this.tvShopAddress.setTag(null);
        this.llReportType = (LinearLayout) bindings[4];
        this.llReportType.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.btnConfirm = (TextView) bindings[5];
        this.btnConfirm.setTag(null);
        this.tvHint = (TextView) bindings[7];
        this.tvRepType = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view, even if no setter is ever
        // called.
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            // Assigns rather than ORs: bit 0x4 alone is enough, because both masks in
            // executeBindings (0x5 and 0x6) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Dispatches by variable ID; any ID other than 16 or 11 returns false, which tells the caller
     * the value was not taken here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((ShopInfo) variable);
                break;
            case 11 :
                setHandler((ReportShopActivity.ClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    public void setShopInfo(
            final ShopInfo ShopInfo) {

        // The field is written before the flag is set, so the next executeBindings reads the new
        // value.
        this.shopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises a change event under the same ID that setVariable uses for this value.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setHandler(
            final ReportShopActivity.ClickHandler Handler) {

        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them inside the lock, so a setter running during the
            // bind sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReportShopActivity.ClickHandler Handler = this.handler;
        final ShopInfo ShopInfo = this.shopInfo;
        String ShopIcon = null;
        String address = null;
        String name = null;
        SelectTypeClickListener selectTypeClick = null;
        SubmitClickListener submitClick = null;

        // 0x5 covers a handler change (0x1) or a full rebind (0x4); after only setShopInfo the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the click listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler both listeners stay null, which removes the click listeners from
            // the two views below.
            if(Handler != null) {
                selectTypeClick = (((selectTypeListener == null) ? (selectTypeListener = new SelectTypeClickListener()) : selectTypeListener).setHandler(Handler));
                submitClick = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).setHandler(Handler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null ShopInfo the three strings stay null and the text views are set with
            // null.
            if(ShopInfo != null) {
                ShopIcon = ShopInfo.shopIcon;
                address = ShopInfo.address;
                name = ShopInfo.name;
            }
        }
        // 0x6 covers a shop change (0x2) or a full rebind (0x4); after invalidateAll, 0x4 & 0x6 =
        // 0x4, so the icon and both texts are written.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.loadGoodsImage(this.ivShopIcon, ShopIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopAddress, address);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llReportType.setOnClickListener(selectTypeClick);
            this.btnConfirm.setOnClickListener(submitClick);
        }
    }
    // Listener Stub Implementations
    public static class SelectTypeClickListener implements android.view.View.OnClickListener{
        private ReportShopActivity.ClickHandler handler;
        public SelectTypeClickListener setHandler(ReportShopActivity.ClickHandler value) {
            this.handler = value;
            // Returns null for a null handler, so the view gets no listener rather than one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setHandler got a non-null handler, because executeBindings
            // attaches this listener only in that case.
            this.handler.onSelectTypeClick(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private ReportShopActivity.ClickHandler handler;
        public SubmitClickListener setHandler(ReportShopActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onSubmitClick(arg0); 
        }
    }
    public static ActivityReportShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/activity_report_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportShopBinding(bindingComponent, view);
    }

}
