/*
 * Binds a goods search-result row to a CategoryGoods. The image is loaded through ImageLoader from
 * its imageUrl, and the name, price, stock, monthly sales and like count are written as text.
 * setCategoryGoods and invalidateAll mark bits in dirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears the bits, reads every field of the current goods at once,
 * builds the label strings and then writes all six views.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;

/**
 * 商品搜索结果
 */
public class SearchGoodsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 7);
    }

    public final ImageView ivGoodsImage;
    public final View line;
    public final TextView tvGoodsName;
    private final RelativeLayout root;
    private final TextView tvStock;
    private final TextView tvSales;
    private final TextView tvLikeNum;
    private final TextView tvPrice;
    private CategoryGoods categoryGoods;
    private long dirtyFlags = -1L;


    public SearchGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the image and five text views at 1 to 6, and the line at 7
        // from sViewsWithIds, which is the only view that keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivGoodsImage = (ImageView) bindings[1];
        this.ivGoodsImage.setTag(null);
        this.line = (View) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvStock = (TextView) bindings[3];
        this.tvStock.setTag(null);
        this.tvSales = (TextView) bindings[4];
        this.tvSales.setTag(null);
        this.tvLikeNum = (TextView) bindings[5];
        this.tvLikeNum.setTag(null);
        this.tvPrice = (TextView) bindings[6];
        this.tvPrice.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only views from this row layout are bound.
        if (!"layout/item_search_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchGoodsBinding(bindingComponent, view);
    }

    public void setCategoryGoods(CategoryGoods categoryGoods) {
        this.categoryGoods = categoryGoods;
        synchronized (this) {
            // Bit 0x2 is the goods variable and 0x4 is invalidate-all, giving mask 0x6 in executeBindings().
            dirtyFlags |= 0x2L;
        }
        // Id 7 matches the case in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int categoryGoodsLikeNum = 0;
        String categoryGoodsGoodsName = null;
        double categoryGoodsPrice = 0;
        String ivGoodsImageJavaLangStringCategoryGoodsImageUrl = null;
        int categoryGoodsGoodsSalenum = 0;
        String tvPriceAndroidStringRmb_sCategoryGoodsPrice = null;
        String tvStockAndroidStringRmb_sCategoryGoodsPrice = null;
        String tvStockJavaLangStringCategoryGoodsGoodsSalenum = null;
        int categoryGoodsGoodsStock = 0;
        String tvLikeNumJavaLangStringCategoryGoodsLikeNum = null;
        String tvSalesJavaLangStringCategoryGoodsGoodsStock = null;
        synchronized (this) {
            // Copy and clear in one locked step so a setter racing with executeBindings() is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryGoods categoryGoods = this.categoryGoods;


        if ((dirtyFlags & 0x6L) != 0) {

            // With a null goods every number stays 0 and the name and URL stay null. The labels
            // then read "赞 0", "月销 0" and "库存 0", the price is formatted from 0.0, and ImageLoader
            // receives a null URL.
            if (categoryGoods != null) {
                categoryGoodsLikeNum = categoryGoods.likeNum;
                categoryGoodsGoodsName = categoryGoods.goodsName;
                categoryGoodsPrice = categoryGoods.price;
                ivGoodsImageJavaLangStringCategoryGoodsImageUrl = categoryGoods.imageUrl;
                categoryGoodsGoodsSalenum = categoryGoods.goodsSalenum;
                categoryGoodsGoodsStock = categoryGoods.goodsStock;
            }
            // An int is appended as plain decimal with no grouping, so a like count of 12 becomes
            // "赞 12".
            tvLikeNumJavaLangStringCategoryGoodsLikeNum = "赞 " + categoryGoodsLikeNum;
            // The price goes through two steps: NumberFormatUtils formats it, then the result is
            // passed as a format argument to the R.string.rmb_s resource, so the final text
            // depends on both.
            tvPriceAndroidStringRmb_sCategoryGoodsPrice = NumberFormatUtils.formatNumber(categoryGoodsPrice);
            tvSalesJavaLangStringCategoryGoodsGoodsStock = "月销 " + categoryGoodsGoodsSalenum;
            // This "库存" string built from goodsStock is what tvStock receives below, and the "月销"
            // string built from goodsSalenum is what tvSales receives.
            tvStockJavaLangStringCategoryGoodsGoodsSalenum = "库存 " + categoryGoodsGoodsStock;
            // The string is resolved through tvPrice's resources, so it follows that view's
            // configuration and locale.
            tvStockAndroidStringRmb_sCategoryGoodsPrice = this.tvPrice.getResources().getString(R.string.rmb_s, tvPriceAndroidStringRmb_sCategoryGoodsPrice);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image load is issued on every goods or full rebind, even when imageUrl has not
            // changed.
            ImageLoader.loadGoodsImage(this.ivGoodsImage, ivGoodsImageJavaLangStringCategoryGoodsImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, tvStockJavaLangStringCategoryGoodsGoodsSalenum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, tvSalesJavaLangStringCategoryGoodsGoodsStock);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, tvLikeNumJavaLangStringCategoryGoodsLikeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvStockAndroidStringRmb_sCategoryGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, categoryGoodsGoodsName);
        }
    }

    // whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Returns true only for id 7; a value of another type throws ClassCastException on the
            // cast.
            case 7 :
                setCategoryGoods((CategoryGoods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
