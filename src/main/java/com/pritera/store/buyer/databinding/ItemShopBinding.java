/*
 * Binds a ShopInfo to a shop list row. The constructor looks up thirteen views. setShopInfo stores
 * the model and sets dirty bit 0x1. executeBindings later reads the model's fields, builds the
 * display strings, and writes them into five text views and the rest label's visibility. The dirty
 * bits are shared state guarded by synchronized(this), and invalidateAll sets bit 0x2 to force a
 * full rebind. bind() throws unless the root carries this layout's tag. The views listed in
 * sViewsWithIds are exposed for callers to fill themselves; nothing here writes to them.
 */
package com.pritera.store.buyer.databinding;

import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemShopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indices 7–12. Indices 0–6 are found by tag in mapBindings instead,
     * which is why only those views have their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_shopIcon, 7);
        sViewsWithIds.put(R.id.commentView, 8);
        sViewsWithIds.put(R.id.ll_manJian, 9);
        sViewsWithIds.put(R.id.tv_manJian, 10);
        sViewsWithIds.put(R.id.ll_discount, 11);
        sViewsWithIds.put(R.id.tv_descount, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView name;
    private final android.widget.TextView deliveryTime;
    private final android.widget.TextView distance;
    private final android.widget.TextView businessType;
    private final android.widget.TextView fee;
    public final com.pritera.store.buyer.view.CommentView commentView;
    public final com.pritera.store.buyer.view.RadiusImageView shopIcon;
    public final android.widget.LinearLayout llDiscount;
    public final android.widget.LinearLayout llManJian;
    public final android.widget.TextView restLabel;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvManJian;
    // variables
    private ShopInfo shopInfo;

    public ItemShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 13 slots indexed as in sViewsWithIds and the layout tags. Each cast
        // must match the view type at that index, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.commentView = (com.pritera.store.buyer.view.CommentView) bindings[8];
        this.shopIcon = (com.pritera.store.buyer.view.RadiusImageView) bindings[7];
        this.llDiscount = (android.widget.LinearLayout) bindings[11];
        this.llManJian = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.deliveryTime = (android.widget.TextView) bindings[3];
        this.deliveryTime.setTag(null);
        this.distance = (android.widget.TextView) bindings[4];
        this.distance.setTag(null);
        this.businessType = (android.widget.TextView) bindings[5];
        this.businessType.setTag(null);
        this.fee = (android.widget.TextView) bindings[6];
        this.fee.setTag(null);
        this.restLabel = (android.widget.TextView) bindings[1];
        this.restLabel.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[12];
        this.tvManJian = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    public static ItemShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout. A null tag also fails, because equals is
        // called on the literal.
        if (!"layout/item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending single-variable bit is dropped. 0x2
                // alone still passes every (dirtyFlags & 0x3) check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id. Only 16 is accepted; any other id returns false so the caller knows
     * this binding lacks that variable. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((com.pritera.store.buyer.model.ShopInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.shopInfo = shopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 16 changed, then schedules the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. A setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryTimeJavaLangString = null;
        java.lang.String nameGetNameJavaLangString = null;
        java.lang.String feeGetFeeJavaLangString = null;
        java.lang.String timeStringDist = null;
        com.pritera.store.buyer.model.ShopInfo shopInfo = this.shopInfo;
        java.lang.String businessTypeGetBusinessTypeStrJavaLangString = null;
        int restLabelVisibilityAndroidViewViewGONEInt2VISIBLE = 0;
        int deliveryTimeInt = 0;
        double distanceDouble = 0;
        boolean isRest = false;
        double minimumInt = 0;
        double feeInt = 0;

        // 0x3 covers both the shopInfo bit and the full-invalidate bit, so either one rebuilds
        // every bound view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null shopInfo the locals keep their defaults: null text for name and
                // business type, 0 for every number, and isRest false.
                if (shopInfo != null) {
                    // read shopInfo.businessTypeStr
                    businessTypeGetBusinessTypeStrJavaLangString = shopInfo.businessTypeStr;
                    // read shopInfo.deliveryTime
                    deliveryTimeInt = shopInfo.deliveryTime;
                    // read shopInfo.isRest
                    isRest = shopInfo.isRest;
                    // read shopInfo.minimum
                    minimumInt = shopInfo.minimum;
                    // read shopInfo.name
                    nameGetNameJavaLangString = shopInfo.name;
                    // read shopInfo.distance
                    distanceDouble = shopInfo.distance;
                    // read shopInfo.deliverFee
                    feeInt = shopInfo.deliverFee;
                }
            // Bit 0x8 marks the resting branch and 0x4 the open branch. They are set in the local
            // copy only; mDirtyFlags is untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(isRest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (shopInfo.deliveryTime) + ("分钟")
                deliveryTimeJavaLangString = (java.lang.String.valueOf(deliveryTimeInt)) + ("分钟");
            // read shopInfo.isRest ? View.VISIBLE : View.INVISIBLE
            restLabelVisibilityAndroidViewViewGONEInt2VISIBLE = ((isRest) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read NumberFormatUtils.formatNumber(shopInfo.minimum)
                java.lang.String minimumString = NumberFormatUtils.formatNumber(minimumInt);

                // read String.format("%1$.0f %2$s", shopInfo.distance, "m")
                timeStringDist = String.format("%1$.0f %2$s", distanceDouble, "m");

                // read NumberFormatUtils.formatNumber(shopInfo.deliverFee)
                java.lang.String deliverFeeString = NumberFormatUtils.formatNumber(feeInt);
                // Builds the fee line in three concatenations. If formatNumber gives "20" for the
                // minimum and "5" for the delivery fee, the text is "起送￥20，配送￥5".
                feeGetFeeJavaLangString = ("起送￥") + (minimumString);
                feeGetFeeJavaLangString = (feeGetFeeJavaLangString) + ("，配送￥");
                feeGetFeeJavaLangString = (feeGetFeeJavaLangString) + (deliverFeeString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameGetNameJavaLangString);
            // The delivery time is the minutes plus the literal suffix: 30 becomes "30分钟", and a
            // null shopInfo shows "0分钟".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTime, deliveryTimeJavaLangString);
            // "%1$.0f %2$s" rounds to whole metres: 1234.6 becomes "1235 m", and a null shopInfo
            // gives "0 m".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distance, timeStringDist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessType, businessTypeGetBusinessTypeStrJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fee, feeGetFeeJavaLangString);
            // The label is VISIBLE when isRest is true and INVISIBLE otherwise, so it keeps its
            // layout space when hidden.
            this.restLabel.setVisibility(restLabelVisibilityAndroidViewViewGONEInt2VISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (super was given 0), so there is never a field
        // change to react to.
        return false;
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
