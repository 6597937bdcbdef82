/*
 * Binds a cart entry to a compact popup row that shows only the price and the count; the name,
 * attribute and discount views are exposed for callers to fill. setGoods sets dirty bit 0x2,
 * setCount sets 0x1, and invalidateAll sets 0x4. executeBindings rewrites the price text when 0x2
 * or 0x4 is set, and the count text when 0x1 or 0x4 is set. The variable ids 7 and 3 are the same
 * ones the full cart row accepts.
 */
package com.pritera.store.buyer.databinding;

import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemShopCartPopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids map to indices 3–7, which keep their tags. Indices 0–2 are found by tag and
        // cleared in the constructor.
        sViewsWithIds.put(R.id.goodsName, 3);
        sViewsWithIds.put(R.id.tv_attrValues, 4);
        sViewsWithIds.put(R.id.tv_amount_discount, 5);
        sViewsWithIds.put(R.id.decrease, 6);
        sViewsWithIds.put(R.id.increase, 7);
    }
    // views
    public final android.widget.ImageView decrease;
    public final android.widget.TextView goodsName;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView increase;
    private final com.pritera.store.buyer.view.widget.ColorTextView priceView;
    public final android.widget.TextView attrValues;
    public final android.widget.TextView amountDiscount;
    public final android.widget.TextView tvCount;
    // variables
    private Integer count;
    private ShopCartGoods goods;

    public ItemShopCartPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots; each cast must match the view type at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.decrease = (android.widget.ImageView) bindings[6];
        this.goodsName = (android.widget.TextView) bindings[3];
        this.increase = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (com.pritera.store.buyer.view.widget.ColorTextView) bindings[1];
        this.priceView.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        this.amountDiscount = (android.widget.TextView) bindings[5];
        this.attrValues = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    public static ItemShopCartPopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any root not tagged as this layout, a null tag included.
        if (!"layout/item_shop_cart_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopCartPopBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still satisfies both the 0x5 and 0x6 masks, so a full rebind
                // redoes price and count.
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
            // Only ids 7 and 3 are accepted; other ids return false, and a wrongly typed value
            // throws at the cast.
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
     * A null count is shown as "0", because executeBindings unboxes it with safeUnbox.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called mid-pass is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        double goodsPriceDouble = 0;
        com.pritera.store.buyer.db.ShopCartGoods goods = this.goods;
        java.lang.String countJavaLangString = null;
        java.lang.String priceViewJavaLangStringRmbSCastDouble = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read String.valueOf(count)
                countJavaLangString = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox(count));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read NumberFormatUtils.formatNumber(goods.price)
                priceViewJavaLangStringRmbSCastDouble = NumberFormatUtils.formatNumber(((goods != null) ? (goods.price) : (goodsPriceDouble)));
                // The price always comes from the regular price, never a discount price. With null
                // goods, goodsPriceDouble stays 0, and formatNumber(0.0) is wrapped with rmb_s.
                priceViewJavaLangStringRmbSCastDouble = priceView.getResources().getString(R.string.rmb_s, priceViewJavaLangStringRmbSCastDouble);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewJavaLangStringRmbSCastDouble);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so this never asks for a rebind.
        return false;
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
