/*
 * Fills a goods row from a CategoryGoods and an Integer cart count: image, name, price, stock,
 * sales and like labels, which spec view shows, and the cart count text with its decrease button.
 * The constructor maps the views and calls invalidateAll, which sets bit 0x4. executeBindings
 * takes and clears the flags under the lock, computes cart values under mask 0x5 and goods values
 * under mask 0x6, and then writes the views in matching blocks. Negative stock, sales and like
 * counts are shown as 0. setVariable accepts no id, so values reach executeBindings only through
 * the goods and cartCount fields.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemFromHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the increase button is found by id, at slot 11; every other view comes from its layout
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.increase, 11);
    }
    // views
    public final android.widget.LinearLayout specLayout;
    public final android.widget.ImageView decreaseButton;
    public final com.pritera.store.buyer.view.widget.ColorTextView specText;
    public final android.widget.ImageView increaseButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView goodsImage;
    private final TextView goodsNameText;
    private final TextView stockText;
    private final TextView salesText;
    private final TextView likeText;
    public final TextView cartCountText;
    public final android.widget.TextView priceText;
    // variables
    private Integer cartCount;
    private com.pritera.store.buyer.model.CategoryGoods goods;
    // dirty flags
    private long dirtyFlags = -1L;

    public ItemFromHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: indexes 0 to 10 are tagged views and 11 is the increase button from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.specLayout = (android.widget.LinearLayout) bindings[8];
        this.specLayout.setTag(null);
        this.decreaseButton = (android.widget.ImageView) bindings[9];
        this.decreaseButton.setTag(null);
        this.specText = (com.pritera.store.buyer.view.widget.ColorTextView) bindings[7];
        this.specText.setTag(null);
        // The increase button was located by id, so unlike the tagged views its tag is not
        // cleared.
        this.increaseButton = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.stockText = (TextView) bindings[3];
        this.stockText.setTag(null);
        this.salesText = (TextView) bindings[4];
        this.salesText.setTag(null);
        this.likeText = (TextView) bindings[5];
        this.likeText.setTag(null);
        this.cartCountText = (TextView) bindings[10];
        this.cartCountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        setRootTag(root);
        // Bit 0x4 matches both the 0x5 and 0x6 masks, so the first pass writes every view.
        invalidateAll();
    }

    public static ItemFromHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, null included, throws before a binding
        // is created.
        if (!"layout/item_from_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFromHomeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cartCountText = null;
        int goodsMultiKinds = 0;
        boolean goodsStockGreaterThanZero = false;
        double goodsPrice = 0;
        int goodsLikeNum = 0;
        java.lang.String rmbS = null;
        boolean goodsLikeNumGreaterThanZero = false;
        int androidDatabindingDynamicUtilSafeUnboxCartCount = 0;
        int goodsStock = 0;
        boolean goodsMultiKindsOne = false;
        com.pritera.store.buyer.model.CategoryGoods goods = this.goods;
        boolean goodsMultiKindsZero = false;
        java.lang.Integer cartCount = this.cartCount;
        java.lang.String stringGoodsLikeNumMore1GoodsLikeNumInt1GoodsLikeNum = null;
        boolean cartCountNotPositive = false;
        java.lang.String formattedPrice = null;
        int cartCountVisibility = 0;
        java.lang.String goodsName = null;
        java.lang.String goodsImage = null;
        int specTextVisibility = 0;
        int specLayoutVisibility = 0;
        int goodsSalenum = 0;
        boolean goodsSalenumGreaterThanZero = false;

        // 0x5 is the cart bit 0x1 plus 0x4. DynamicUtil.safeUnbox turns a null cartCount into 0.
        // Example: 3 gives text "3" and VISIBLE; 0, null or -1 give the matching number and
        // INVISIBLE, which hides the views but keeps their space.
        if ((dirtyFlags & 0x5L) != 0) {
            // read DynamicUtil.safeUnbox(cartCount)
            androidDatabindingDynamicUtilSafeUnboxCartCount = android.databinding.DynamicUtil.safeUnbox(cartCount);
            // read DynamicUtil.safeUnbox(cartCount) <= 0
            cartCountNotPositive = androidDatabindingDynamicUtilSafeUnboxCartCount <= 0;
            // read String.valueOf(DynamicUtil.safeUnbox(cartCount))
            cartCountText = String.valueOf(androidDatabindingDynamicUtilSafeUnboxCartCount);
            // Records which branch of the count test was taken, in the local copy of the flags
            // only; the field is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(cartCountNotPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read DynamicUtil.safeUnbox(cartCount) <= 0 ? View.INVISIBLE : View.VISIBLE
            cartCountVisibility = ((cartCountNotPositive) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // 0x6 is the goods bit 0x2 plus 0x4. With a null goods every number stays 0 and name and
        // image URL stay null, so price formats 0.0, all counts show 0 and multiKinds 0 makes the
        // spec layout visible.
        if ((dirtyFlags & 0x6L) != 0) {
            if(goods != null) {
                // read goods.likeNum
                goodsLikeNum = goods.likeNum;
                // read goods.goodsName
                goodsName = goods.goodsName;
                // read goods.price
                goodsPrice = goods.price;
                // read goods.imageUrl
                goodsImage = goods.imageUrl;
                // read goods.goodsSalenum
                goodsSalenum = goods.goodsSalenum;
                // read goods.multiKinds
                goodsMultiKinds = goods.multiKinds;
                // read goods.goodsStock
                goodsStock = goods.goodsStock;
            }


            // read (goods.likeNum) > (0)
            goodsLikeNumGreaterThanZero = (goodsLikeNum) > (0);


            // read NumberFormatUtils.formatNumber(goods.price)
            formattedPrice = NumberFormatUtils.formatNumber(goodsPrice);


            // read (goods.goodsSalenum) > (0)
            goodsSalenumGreaterThanZero = (goodsSalenum) > (0);
            // read (goods.multiKinds) == (1)
            goodsMultiKindsOne = (goodsMultiKinds) == (1);
            // read (goods.multiKinds) == (0)
            goodsMultiKindsZero = (goodsMultiKinds) == (0);
            // read (goods.goodsStock) > (0)
            goodsStockGreaterThanZero = (goodsStock) > (0);
        }
        // Each test sets one of a pair of branch bits in the local flag copy, one pair per
        // condition.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsLikeNumGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsSalenumGreaterThanZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsMultiKindsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsMultiKindsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsStockGreaterThanZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read @string/rmb_s
            rmbS = priceText.getResources().getString(R.string.rmb_s, formattedPrice);
            // read (goods.multiKinds) == (1) ? View.VISIBLE : View.GONE
            specTextVisibility = ((goodsMultiKindsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (goods.multiKinds) == (0) ? View.VISIBLE : View.GONE
            specLayoutVisibility = ((goodsMultiKindsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These locals are declared after the goods block but still read only values computed
        // under the 0x6 mask.
        java.lang.String goodsSalenumString = null;
        java.lang.String goodsLikeNumString = null;
        int goodsStockMore1GoodsStockInt1GoodsStock = 0;
        int goodsSalenumMore1 = 0;

        // A count is kept only when above zero: likeNum 15 gives "15", while -2 or 0 give "0";
        // sales use the same rule.
        if ((dirtyFlags & 0x6L) != 0) {
            // read String.valueOf((goods.likeNum) > (0) ? (goods.likeNum) : (0))
            goodsLikeNumString = String.valueOf(goodsLikeNumGreaterThanZero ? goodsLikeNum : 0);


            // read (goods.goodsSalenum) > (0) ? (goods.goodsSalenum) : (0)
            goodsSalenumMore1 = goodsSalenumGreaterThanZero ? goodsSalenum : 0;


            // read String.valueOf(goodsSalenumMore1)
            goodsSalenumString = String.valueOf(goodsSalenumMore1);

        }
        java.lang.String stringGoodsSalenumMore1GoodsSalenum = null;
        java.lang.String stringGoodsStockMore1GoodsStockInt1GoodsStock = null;
        java.lang.String goodsStockString = null;

        // Stock is clamped the same way: goodsStock 8 gives "8", -1 gives "0".
        if ((dirtyFlags & 0x6L) != 0) {
            // read (goods.goodsStock) > (0) ? (goods.goodsStock) : (0)
            goodsStockMore1GoodsStockInt1GoodsStock = goodsStockGreaterThanZero ? goodsStock : 0;


            // read String.valueOf(goodsStockMore1GoodsStockInt1GoodsStock)
            goodsStockString = String.valueOf(goodsStockMore1GoodsStockInt1GoodsStock);

        }
        // Each clamped count gets a fixed label in front, so stock 8 becomes the stock label
        // followed by "8".
        if ((dirtyFlags & 0x6L) != 0) {
            // read ("库存 ") + (goodsStockString)
            stringGoodsStockMore1GoodsStockInt1GoodsStock = "库存 " + (goodsStockString);
            // read ("赞 ") + (goodsLikeNumString)
            stringGoodsLikeNumMore1GoodsLikeNumInt1GoodsLikeNum = "赞 " + (goodsLikeNumString);
            // read ("月销 ") + (goodsSalenumString)
            stringGoodsSalenumMore1GoodsSalenum = "月销 " + (goodsSalenumString);
        }
        // multiKinds 1 shows specText and hides specLayout, 0 does the reverse, and any other
        // value such as 2 sets both to GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.specLayout.setVisibility(specLayoutVisibility);
            this.specText.setVisibility(specTextVisibility);
            // The goods image is loaded through ImageLoader.loadGoodsImage with the URL read
            // above, which is null when goods is null.
            com.pritera.store.buyer.util.ImageLoader.loadGoodsImage(this.goodsImage, goodsImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stringGoodsStockMore1GoodsStockInt1GoodsStock);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, stringGoodsSalenumMore1GoodsSalenum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, stringGoodsLikeNumMore1GoodsLikeNumInt1GoodsLikeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, rmbS);
        }
        // The decrease button and the count text share one visibility, so they show or hide together.
        if ((dirtyFlags & 0x5L) != 0) {

            this.decreaseButton.setVisibility(cartCountVisibility);
            // The count text is written even when it is INVISIBLE, so a later positive count only
            // needs its visibility changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartCountText, cartCountText);
            this.cartCountText.setVisibility(cartCountVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    /**
     * Overwrites the flags with 0x4 so both the cart and goods blocks run on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
