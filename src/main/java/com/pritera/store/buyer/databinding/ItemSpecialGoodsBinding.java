/*
 * Binds a CategoryGoods to a goods row that shows image, name, stock, monthly sales, likes and
 * price. setCategoryGoods stores the model and sets dirty bit 0x2, and invalidateAll sets 0x4.
 * When either bit is set, executeBindings reads the model, clamps the three counts, formats the
 * price through rmb_s and writes all six bound views. The buy button and divider are exposed for
 * callers to wire up and are not written here.
 */
package com.pritera.store.buyer.databinding;

import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemSpecialGoodsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids map to indices 7 and 8. Indices 0–6 are found by tag, which is why their tags
        // are cleared in the constructor.
        sViewsWithIds.put(R.id.buy, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    public final com.pritera.store.buyer.view.widget.ColorTextView buyButton;
    public final android.view.View line;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView goodsImage;
    private final android.widget.TextView tvGoodsName;
    private final android.widget.TextView tvLikeNum;
    public final android.widget.TextView tvPrice;
    private final android.widget.TextView tvSalesNum;
    private final android.widget.TextView tvStock;
    // variables
    private CategoryGoods categoryGoods;

    public ItemSpecialGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots; each cast must match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buyButton = (com.pritera.store.buyer.view.widget.ColorTextView) bindings[7];
        this.line = (android.view.View) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvStock = (android.widget.TextView) bindings[3];
        this.tvStock.setTag(null);
        this.tvSalesNum = (android.widget.TextView) bindings[4];
        this.tvSalesNum.setTag(null);
        this.tvLikeNum = (android.widget.TextView) bindings[5];
        this.tvLikeNum.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    public static ItemSpecialGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag fails too.
        if (!"layout/item_special_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecialGoodsBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every 0x6 check, so a full rebind redraws all bound views.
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
            // Only id 7 is accepted; other ids return false, and a wrongly typed value throws at
            // the cast.
            case 7 :
                setCategoryGoods((com.pritera.store.buyer.model.CategoryGoods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategoryGoods(CategoryGoods categoryGoods) {
        this.categoryGoods = categoryGoods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 7 are notified before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter racing this pass sets a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasLikeNum = false;
        java.lang.String likeNumString = null;
        java.lang.String costPriceFormatNumberDoubleString = null;
        int likeNum = 0;
        java.lang.String tvSalesNumAndroidStringRmbGetStringPref7SalesNumJavaLangString = null;
        int goodsStock = 0;
        double costPriceDouble = 0;
        java.lang.String tvGoodsNameJavaLangString = null;
        boolean hasGoodsStock = false;
        java.lang.String tvStockAndroidStringRmbGetStringPref6StockString = null;
        boolean hasSalesNum = false;
        java.lang.String tvPriceAndroidStringRmbGetStringRmbSCostPriceFormatNumberDoubleCastDouble = null;
        com.pritera.store.buyer.model.CategoryGoods categoryGoods = this.categoryGoods;
        int goodsSalenum = 0;
        java.lang.String imageUrl = null;
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every count and the price at 0, and the name and image URL
                // null.
                if (categoryGoods != null) {
                    // read categoryGoods.likeNum
                    likeNum = categoryGoods.likeNum;
                    // read categoryGoods.goodsName
                    tvGoodsNameJavaLangString = categoryGoods.goodsName;
                    // read categoryGoods.price
                    costPriceDouble = categoryGoods.price;
                    // read categoryGoods.imageUrl
                    imageUrl = categoryGoods.imageUrl;
                    // read categoryGoods.goodsSalenum
                    goodsSalenum = categoryGoods.goodsSalenum;
                    // read categoryGoods.goodsStock
                    goodsStock = categoryGoods.goodsStock;
                }


                // read (likeNum) > (0)
                hasLikeNum = (likeNum) > (0);
                // read NumberFormatUtils.formatNumber(costPriceDouble)
                costPriceFormatNumberDoubleString = NumberFormatUtils.formatNumber(costPriceDouble);
                // read (goodsSalenum) > (0)
                hasSalesNum = (goodsSalenum) > (0);
                // read (goodsStock) > (0)
                hasGoodsStock = (goodsStock) > (0);
            // Bits 0x8/0x10, 0x20/0x40 and 0x80/0x100 record the like, stock and sales branches.
            // They are set in the local copy only; mDirtyFlags is unchanged.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasLikeNum) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasSalesNum) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasGoodsStock) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The price always uses categoryGoods.price, formatted by NumberFormatUtils and
                // wrapped with the rmb_s resource.
                tvPriceAndroidStringRmbGetStringRmbSCostPriceFormatNumberDoubleCastDouble = tvPrice.getResources().getString(R.string.rmb_s, costPriceFormatNumberDoubleString);
        }
        // counts that are not positive are shown as 0
        if ((dirtyFlags & 0x6L) != 0) {

                // likeNum 12 gives "赞 12" and likeNum -1 gives "赞 0". The stock and sales lines
                // follow the same pattern with their own prefixes.
                likeNumString = "赞 " + java.lang.String.valueOf(hasLikeNum ? likeNum : 0);
                tvStockAndroidStringRmbGetStringPref6StockString = "库存 " + java.lang.String.valueOf(hasGoodsStock ? goodsStock : 0);
                tvSalesNumAndroidStringRmbGetStringPref7SalesNumJavaLangString = "月销 " + java.lang.String.valueOf(hasSalesNum ? goodsSalenum : 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image URL is passed as it is, null included when there is no model.
            ImageLoader.loadGoodsImage(this.goodsImage, imageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, tvStockAndroidStringRmbGetStringPref6StockString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesNum, tvSalesNumAndroidStringRmbGetStringPref7SalesNumJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, likeNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringRmbGetStringRmbSCostPriceFormatNumberDoubleCastDouble);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing here triggers a rebind.
        return false;
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
