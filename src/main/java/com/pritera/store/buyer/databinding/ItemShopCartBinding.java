/*
 * Binds a cart entry to a row. setGoods sets dirty bit 0x2, setCount sets 0x1, and invalidateAll
 * sets 0x4. executeBindings rebuilds only what the set bits touch. A goods change refreshes the
 * check box, image, name, both prices and the discount line. A count change refreshes only the
 * count text, and 0x4 refreshes both. Which price lands in priceView depends on discountFlag,
 * chosen through extra local bits 0x8 and 0x10. The increase, decrease and other id-only views are
 * exposed for callers to wire up; nothing here writes to them.
 */
package com.pritera.store.buyer.databinding;

import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemShopCartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views take binding indices 8–12 and keep their tags. Indices 0–7 are located
        // by tag and cleared in the constructor.
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.tv_attrValues, 9);
        sViewsWithIds.put(R.id.addProductNumber, 10);
        sViewsWithIds.put(R.id.decrease, 11);
        sViewsWithIds.put(R.id.increase, 12);
    }
    // views
    public final android.widget.LinearLayout addProductLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView decrease;
    public final android.widget.LinearLayout frameLayout;
    private final android.widget.ImageView goodsImage;
    private final android.widget.TextView goodsName;
    public final android.widget.ImageView increase;
    public final com.pritera.store.buyer.view.widget.ColorTextView priceView;
    public final android.widget.TextView tvAmountDiscount;
    public final android.widget.TextView tvAttrValues;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvOriginalPrice;
    // variables
    private Integer count;
    private ShopCartGoods goods;

    public ItemShopCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots. The view with id addProductNumber lands at index 10 and is exposed as
        // addProductLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addProductLayout = (android.widget.LinearLayout) bindings[10];
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.decrease = (android.widget.ImageView) bindings[11];
        this.frameLayout = (android.widget.LinearLayout) bindings[8];
        this.increase = (android.widget.ImageView) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.goodsName = (android.widget.TextView) bindings[3];
        this.goodsName.setTag(null);
        this.priceView = (com.pritera.store.buyer.view.widget.ColorTextView) bindings[4];
        this.priceView.setTag(null);
        this.tvAmountDiscount = (android.widget.TextView) bindings[7];
        this.tvAmountDiscount.setTag(null);
        this.tvAttrValues = (android.widget.TextView) bindings[9];
        this.tvCount = (android.widget.TextView) bindings[6];
        this.tvCount.setTag(null);
        this.tvOriginalPrice = (android.widget.TextView) bindings[5];
        this.tvOriginalPrice.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    public static ItemShopCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, a null tag included, throws.
        if (!"layout/item_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopCartBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It is part of both the 0x5 (count) and 0x6
                // (goods) masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 7 and 3 select goods and count; any other id returns false. The cast throws if
            // the value has the wrong type.
            case 7 :
                setGoods((com.pritera.store.buyer.db.ShopCartGoods) variable);
                break;
            case 3 :
                setCount((java.lang.Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGoods(ShopCartGoods goods) {
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * A null count is allowed: executeBindings unboxes it to 0 and shows "0".
     */
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Integer getCount() {
        return count;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so setter calls made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceViewJavaLangStringRmbSCastDouble = null;
        java.lang.String goodsDiscountPriceFormatNumberDoubleJavaLangString = null;
        java.lang.String goodsDiscountJavaLangString = null;
        java.lang.String tvOriginalPriceJavaLangStringRmbSFormatNumberDouble = null;
        java.lang.String goodsImageUrlJavaLangString = null;
        boolean goodsCheckedAndroidDatabindingAFJavaLangBooleanBoolean = false;
        int tvOriginalPriceAndroidViewViewGONEInt8VISIBLE = 0;
        java.lang.String countJavaLangString = null;
        java.lang.String goodsLimitNumJavaLangString = null;
        double goodsPriceDouble = 0;
        java.lang.String goodsPriceFormatNumberJavaLangString = null;
        java.lang.String goodsGoodsNameJavaLangString = null;
        boolean goodsDiscountFlagJavaLangBoolean = false;
        com.pritera.store.buyer.db.ShopCartGoods goods = this.goods;
        java.lang.Integer count = this.count;
        java.lang.Boolean goodsCheckedJavaLangBoolean = null;

        // Runs for a count change or a full rebind. safeUnbox turns a null count into 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read String.valueOf(count)
            countJavaLangString = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox(count));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null goods every local keeps its default: discountFlag false, price 0,
                // checked null, and null strings.
                if (goods != null) {
                    // read goods.limitNum
                    goodsLimitNumJavaLangString = goods.limitNum;
                    // read goods.discountFlag
                    goodsDiscountFlagJavaLangBoolean = goods.discountFlag;
                    // read goods.goodsName
                    goodsGoodsNameJavaLangString = goods.goodsName;
                    // read goods.price
                    goodsPriceDouble = goods.price;
                    // read goods.checked
                    goodsCheckedJavaLangBoolean = goods.checked;
                    // read goods.imageUrl
                    goodsImageUrlJavaLangString = goods.imageUrl;
                    // read goods.discount
                    goodsDiscountJavaLangString = goods.discount;
                }
            // Branch bits go into the local copy only. A discounted item sets 0x10 and 0x40, any
            // other sets 0x8 and 0x20. The 0x8 and 0x10 blocks below test these bits.
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsDiscountFlagJavaLangBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read goods.discountFlag ? View.VISIBLE : View.GONE
                tvOriginalPriceAndroidViewViewGONEInt8VISIBLE = ((goodsDiscountFlagJavaLangBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read NumberFormatUtils.formatNumber(goods.price)
                goodsPriceFormatNumberJavaLangString = NumberFormatUtils.formatNumber(goodsPriceDouble);

                // A null checked value unboxes to false, leaving the box unticked.
                goodsCheckedAndroidDatabindingAFJavaLangBooleanBoolean = android.databinding.DynamicUtil.safeUnbox(goodsCheckedJavaLangBoolean);

                // read (goods.discount) + ("折扣 限")
                goodsDiscountJavaLangString = (goodsDiscountJavaLangString) + ("折扣 限");

                // The original-price text is always the regular price formatted through rmb_s. It
                // is shown only when the item is discounted.
                tvOriginalPriceJavaLangStringRmbSFormatNumberDouble = tvOriginalPrice.getResources().getString(R.string.rmb_s, goodsPriceFormatNumberJavaLangString);

                // Finishes the discount text: discount "8" and limitNum "2" give "8折扣 限2份". A null
                // part is inserted as "null" by Java string concatenation.
                goodsDiscountJavaLangString = (goodsDiscountJavaLangString) + (goodsLimitNumJavaLangString);
                goodsDiscountJavaLangString = (goodsDiscountJavaLangString) + ("份");
        }
        // Only for items without a discount: priceView gets the regular price via rmb_s.
        if ((dirtyFlags & 0x8L) != 0) {

                priceViewJavaLangStringRmbSCastDouble = priceView.getResources().getString(R.string.rmb_s, goodsPriceFormatNumberJavaLangString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Only for discounted items: formats discountPrice (0.0 if goods is null), then
                // wraps it with rmb_s.
                goodsDiscountPriceFormatNumberDoubleJavaLangString = NumberFormatUtils.formatNumber(((goods != null) ? (goods.discountPrice) : (0.0)));
                goodsDiscountPriceFormatNumberDoubleJavaLangString = priceView.getResources().getString(R.string.rmb_s, goodsDiscountPriceFormatNumberDoubleJavaLangString);
        }
        // the discount price is shown only for discounted goods
        if ((dirtyFlags & 0x6L) != 0) {

            // A discounted item keeps the discount price from the 0x10 block; any other takes the
            // regular price. Example: discountFlag true, price 20 and discountPrice 15 put the
            // formatted 15 in priceView and the formatted 20 in tvOriginalPrice.
            if(!goodsDiscountFlagJavaLangBoolean) {
                    goodsDiscountPriceFormatNumberDoubleJavaLangString = priceViewJavaLangStringRmbSCastDouble;
            }
        }
        else {
            // Without a goods change or full rebind, priceView is not written below, so this value
            // goes nowhere.
            goodsDiscountPriceFormatNumberDoubleJavaLangString = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, goodsCheckedAndroidDatabindingAFJavaLangBooleanBoolean);
            // loadGoodsImage receives the URL as it is, including null when goods is null.
            ImageLoader.loadGoodsImage(this.goodsImage, goodsImageUrlJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsGoodsNameJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsDiscountPriceFormatNumberDoubleJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, tvOriginalPriceJavaLangStringRmbSFormatNumberDouble);
            // tvOriginalPrice and tvAmountDiscount share one visibility: VISIBLE when discounted,
            // GONE otherwise, so they take no space for regular items.
            this.tvOriginalPrice.setVisibility(tvOriginalPriceAndroidViewViewGONEInt8VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountDiscount, goodsDiscountJavaLangString);
            this.tvAmountDiscount.setVisibility(tvOriginalPriceAndroidViewViewGONEInt8VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The count text updates on its own, so changing only the quantity skips the image
            // load and the price formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
