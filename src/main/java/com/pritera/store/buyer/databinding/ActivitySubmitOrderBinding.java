/*
 * Binds the submit-order screen: it finds the screen's views and keeps three inputs, a
 * SubmitOrderActivity.SubmitClickHandler, a DeliveryTime and an Address, which drive the time row,
 * address row, submit button, address texts and freight text. Each of those three setters stores
 * its value, ORs its bit into mDirtyFlags (0x1 handler, 0x2 delivery time, 0x4 address) and
 * requests a rebind; invalidateAll sets 0x10 instead. executeBindings snapshots and clears the
 * bits, then tests each group against a mask that also includes 0x10. A full rebind therefore
 * refreshes every group, while a single setter refreshes only its own views. Clicks pass through
 * three listener objects that forward to the handler.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.model.DeliveryTime;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ActivitySubmitOrderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Slots 8 to 30 come from these IDs; slot 0 is the root and slots 1 to 7 are the views
        // that executeBindings writes.
        sViewsWithIds.put(R.id.llt_btnGroup, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.image_select1, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.image_select2, 12);
        sViewsWithIds.put(R.id.ic_position, 13);
        sViewsWithIds.put(R.id.ic_time, 14);
        sViewsWithIds.put(R.id.delivery_content, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.tv_icon, 17);
        sViewsWithIds.put(R.id.llt_goodsList, 18);
        sViewsWithIds.put(R.id.rlt_delivery, 19);
        sViewsWithIds.put(R.id.ll_manJian, 20);
        sViewsWithIds.put(R.id.tv_fullYouHuiPrice, 21);
        sViewsWithIds.put(R.id.ll_discount, 22);
        sViewsWithIds.put(R.id.tv_discountYouHuiPrice, 23);
        sViewsWithIds.put(R.id.tv_totalMoney, 24);
        sViewsWithIds.put(R.id.tv_payType, 25);
        sViewsWithIds.put(R.id.image, 26);
        sViewsWithIds.put(R.id.tv_hint, 27);
        sViewsWithIds.put(R.id.tv_pay, 28);
        sViewsWithIds.put(R.id.promotionLayout, 29);
        sViewsWithIds.put(R.id.payTypeView, 30);
    }

    public final TextView tvTimeLabel;

    public final ImageView ivAddress;

    public final ImageView ivTime;

    public final ImageView image;

    public final ImageView ivPickupMark;

    public final ImageView ivDeliveryMark;

    public final LinearLayout discountLayout;

    public final LinearLayout fullCutLayout;

    public final LinearLayout shipTypeTabs;

    public final LinearLayout goodsContainer;

    private final LinearLayout recipientLayout;

    private final LinearLayout timeLayout;

    private final TextView titleText;

    private final TextView detailText;

    private final TextView contactPhoneText;

    private final LinearLayout addressLayout;

    private final TextView freightText;

    public final ColorTextView btnSubmit;

    public final RelativeLayout deliveryFeeLayout;

    public final TextView tvPickup;

    public final TextView tvDelivery;

    public final TextView tvDiscount;

    public final TextView tvFullCut;

    public final TextView hintText;

    public final TextView iconText;

    public final TextView tvPayMoney;

    public final TextView tvPayType;

    public final TextView tvDeliveryTime;

    public final TextView tvTotalMoney;

    public final LinearLayout promotionLayout;

    public final View payTypeView;

    private DeliveryTime deliveryTime;

    private Address address;

    private OrderInfo order;

    private SubmitOrderActivity.SubmitClickHandler handler;

    /**
     * The three listeners are created lazily on the first bind with a non-null handler and reused
     * after that.
     */
    private ChooseTimeClickListener chooseTimeListener;

    private ChooseAddressClickListener chooseAddressListener;

    private SubmitOrderClickListener submitOrderListener;

    // 0x1: handler, 0x2: delivery time, 0x4: address, 0x10: rebind everything
    private long mDirtyFlags = -1;

    public ActivitySubmitOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // 31 slots, indices 0 to 30, each of which is assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // tvTimeLabel holds the delivery_content view, and ivAddress and ivTime hold the
        // ic_position and ic_time views, so field names and IDs differ here.
        this.tvTimeLabel = (TextView) bindings[15];
        this.ivAddress = (ImageView) bindings[13];
        this.ivTime = (ImageView) bindings[14];
        this.image = (ImageView) bindings[26];
        this.ivPickupMark = (ImageView) bindings[10];
        this.ivDeliveryMark = (ImageView) bindings[12];
        this.discountLayout = (LinearLayout) bindings[22];
        this.fullCutLayout = (LinearLayout) bindings[20];
        this.shipTypeTabs = (LinearLayout) bindings[8];
        this.goodsContainer = (LinearLayout) bindings[18];
        this.recipientLayout = (LinearLayout) bindings[0];
        this.recipientLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.contactPhoneText = (TextView) bindings[4];
        this.contactPhoneText.setTag(null);
        this.addressLayout = (LinearLayout) bindings[5];
        this.addressLayout.setTag(null);
        this.freightText = (TextView) bindings[6];
        this.freightText.setTag(null);
        // Slot 7 is cast to ColorTextView, so the layout must declare that widget type at this
        // position.
        this.btnSubmit = (ColorTextView) bindings[7];
        this.btnSubmit.setTag(null);
        this.deliveryFeeLayout = (RelativeLayout) bindings[19];
        this.tvPickup = (TextView) bindings[9];
        this.tvDelivery = (TextView) bindings[11];
        this.tvDiscount = (TextView) bindings[23];
        this.tvFullCut = (TextView) bindings[21];
        this.hintText = (TextView) bindings[27];
        this.iconText = (TextView) bindings[17];
        this.tvPayMoney = (TextView) bindings[28];
        this.promotionLayout = (LinearLayout) bindings[29];
        this.payTypeView = (View) bindings[30];
        this.tvPayType = (TextView) bindings[25];
        this.tvDeliveryTime = (TextView) bindings[16];
        this.tvTotalMoney = (TextView) bindings[24];
        setRootTag(root);
        // Marks a full rebind so the first executeBindings sets the freight text even before any
        // DeliveryTime is set.
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            // 0x10 is the only bit set here, and every mask in executeBindings (0x11, 0x12, 0x14)
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Accepts IDs 2, 6 and 11; any other ID returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAddress((Address) variable);
                break;
            case 6 :
                setDeliveryTime((DeliveryTime) variable);
                break;
            case 11 :
                setHandler((SubmitOrderActivity.SubmitClickHandler) variable);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Sets 0x4; of the three masks only 0x14 matches (0x4 & 0x14 = 0x4), so only the address texts
     * are rewritten.
     */
    public void setAddress(final Address Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which only 0x12 matches, so the next bind recomputes just the freight text.
     */
    public void setDeliveryTime(
            final DeliveryTime DeliveryTime) {

        this.deliveryTime = DeliveryTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setOrder(
            final OrderInfo Order) {

        this.order = Order;
    }
    /**
     * Sets 0x1, which only 0x11 matches, so only the three click listeners are reattached.
     */
    public void setHandler(
            final SubmitOrderActivity.SubmitClickHandler Handler) {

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
            // The snapshot is taken and cleared atomically, so bits set by a setter during this
            // bind are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubmitOrderActivity.SubmitClickHandler Handler = this.handler;
        final DeliveryTime DeliveryTime = this.deliveryTime;

        // Holds the contact and phone joined by two spaces; for example, contact A and phone 555
        // give "A  555".
        java.lang.String addressTitleAddressContactAddressPhone = null;
        String addressPhone = null;
        String addressDetail = null;
        String addressContact = null;
        ChooseAddressClickListener chooseAddressClick = null;
        ChooseTimeClickListener clickListenerATimeDeliveryFee = null;
        final Address Address = this.address;
        String addressTitle = null;
        SubmitOrderClickListener submitOrderClick = null;
        String freightString = null;

        // With a null handler all three listeners stay null, and the views below lose their click
        // listeners.
        if ((dirtyFlags & 0x11L) != 0) {
            if(Handler != null) {
                clickListenerATimeDeliveryFee = (((chooseTimeListener == null) ? (chooseTimeListener = new ChooseTimeClickListener()) : chooseTimeListener).setHandler(Handler));
                chooseAddressClick = (((chooseAddressListener == null) ? (chooseAddressListener = new ChooseAddressClickListener()) : chooseAddressListener).setHandler(Handler));
                submitOrderClick = (((submitOrderListener == null) ? (submitOrderListener = new SubmitOrderClickListener()) : submitOrderListener).setHandler(Handler));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // without a delivery time the fee is shown as 0
            String deliveryFeeText = NumberFormatUtils.formatNumber(DeliveryTime != null ? DeliveryTime.deliveryFee : 0.0);
            // The formatted fee is passed as the format argument of the rmb_s string resource,
            // which is looked up through the freight view's resources.
            freightString = this.freightText.getResources().getString(R.string.rmb_s, deliveryFeeText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null Address leaves every address string null, the joined one included, so all
            // three address text views are set with null.
            if(Address != null) {
                addressPhone = Address.phone;
                addressDetail = Address.detail;
                addressContact = Address.contact;
                addressTitle = Address.title;
                addressTitleAddressContactAddressPhone = (((((addressContact) + ("  "))) + (addressPhone)));
            }
        }
        // The view writes come after all values are computed and reuse the same masks, so each
        // view is touched only when its inputs changed or a full rebind is pending.
        if ((dirtyFlags & 0x11L) != 0) {
            this.timeLayout.setOnClickListener(clickListenerATimeDeliveryFee);
            this.addressLayout.setOnClickListener(chooseAddressClick);
            this.btnSubmit.setOnClickListener(submitOrderClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, addressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhoneText, addressTitleAddressContactAddressPhone);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightText, freightString);
        }
    }
    // Listener Stub Implementations
    public static class ChooseTimeClickListener implements android.view.View.OnClickListener{
        private SubmitOrderActivity.SubmitClickHandler handler;
        public ChooseTimeClickListener setHandler(SubmitOrderActivity.SubmitClickHandler value) {
            this.handler = value;
            // Returns null for a null handler, so no listener is attached in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // handler is non-null here because executeBindings attaches this listener only after
            // setHandler received a non-null value.
            this.handler.chooseTime(arg0); 
        }
    }
    public static class ChooseAddressClickListener implements android.view.View.OnClickListener{
        private SubmitOrderActivity.SubmitClickHandler handler;
        public ChooseAddressClickListener setHandler(SubmitOrderActivity.SubmitClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.chooseAddress(arg0); 
        }
    }
    public static class SubmitOrderClickListener implements android.view.View.OnClickListener{
        private SubmitOrderActivity.SubmitClickHandler handler;
        public SubmitOrderClickListener setHandler(SubmitOrderActivity.SubmitClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.submitOrder(arg0); 
        }
    }
    public static ActivitySubmitOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root view carries this layout's tag.
        if (!"layout/activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitOrderBinding(bindingComponent, view);
    }

}
