/*
 * Binds one order row to an OrderInfo and an OrderFragment.ItemPresenter: shop name, status, goods
 * count and formatted total go into text views, and four views get click listeners that forward to
 * the presenter. The constructor pulls the layout's views out of mapBindings, then calls
 * invalidateAll so the first pass writes every view. setOrderInfo and setPresenter, or setVariable
 * with ids 10 and 9, store the value, set a dirty bit under the object's lock and ask for a
 * rebind. executeBindings then takes and clears the bits, recomputes the texts only for order bits
 * and reattaches listeners only for presenter bits.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.ui.order.OrderFragment;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemFragmentOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry no binding expression are found by id and placed at these fixed slots of
     * the mapBindings array; slots 8 and 9 are read back as shopIconView and goodsRecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_shop, 8);
        sViewsWithIds.put(R.id.item_recyclerView, 9);
    }
    // views
    public final TextView payButton;
    public final android.widget.ImageView shopIconView;
    public final android.support.v7.widget.RecyclerView goodsRecyclerView;
    private final android.widget.LinearLayout orderCard;
    private final android.widget.TextView shopNameText;
    private final android.widget.TextView statusText;
    private final android.widget.ImageView detailButton;
    public final android.widget.TextView contactButton;
    public final android.widget.TextView goodsCountText;
    public final android.widget.TextView totalText;
    // variables
    private OrderInfo orderInfo;
    /**
     * The four listener fields start null, are created the first time a non-null presenter is
     * bound, and are then reused on every later pass, so a presenter change only swaps the
     * presenter inside each one.
     */
    private OnDetailClickListener detailClickListener;
    private OrderFragment.ItemPresenter presenter;
    private OnContactClickListener contactClickListener;
    private OnPayClickListener payClickListener;
    private OnOrderCardClickListener orderCardClickListener;
    // dirty flags
    private long dirtyFlags = -1L;

    public ItemFragmentOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the total slot count: indexes 0 to 7 are views tagged in the layout, 8 and 9 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.payButton = (TextView) bindings[7];
        // Views located through their layout tag have that tag cleared; shopIconView and
        // goodsRecyclerView were found by id, so their tags are left alone.
        this.payButton.setTag(null);
        this.shopIconView = (android.widget.ImageView) bindings[8];
        this.goodsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.orderCard = (android.widget.LinearLayout) bindings[0];
        this.orderCard.setTag(null);
        this.shopNameText = (android.widget.TextView) bindings[1];
        this.shopNameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.detailButton = (android.widget.ImageView) bindings[3];
        this.detailButton.setTag(null);
        this.contactButton = (android.widget.TextView) bindings[6];
        this.contactButton.setTag(null);
        this.goodsCountText = (android.widget.TextView) bindings[4];
        this.goodsCountText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[5];
        this.totalText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x4, which falls inside both the 0x5 and 0x6 masks, so the first
        // executeBindings fills the texts and listeners even while both variables are still null.
        invalidateAll();
    }

    public static ItemFragmentOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker is accepted; any other tag, including
        // null, throws a RuntimeException before any field is set.
        if (!"layout/item_fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentOrderBinding(bindingComponent, view);
    }

    /**
     * The field is written before the bit is raised, and the bit is OR-ed in under the same lock
     * executeBindings uses to read and clear it, so a pass never clears a bit without seeing the
     * new value. Property id 10 is the same id setVariable routes here.
     */
    public void setOrderInfo(OrderInfo info) {
        this.orderInfo = info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Same sequence as setOrderInfo, with bit 0x2 and property id 9.
     */
    public void setPresenter(OrderFragment.ItemPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during the pass
        // sets its bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double orderInfoTotalMoney = 0;
        int orderInfoTotalGoodsNum = 0;
        java.lang.String orderInfoShopName = null;
        java.lang.String formattedTotalMoney = null;
        java.lang.String orderInfoStatusText = null;
        com.pritera.store.buyer.ui.order.OrderFragment.ItemPresenter presenter = this.presenter;
        java.lang.String goodsCount = null;
        java.lang.String rmbS = null;
        com.pritera.store.buyer.model.OrderInfo orderInfo = this.orderInfo;
        OnPayClickListener presenterOnPayClick = null;
        OnOrderCardClickListener presenterOnOrderCardClick = null;
        OnContactClickListener presenterOnContactClick = null;
        OnDetailClickListener presenterOnDetailClick = null;

        // 0x5 is the order bit 0x1 plus the invalidate bit 0x4; a presenter-only change (0x2)
        // skips every text computation.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null orderInfo the defaults stay: total 0.0 and count 0, so the count text
            // becomes "0" and the total is the rmb_s resource formatted with formatNumber(0.0),
            // while name and status are set to null.
            if (orderInfo != null) {
                // read orderInfo.totalMoney
                orderInfoTotalMoney = orderInfo.totalMoney;
                // read orderInfo.shopName
                orderInfoShopName = orderInfo.shopName;
                // read orderInfo.statusText
                orderInfoStatusText = orderInfo.statusText;
                // read orderInfo.totalGoodsNum
                orderInfoTotalGoodsNum = orderInfo.totalGoodsNum;
            }
            // read NumberFormatUtils.formatNumber(orderInfo.totalMoney)
            formattedTotalMoney = NumberFormatUtils.formatNumber(orderInfoTotalMoney);


            // read ("") + (orderInfo.totalGoodsNum)
            goodsCount = ("") + (orderInfoTotalGoodsNum);
            // read @string/rmb_s
            rmbS = totalText.getResources().getString(R.string.rmb_s, formattedTotalMoney);
        }

        // 0x6 is the presenter bit 0x2 plus 0x4. A null presenter leaves all four local listeners
        // null, which later removes the click listeners from the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                // read (presenter)::onPayClick
                if (payClickListener == null) {
                    payClickListener = new OnPayClickListener();
                }
                // setPresenter returns the listener itself for a non-null presenter, so the value
                // passed to the view is the cached instance now holding the new presenter.
                presenterOnPayClick = payClickListener.setPresenter(presenter);
                // read (presenter)::onOrderCardClick
                if (orderCardClickListener == null) {
                    orderCardClickListener = new OnOrderCardClickListener();
                }
                presenterOnOrderCardClick = orderCardClickListener.setPresenter(presenter);
                // read (presenter)::onContactClick
                if (contactClickListener == null) {
                    contactClickListener = new OnContactClickListener();
                }
                presenterOnContactClick = contactClickListener.setPresenter(presenter);
                // read (presenter)::onDetailClick
                if (detailClickListener == null) {
                    detailClickListener = new OnDetailClickListener();
                }
                presenterOnDetailClick = detailClickListener.setPresenter(presenter);
            }
        }
        // Listeners are written only on presenter or invalidate passes; writing null here detaches
        // a listener when the presenter is null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.payButton.setOnClickListener(presenterOnPayClick);
            this.orderCard.setOnClickListener(presenterOnOrderCardClick);
            this.detailButton.setOnClickListener(presenterOnDetailClick);
            this.contactButton.setOnClickListener(presenterOnContactClick);
        }
        // Texts are written under the same mask used to compute them, so a presenter-only pass
        // leaves the text views unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, orderInfoShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderInfoStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsCountText, goodsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, rmbS);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the -1 the field starts with before the first
        // pass.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    /**
     * Replaces all bits with 0x4 rather than OR-ing, and since 0x4 matches both masks every text
     * and listener is recomputed on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 10 goes to setOrderInfo and id 9 to setPresenter; any other id returns false and changes
     * nothing. A value of the wrong type for a known id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setOrderInfo((OrderInfo) variable);
                break;
            case 9 :
                setPresenter((OrderFragment.ItemPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static class OnDetailClickListener implements android.view.View.OnClickListener{
        private OrderFragment.ItemPresenter presenter;
        /**
         * Returning null for a null presenter lets executeBindings pass null to
         * setOnClickListener, so onClick only runs while a presenter is held; it forwards the
         * clicked view to onDetailClick.
         */
        public OnDetailClickListener setPresenter(OrderFragment.ItemPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onDetailClick(arg0); 
        }
    }
    /**
     * Same pattern as OnDetailClickListener, forwarding to onContactClick.
     */
    public static class OnContactClickListener implements android.view.View.OnClickListener{
        private OrderFragment.ItemPresenter presenter;
        public OnContactClickListener setPresenter(OrderFragment.ItemPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onContactClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onPayClick.
     */
    public static class OnPayClickListener implements android.view.View.OnClickListener{
        private OrderFragment.ItemPresenter presenter;
        public OnPayClickListener setPresenter(OrderFragment.ItemPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onPayClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onOrderCardClick.
     */
    public static class OnOrderCardClickListener implements android.view.View.OnClickListener{
        private OrderFragment.ItemPresenter presenter;
        public OnOrderCardClickListener setPresenter(OrderFragment.ItemPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onOrderCardClick(arg0); 
        }
    }
}
