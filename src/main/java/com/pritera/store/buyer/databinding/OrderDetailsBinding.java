package com.pritera.store.buyer.databinding;

import android.databinding.d;
import android.databinding.n;
import android.databinding.a.c_2;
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

/**
 * Binding for "layout/activity_order_details_0". It shows an OrderInfo's fields and wires five
 * views to a ClickHandler through listener objects that are reused across passes.
 */
public class OrderDetailsBinding extends n {
    private static final n.b includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView viewDetailsText;
    public final ImageView phoneIcon;
    public final ImageView shopIcon;
    public final LinearLayout discountLayout;
    public final LinearLayout fullDiscountLayout;
    public final LinearLayout goodsListLayout;
    public final TextView callButton;
    public final TextView discountYouHuiText;
    public final TextView fullDiscountText;
    public final TextView totalMoneyText;
    public final TextView copyButton;
    private final ScrollView rootScroll;
    private final TextView statusText;
    private final TextView addressText;
    private final TextView shipTypeText;
    private final TextView orderCodeText;
    private final TextView cancelButton;

    private final TextView createDateText;
    private final TextView payTypeText;
    private final TextView shopNameText;
    private final TextView freightText;
    private final LinearLayout shopLayout;
    private final TextView buyerInfoText;

    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    private TertiaryClickListener tertiaryListener;
    private QuaternaryClickListener quaternaryListener;
    private QuinaryClickListener quinaryListener;

    private OrderInfo orderInfo;
    private OrderDetailsActivity.ClickHandler handler;
    // bit 0: handler, bit 1: orderInfo, bit 2: full rebind
    private long dirtyFlags;

    static {
        // Indices 16–22 carry no bound values and are looked up by id. Their tags are left as they
        // are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_shop, 16);
        sViewsWithIds.put(R.id.llt_goodsList, 17);
        sViewsWithIds.put(R.id.ll_manJian, 18);
        sViewsWithIds.put(R.id.tv_fullYouHuiPrice, 19);
        sViewsWithIds.put(R.id.ll_discount, 20);
        sViewsWithIds.put(R.id.tv_discountYouHuiPrice, 21);
        sViewsWithIds.put(R.id.ic_phone, 22);
    }

    public OrderDetailsBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 23 slots: 0–15 are tagged views, 16–22 come from sViewsWithIds. The count must exceed
        // index 22.
        Object[] bindings = a(bindingComponent, root, 23, includedLayouts, sViewsWithIds);
        viewDetailsText = (TextView)bindings[2];
        viewDetailsText.setTag(null);

        this.phoneIcon = (ImageView)bindings[22];
        this.shopIcon = (ImageView)bindings[16];
        discountLayout = (LinearLayout)bindings[20];
        fullDiscountLayout = (LinearLayout)bindings[18];
        goodsListLayout = (LinearLayout)bindings[17];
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
        cancelButton = (TextView)bindings[13];
        cancelButton.setTag(null);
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

        callButton = (TextView)bindings[4];
        callButton.setTag(null);
        discountYouHuiText = (TextView)bindings[21];

        fullDiscountText = (TextView)bindings[19];

