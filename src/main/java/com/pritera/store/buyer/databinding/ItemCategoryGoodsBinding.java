/*
 * Binds a purchase quantity and a CategoryGoods entry to a goods list row: image, name, stock,
 * monthly sales, likes, prices, discount-limit labels, the sku layout and the quantity stepper.
 * setNumber marks bit 0x1, setGoods marks bit 0x2 and invalidateAll marks bit 0x4. executeBindings
 * treats mask 0x5 as "quantity views need refresh" and mask 0x6 as "goods views need refresh", so
 * changing only the quantity leaves the goods views untouched. During the pass, bits 0x8 and 0x10
 * record which way discountFlag went, and only the price string for that branch is built.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.view.widget.ColorImageView;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ItemCategoryGoodsBinding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps ids to slots for the four views found by id: the sku list text, the add layout, the
     * increase button and the divider, in slots 13–16.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout layoutAdd;
    public final ColorImageView ivDecrease;
    public final ColorTextView getGoodsSkuList;
    public final ColorImageView ivIncrease;
    public final View viewLine;
    private final LinearLayout layoutGoods;
    private final ImageView ivGoods;
    private final ImageView ivLimit;
    private final TextView tvGoodsName;
    private final TextView tvStock;
    private final TextView tvSales;
    private final TextView tvLike;
    private final LinearLayout layoutSku;
    public final TextView tvNumberText;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final TextView tvLimit;
    private Integer number;
    private CategoryGoods goods;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.getGoodsSkuList, 13);
        viewsWithIds.put(R.id.addProductNumber, 14);
        viewsWithIds.put(R.id.increase, 15);
        viewsWithIds.put(R.id.line, 16);
    }

    public ItemCategoryGoodsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Uses 17 slots. Slots 0–12 are tagged views that receive values in executeBindings, and
        // slots 13–16 come from viewsWithIds and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, ItemCategoryGoodsBinding.includes, ItemCategoryGoodsBinding.viewsWithIds);
        this.layoutAdd = (LinearLayout) bindings[14];
        this.ivDecrease = (ColorImageView) bindings[10];
        this.ivDecrease.setTag((Object) null);
        this.getGoodsSkuList = (ColorTextView) bindings[13];
        this.ivIncrease = (ColorImageView) bindings[15];
        this.viewLine = (View) bindings[16];
        this.layoutGoods = (LinearLayout) bindings[0];
        this.layoutGoods.setTag((Object) null);
        this.ivGoods = (ImageView) bindings[1];
        this.ivGoods.setTag((Object) null);
        this.ivLimit = (ImageView) bindings[2];
        this.ivLimit.setTag((Object) null);
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag((Object) null);
        this.tvStock = (TextView) bindings[4];
        this.tvStock.setTag((Object) null);
        this.tvSales = (TextView) bindings[5];
        this.tvSales.setTag((Object) null);
        this.tvLike = (TextView) bindings[6];
        this.tvLike.setTag((Object) null);
        this.layoutSku = (LinearLayout) bindings[9];
        this.layoutSku.setTag((Object) null);
        this.tvNumberText = (TextView) bindings[11];
        this.tvNumberText.setTag((Object) null);
        this.tvDiscount = (TextView) bindings[7];
        this.tvDiscount.setTag((Object) null);
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag((Object) null);
        this.tvLimit = (TextView) bindings[12];
        this.tvLimit.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns the last value passed to setNumber, which may be null.
     */
    public Integer getNumber() {
        return this.number;
    }

    /**
     * Null is accepted here; executeBindings unboxes it to 0.
     */
    public void setNumber(final Integer number) {
        this.number = number;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2; the notify id 7 matches the goods case in setVariable.
     */
    public void setGoods(final CategoryGoods goods) {
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks 0x5 and 0x6, so a full invalidate refreshes the quantity
            // views and the goods views together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Ids 3 and 7 route to setNumber and setGoods. The casts throw ClassCastException when a value
     * has the wrong type.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 3 :
                setNumber((Integer) variable);
                break;
            case 7 :
                setGoods((CategoryGoods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them in one locked step; later setter calls
        // raise new bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer number = this.number;
        final CategoryGoods goods = this.goods;
        int goodsStock = 0;
        int ivDecreaseAndroidVisibility;
        String tvNumberTextAndroidTextNumberS;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // safeUnbox turns a null Integer into 0, so an unset quantity reads as 0.
            final int numberR = DynamicUtil.safeUnbox(number);
            final boolean numberLE0x0 = (numberR <= 0);
            tvNumberTextAndroidTextNumberS = String.valueOf(numberR);
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (numberLE0x0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // A quantity of 0 or less makes the decrease button and the count INVISIBLE (4) rather
            // than GONE, so the row keeps its width. For example, number 0 hides both, while
            // number 3 shows them with "3".
            ivDecreaseAndroidVisibility = (numberLE0x0 ? 4 : 0);
        } else {
            // These defaults never reach a view, because the apply step repeats the same 0x5 test.
            ivDecreaseAndroidVisibility = 0;
            tvNumberTextAndroidTextNumberS = null;
        }
        String tvGoodsNameAndroidTextGoodsNa;
        boolean likeNumGT0x0;
        String tvPriceAndroidTextPricePriceD;
        int goodsSalenum;
        String imageUrl;
        int layoutDiscountAndroidVisibility;
        boolean goodsSalenumGT0x0;
        int likeNum;
        boolean goodsStockGT0x0;
        boolean discountFlag;
        String tvLimitAndroidTextLimitNumR;
        int ivLimitAndroidVisibility;
        String formattedPrice;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            int multiKinds;
            String discount;
            double price;
            String limitNum;
            // With goods null, every field falls back to 0, false or null, so the name and image
            // get null and discountFlag is false.
            if (goods != null) {
                limitNum = goods.limitNum;
                likeNum = goods.likeNum;
                discountFlag = goods.discountFlag;
                tvGoodsNameAndroidTextGoodsNa = goods.goodsName;
                price = goods.price;
                imageUrl = goods.imageUrl;
                goodsSalenum = goods.goodsSalenum;
                multiKinds = goods.multiKinds;
                discount = goods.discount;
                goodsStock = goods.goodsStock;
            } else {
                discount = null;
                multiKinds = 0;
                goodsSalenum = 0;
                tvGoodsNameAndroidTextGoodsNa = null;
                discountFlag = false;
                imageUrl = null;
                likeNum = 0;
                limitNum = null;
                price = 0.0;
            }
            // A discounted item sets bits 0x10 and 0x40, and any other item sets 0x8 and 0x20.
            // Bits 0x8 and 0x10 pick below which price string is computed.
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (discountFlag) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            likeNumGT0x0 = (likeNum > 0);
            // Discounted goods show ivLimit, tvPrice and tvLimit (0 is VISIBLE); for all other
            // goods the three are GONE (8).
            ivLimitAndroidVisibility = (discountFlag ? 0 : 8);
            formattedPrice = NumberFormatUtils.formatNumber(price);
            goodsSalenumGT0x0 = (goodsSalenum > 0);
            final boolean multiKindsEQ0x1 = (multiKinds == 1);
            // Builds the limit label in three steps. For example, discount "8" and limitNum "2"
            // give "8折 限2份".
            final String discountText = discount + "折 限";
            goodsStockGT0x0 = (goodsStock > 0);
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (likeNumGT0x0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (goodsSalenumGT0x0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (multiKindsEQ0x1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (goodsStockGT0x0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // tvPrice gets the regular price through the rmb_s format string, with the price first
            // formatted by NumberFormatUtils.
            tvPriceAndroidTextPricePriceD = this.tvPrice.getResources().getString(R.string.rmb_s, formattedPrice);
            // Only goods with multiKinds equal to 1 show the sku layout. Any other value
            // makes it GONE.
            layoutDiscountAndroidVisibility = (multiKindsEQ0x1 ? 0 : 8);
            final String limitText = discountText + limitNum;
            tvLimitAndroidTextLimitNumR = limitText + "份";
        } else {
            // When only the quantity changed, these keep defaults. None of them is applied,
            // because every use sits behind a 0x6 test.
            formattedPrice = null;
            goodsStockGT0x0 = false;
            goodsSalenum = 0;
            tvLimitAndroidTextLimitNumR = null;
            tvGoodsNameAndroidTextGoodsNa = null;
            likeNum = 0;
            discountFlag = false;
            layoutDiscountAndroidVisibility = 0;
            ivLimitAndroidVisibility = 0;
            likeNumGT0x0 = false;
            tvPriceAndroidTextPricePriceD = null;
            imageUrl = null;
            goodsSalenumGT0x0 = false;
        }
        // Computed only when bit 0x8 was set, that is, when goods changed and discountFlag is
        // false. It formats the regular price with the same rmb_s string as tvPrice.
        final String normalPriceText = (dirtyFlags & 0x8L) != 0x0L
                ? this.tvDiscount.getResources().getString(R.string.rmb_s, formattedPrice) : null;
        // Computed only when bit 0x10 was set (discountFlag true). It puts the currency sign
        // before the formatted discountPrice, using 0.0 when goods is null.
        final String discountPriceText = (dirtyFlags & 0x10L) != 0x0L
                ? "￥" + NumberFormatUtils.formatNumber(goods != null ? goods.discountPrice : 0.0) : null;
        String tvLikeAndroidTextLikeStr;
        String tvSalesAndroidTextMonthSaleNu;
        String tvStockAndroidTextStockStr;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Counts at or below zero display as 0. For example, goodsStock -1 gives "库存 0", and
            // goodsSalenum 12 gives "月销 12".
            final int shownStock = goodsStockGT0x0 ? goodsStock : 0;
            final int shownSalenum = goodsSalenumGT0x0 ? goodsSalenum : 0;
            final String likeStr = String.valueOf(likeNumGT0x0 ? likeNum : 0);
            final String stockStr = String.valueOf(shownStock);
            final String salenumStr = String.valueOf(shownSalenum);
            tvLikeAndroidTextLikeStr = "赞 " + likeStr;
            tvStockAndroidTextStockStr = "库存 " + stockStr;
            tvSalesAndroidTextMonthSaleNu = "月销 " + salenumStr;
        } else {
            tvStockAndroidTextStockStr = null;
            tvSalesAndroidTextMonthSaleNu = null;
            tvLikeAndroidTextLikeStr = null;
        }
        // tvDiscount shows the discounted price for discounted goods and the regular price
        // otherwise, so for non-discounted goods the regular price appears here while tvPrice is
        // GONE.
        final String tvDiscountAndroidTextGoodsDisc = (dirtyFlags & 0x6L) != 0x0L
                ? (discountFlag ? discountPriceText : normalPriceText) : null;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.ivDecrease.setVisibility(ivDecreaseAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvNumberText, tvNumberTextAndroidTextNumberS);
            // The count text shares the decrease button's visibility, so both disappear together
            // at quantity 0.
            this.tvNumberText.setVisibility(ivDecreaseAndroidVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // imageUrl is null when goods is null and is passed to the loader unchanged.
            ImageLoader.loadGoodsImage(this.ivGoods, imageUrl);
            this.ivLimit.setVisibility(ivLimitAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameAndroidTextGoodsNa);
            TextViewBindingAdapter.setText(this.tvStock, tvStockAndroidTextStockStr);
            TextViewBindingAdapter.setText(this.tvSales, tvSalesAndroidTextMonthSaleNu);
            TextViewBindingAdapter.setText(this.tvLike, tvLikeAndroidTextLikeStr);
            this.layoutSku.setVisibility(layoutDiscountAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvDiscount, tvDiscountAndroidTextGoodsDisc);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidTextPricePriceD);
            // tvPrice and tvLimit follow ivLimit's visibility: they are shown only for discounted
            // goods.
            this.tvPrice.setVisibility(ivLimitAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvLimit, tvLimitAndroidTextLimitNumR);
            this.tvLimit.setVisibility(ivLimitAndroidVisibility);
        }
    }

    public static ItemCategoryGoodsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the item_category_goods layout root.
        if (!"layout/item_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryGoodsBinding(bindingComponent, view);
    }
}
