/*
 * Binds a goods header row to a CategoryGoods model, writing the goods name and a formatted price
 * into two text views; the image view is left public for callers to fill. The constructor maps the
 * views and invalidates all. setCategoryGoods stores the model and flags bit 1. executeBindings
 * consumes the flag bits under the lock and then updates both texts together. The price always
 * passes through NumberFormatUtils.formatNumber, even when no model is set.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class HomeHeaderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    public final ImageView goodsPic;
    private final TextView goodsName;
    private final TextView goodsPrice;
    private CategoryGoods categoryGoods;
    /**
     * Bit 1 means a new model and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this initial value.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id. The root and both text views have no id entry, which
        // gives an array size of 4.
        sViewsWithIds.put(R.id.goodsPic, 3);
    }

    public HomeHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsPic = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The three views mapped without an id entry have their tags cleared here. goodsPic,
        // mapped by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.goodsName = (TextView) bindings[1];
        this.goodsName.setTag(null);
        this.goodsPrice = (TextView) bindings[2];
        this.goodsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HomeHeaderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout key, including a null tag, is rejected before any
        // cast can fail.
        if (!"layout/item_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHeaderItemBinding(bindingComponent, view);
    }

    public void setCategoryGoods(CategoryGoods categoryGoods) {
        this.categoryGoods = categoryGoods;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost to a reset running at the
            // same time in executeBindings.
            this.dirtyFlags |= 1;
        }
        // This id matches the case in setVariable, so both ways of setting the model report the
        // same id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String categoryGoodsGoodsName;
        double categoryGoodsPrice;
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a setter racing with this
            // pass sets its bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryGoodsPriceString = null;
        categoryGoodsGoodsName = null;
        CategoryGoods categoryGoods = this.categoryGoods;
        // These defaults are what a null model produces. For example, with categoryGoods null the
        // name view gets null text and the price view gets formatNumber(0.0).
        categoryGoodsPrice = 0.0;
        if ((dirtyFlags & 3) != 0) {
            if (categoryGoods != null) {
                categoryGoodsGoodsName = categoryGoods.goodsName;
                categoryGoodsPrice = categoryGoods.price;
            }
            // Formatting sits outside the null check, so the price string is never left null once
            // this block runs.
            categoryGoodsPriceString = NumberFormatUtils.formatNumber(categoryGoodsPrice);
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views are written in the same block, so the name and price come from the same
            // model snapshot.
            TextViewBindingAdapter.setText(this.goodsName, categoryGoodsGoodsName);
            TextViewBindingAdapter.setText(this.goodsPrice, categoryGoodsPriceString);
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
            // Bit 1 is not needed here, because bit 2 alone passes the mask 3 test and refreshes
            // both views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                // A model of the wrong type throws ClassCastException. Ids other than 7 leave the
                // binding untouched and return false.
                setCategoryGoods((CategoryGoods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