        totalMoneyText = (TextView)bindings[7];
        totalMoneyText.setTag(null);
        copyButton = (TextView)bindings[3];
        copyButton.setTag(null);
        a(root);
        i();
    }

    public static OrderDetailsBinding bind(View view, d bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_order_details_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new OrderDetailsBinding(bindingComponent, view);
    }

    /**
     * Only the reference is stored. Field changes on the same OrderInfo show only after this
     * setter or i() runs again.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.e();
    }

    public void setHandler(OrderDetailsActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.e();
    }

    @Override
    protected boolean a(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock lets a setter that runs during this pass mark its
        // bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderDetailsActivity.ClickHandler handler = this.handler;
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
        PrimaryClickListener primaryCallBack = null;
        SecondaryClickListener secondaryCallBack = null;

        QuaternaryClickListener quaternaryCallBack = null;
        QuinaryClickListener quinaryCallBack = null;
        TertiaryClickListener tertiaryCallBack = null;
        // Mask 5 is handler or full rebind. Each listener is created once and then reused with the
        // new handler. With a null handler all five stay null.
        if (((dirtyFlags & 5) != 0) && handler != null) {
            if (this.primaryListener == null) {
                primaryCallBack = new PrimaryClickListener();
                this.primaryListener = primaryCallBack;
            } else {
                primaryCallBack = this.primaryListener;
            }
            primaryCallBack = primaryCallBack.setHandler(handler);
            if (this.secondaryListener == null) {
                secondaryCallBack = new SecondaryClickListener();
                this.secondaryListener = secondaryCallBack;
            } else {
                secondaryCallBack = this.secondaryListener;
            }
            secondaryCallBack = secondaryCallBack.setHandler(handler);

                if (this.quaternaryListener == null) {
                    quaternaryCallBack = new QuaternaryClickListener();
                    this.quaternaryListener = quaternaryCallBack;
                } else {
                    quaternaryCallBack = this.quaternaryListener;
                }
                quaternaryCallBack = quaternaryCallBack.setHandler(handler);
                if (this.quinaryListener == null) {
                    quinaryCallBack = new QuinaryClickListener();
                    this.quinaryListener = quinaryCallBack;
                } else {
                    quinaryCallBack = this.quinaryListener;
                }
                quinaryCallBack = quinaryCallBack.setHandler(handler);
            if (this.tertiaryListener == null) {

                tertiaryCallBack = new TertiaryClickListener();
                this.tertiaryListener = tertiaryCallBack;
            } else {
                tertiaryCallBack = this.tertiaryListener;
            }
            tertiaryCallBack = tertiaryCallBack.setHandler(handler);

        }
        // Mask 6 is orderInfo or full rebind. With a null orderInfo, totalMoney and freight stay 0
        // and are still formatted, so both money texts show a formatted zero rather than null.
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
            // The amount is a double and the freight an int; both go through formatNumber before
            // being placed into the rmb_s string.
            cOrderTotalMoney = NumberFormatUtils.formatNumber(orderTotalMoney);
            cOrderFreight = NumberFormatUtils.formatNumber(orderFreight);
            // buyerInfoMessage is the name, one space, then the phone: "A" and "123" give "A 123".
            String nameMessage = buyerName + " ";
            // getString fills the rmb_s format with the formatted amount; the freight text uses
            // the same format below.
            productsTotalNumber = this.totalMoneyText.getResources().getString(R.string.rmb_s, cOrderTotalMoney);
            payMessage = freightText.getResources().getString(R.string.rmb_s, cOrderFreight);
            buyerInfoMessage = nameMessage + buyerPhoneNumber;
        }
        // All five views are set on every pass under mask 5, so a null callback removes that
        // view's listener.
        if ((dirtyFlags & 5) != 0) {
            this.viewDetailsText.setOnClickListener(secondaryCallBack);
            this.cancelButton.setOnClickListener(primaryCallBack);
            this.shopLayout.setOnClickListener(quaternaryCallBack);
            callButton.setOnClickListener(quinaryCallBack);
            copyButton.setOnClickListener(tertiaryCallBack);
        }

        if ((dirtyFlags & 6) != 0) {

            c_2.a(this.statusText, orderStatus);
            c_2.a(this.addressText, orderAdress);
            c_2.a(this.shipTypeText, orderShipType);
            c_2.a(this.orderCodeText, orderCode);
            c_2.a(this.createDateText, cOrderTime);
            c_2.a(this.payTypeText, orderPayType);
            c_2.a(this.shopNameText, orderShopName);
            c_2.a(this.freightText, payMessage);
            c_2.a(this.buyerInfoText, buyerInfoMessage);
            c_2.a(this.totalMoneyText, productsTotalNumber);

        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void i() {
        synchronized (this) {
            // Bit 2 is in both mask 5 and mask 6, so one pass redoes listeners and every text.
            this.dirtyFlags = 4;
        }
        e();
    }

    /**
     * Each listener class stores the handler and returns itself, or null for a null handler, so
     * the result can go straight to setOnClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public SecondaryClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Non-null when attached through b(), since null handlers never yield an attached
            // instance.
            this.handler.onCancelClick(view);
        }
    }

    public static class TertiaryClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public TertiaryClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onAfterSaleClick(view);
        }
    }

    public static class QuaternaryClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public QuaternaryClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onCallClick(view);
        }
    }

    public static class PrimaryClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public PrimaryClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onCopyClick(view);
        }
    }

    public static class QuinaryClickListener implements View.OnClickListener {
        private OrderDetailsActivity.ClickHandler handler;

        public QuinaryClickListener setHandler(OrderDetailsActivity.ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onActionClick(view);
        }
    }
}
