/*
 * Binds an OrderInfo and a ClickHandler to the order-details screen. One pass fills ten text views
 * with order data and wires five clickable views to the handler. The setters set bit 1 (order) or
 * bit 0 (handler) and request a rebind. invalidateAll() sets bit 2, and executeBindings()
 * snapshots and clears the bits under the lock. Mask 6 gates the text work and mask 5 the listener
 * work, so changing only the handler never reformats prices and changing only the order never
 * rebuilds listeners. Views found by id (slots 16–23) are exposed for the activity and get no
 * bound values.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.ui.order.OrderDetailsActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class OrderDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelButton;
    public final ImageView phoneIcon;
    public final ImageView addressIcon;
    public final ImageView shopIcon;
    public final LinearLayout discountLayout;
    public final LinearLayout fullReductionLayout;
    public final LinearLayout goodsContainer;
    public final TextView actionButton;
    public final TextView discountText;
    public final TextView fullReductionText;
    public final TextView totalPriceText;
    public final TextView afterSaleButton;
    private final ScrollView rootScroll;
    private final TextView statusText;
    private final TextView addressText;
    private final TextView shipTypeText;
    private final TextView orderCodeText;
    private final TextView copyButton;

    private final TextView createDateText;
    private final TextView payTypeText;
    private final TextView shopNameText;
    private final TextView freightText;
    private final LinearLayout shopLayout;
    private final TextView buyerInfoText;

    /**
     * One instance of each listener type is created lazily and reused on every later pass. Only
     * its handler is swapped.
     */
    private CopyClickListener copyListener;
    private CancelClickListener cancelListener;
    private AfterSaleClickListener afterSaleListener;
    private CallClickListener callListener;
    private ActionClickListener actionListener;

    /**
     * Only the reference is stored. No observers are registered, so changes to its fields need a
     * new set or invalidateAll().
     */
    private OrderInfo orderInfo;
    private OrderDetailsActivity.ClickHandler handler;
    // bit 0: handler, bit 1: orderInfo, bit 2: full rebind
    private long dirtyFlags;

    static {
        // Indices 16–23 carry no bound values and are looked up by id. Their tags are left as they
        // are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_shop, 16);
        sViewsWithIds.put(R.id.llt_goodsList, 17);
        sViewsWithIds.put(R.id.ll_manJian, 18);
        sViewsWithIds.put(R.id.tv_fullYouHuiPrice, 19);
        sViewsWithIds.put(R.id.ll_discount, 20);
        sViewsWithIds.put(R.id.tv_discountYouHuiPrice, 21);
        sViewsWithIds.put(R.id.ic_phone, 22);
        sViewsWithIds.put(R.id.addressIcon, 23);
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 24 slots: 0–15 are tagged views, 16–23 come from sViewsWithIds. The count must exceed
        // index 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, sViewsWithIds);
        cancelButton = (TextView)bindings[2];
        // Clears only the binding tag used to locate the view. Views taken from sViewsWithIds keep
        // theirs.
        cancelButton.setTag(null);

        // These icons and the layouts below come from id lookups (slots 16–23), so their tags are
        // left as they are.
        this.phoneIcon = (ImageView)bindings[22];
        this.addressIcon = (ImageView)bindings[23];
        this.shopIcon = (ImageView)bindings[16];
        discountLayout = (LinearLayout)bindings[20];
        fullReductionLayout = (LinearLayout)bindings[18];
        goodsContainer = (LinearLayout)bindings[17];
        rootScroll = (ScrollView)bindings[0];
        rootScroll.setTag(null);
        statusText = (TextView)bindings[1];
        statusText.setTag(null);
        this.addressText = (TextView)bindings[10];
        this.addressText.setTag(null);
        this.shipTypeText = (TextView)bindings[11];
        this.shipTypeText.setTag(null);
        orderCodeText = (TextView)bindings[12];
        orderCodeText.setTag(null);
        copyButton = (TextView)bindings[13];
        copyButton.setTag(null);
        createDateText = (TextView)bindings[14];
        createDateText.setTag(null);
        payTypeText = (TextView)bindings[15];
        payTypeText.setTag(null);
        shopNameText = (TextView)bindings[5];
        shopNameText.setTag(null);
        freightText = (TextView)bindings[6];
        freightText.setTag(null);
        shopLayout = (LinearLayout)bindings[8];
        shopLayout.setTag(null);
        buyerInfoText = (TextView)bindings[9];
        buyerInfoText.setTag(null);

        actionButton = (TextView)bindings[4];
        actionButton.setTag(null);
        // Slots 19 and 21 are found by id, so there is no binding tag to clear on these two text
        // views.
        discountText = (TextView)bindings[21];

        fullReductionText = (TextView)bindings[19];

        totalPriceText = (TextView)bindings[7];
        totalPriceText.setTag(null);
        afterSaleButton = (TextView)bindings[3];
        afterSaleButton.setTag(null);
        setRootTag(root);
        // Leaves bit 2 alone in dirtyFlags, so the first pass runs both the text block and the
        // listener block.
        invalidateAll();
    }

    public static OrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Accepts only a root view tagged for this layout. Any other view throws before the
        // constructor's casts.
        if (!"layout/activity_order_details_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new OrderDetailsBinding(bindingComponent, view);
    }

    /**
     * Only the reference is stored. Field changes on the same OrderInfo show only after this
     * setter or invalidateAll() runs again.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * A null handler is accepted: the next pass then clears the click listeners on all five views.
     */
    public void setHandler(OrderDetailsActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Same id (11) that setVariable routes to setHandler.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // No observable fields are registered (the constructor passes 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step. A setter that runs during this pass is
            // picked up by the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderDetailsActivity.ClickHandler handler = this.handler;
        // Stays 0.0, like orderFreight's 0, when orderInfo is null. Both values are still
        // formatted below.
        double orderTotalMoney = 0.0;
        String productsTotalNumber = null;
        String payMessage = null;
        int orderFreight = 0;
        String orderShopName = null;
        String orderCode = null;
        String orderPayType = null;
        String orderStatus = null;
        String orderAdress = null;
        String buyerName = null;
        String buyerPhoneNumber = null;
        String cOrderTime = null;
        String orderShipType = null;
        String cOrderTotalMoney = null;
        String cOrderFreight = null;
        String buyerInfoMessage = null;
        OrderInfo orderInfo = this.orderInfo;
        CopyClickListener primaryCallBack = null;
        CancelClickListener secondaryCallBack = null;

        CallClickListener quaternaryCallBack = null;
        ActionClickListener quinaryCallBack = null;
        AfterSaleClickListener tertiaryCallBack = null;
        // Mask 5 is the handler bit or the full-rebind bit. With a null handler all five callbacks
        // stay null.
        if (((dirtyFlags & 5) != 0) && handler != null) {
            if (this.copyListener == null) {
                primaryCallBack = new CopyClickListener();
                this.copyListener = primaryCallBack;
            } else {
                primaryCallBack = this.copyListener;
            }
            primaryCallBack = primaryCallBack.setHandler(handler);
            if (this.cancelListener == null) {
                secondaryCallBack = new CancelClickListener();
                this.cancelListener = secondaryCallBack;
            } else {
                secondaryCallBack = this.cancelListener;
            }
            secondaryCallBack = secondaryCallBack.setHandler(handler);

                // Reuses the stored listener when one exists, then points it at the current
                // handler.
                if (this.callListener == null) {
                    quaternaryCallBack = new CallClickListener();
                    this.callListener = quaternaryCallBack;
                } else {
                    quaternaryCallBack = this.callListener;
                }
                quaternaryCallBack = quaternaryCallBack.setHandler(handler);
                if (this.actionListener == null) {
                    quinaryCallBack = new ActionClickListener();
                    this.actionListener = quinaryCallBack;
                } else {
                    quinaryCallBack = this.actionListener;
                }
                quinaryCallBack = quinaryCallBack.setHandler(handler);
            if (this.afterSaleListener == null) {

                tertiaryCallBack = new AfterSaleClickListener();
                this.afterSaleListener = tertiaryCallBack;
            } else {
                tertiaryCallBack = this.afterSaleListener;
            }
            // Each setHandler returns its listener because the guard above ensures the handler is
            // non-null.
            tertiaryCallBack = tertiaryCallBack.setHandler(handler);

        }
        // Mask 6 is the order bit or the full-rebind bit. With a null orderInfo the strings stay
        // null, but both amounts are formatted from zero.
        if (((dirtyFlags & 6) != 0)) {
            if (orderInfo != null) {
                orderTotalMoney = orderInfo.totalMoney;
                orderPayType = orderInfo.payTypeStr;
                orderCode = orderInfo.orderCode;
                orderShopName = orderInfo.shopName;
                orderFreight = orderInfo.freight;
                cOrderTime = orderInfo.createDt;
                orderShipType = orderInfo.shipTypeStr;
                orderStatus = orderInfo.statusText;
                orderAdress = orderInfo.address;
                buyerName = orderInfo.buyerName;
                buyerPhoneNumber = orderInfo.buyerPhone;
            }
            // totalMoney is a double and freight an int, and both pass through the same
            // formatNumber call name.
            cOrderTotalMoney = NumberFormatUtils.formatNumber(orderTotalMoney);
            cOrderFreight = NumberFormatUtils.formatNumber(orderFreight);
            // String concatenation writes a null name or phone as the word null. For example, name
            // "A" and phone null give "A null".
            String nameMessage = buyerName + " ";
            // Inserts the formatted number into the rmb_s string resource, using the resources of
            // the view that will show it.
            productsTotalNumber = this.totalPriceText.getResources().getString(R.string.rmb_s, cOrderTotalMoney);
            payMessage = freightText.getResources().getString(R.string.rmb_s, cOrderFreight);
            buyerInfoMessage = nameMessage + buyerPhoneNumber;
        }
        // Also runs when the handler is null, so setOnClickListener(null) removes listeners left
        // by a previous handler.
        if ((dirtyFlags & 5) != 0) {
            this.cancelButton.setOnClickListener(secondaryCallBack);
            this.copyButton.setOnClickListener(primaryCallBack);
            this.shopLayout.setOnClickListener(quaternaryCallBack);
            actionButton.setOnClickListener(quinaryCallBack);
            afterSaleButton.setOnClickListener(tertiaryCallBack);
        }

        // Sets all ten texts together, so they always show the same OrderInfo.
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.statusText, orderStatus);
            TextViewBindingAdapter.setText(this.addressText, orderAdress);
            TextViewBindingAdapter.setText(this.shipTypeText, orderShipType);
            TextViewBindingAdapter.setText(this.orderCodeText, orderCode);
            TextViewBindingAdapter.setText(this.createDateText, cOrderTime);
            TextViewBindingAdapter.setText(this.payTypeText, orderPayType);
            TextViewBindingAdapter.setText(this.shopNameText, orderShopName);
            TextViewBindingAdapter.setText(this.freightText, payMessage);
            TextViewBindingAdapter.setText(this.buyerInfoText, buyerInfoMessage);
            TextViewBindingAdapter.setText(this.totalPriceText, productsTotalNumber);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone lies in both mask 5 and mask 6, so every block
            // runs.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns false for ids other than 10 and 11. The wrong value type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setOrderInfo((OrderInfo) variable);
                break;
            case 11 :
                setHandler((OrderDetailsActivity.ClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Wired to cancelButton. The five listener classes below follow the same pattern: setHandler
     * returns null for a null handler, and onClick forwards to one handler method.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public CancelClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Non-null when attached through executeBindings(), since null handlers never yield an attached
            // instance.
            this.handler.onCancelClick(view);
        }
    }

    /**
     * Wired to afterSaleButton and forwards to onAfterSaleClick.
     */
    public static class AfterSaleClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public AfterSaleClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onAfterSaleClick(view);
        }
    }

    /**
     * Wired to shopLayout rather than to the phone icon, and forwards to onCallClick.
     */
    public static class CallClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public CallClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onCallClick(view);
        }
    }

    /**
     * Wired to copyButton and forwards to onCopyClick.
     */
    public static class CopyClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public CopyClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onCopyClick(view);
        }
    }

    /**
     * Wired to actionButton and forwards to onActionClick.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public ActionClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onActionClick(view);
        }
    }
}
