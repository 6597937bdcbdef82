/*
 * Binds one order line item to a Goods object, writing the goods name and an "x N" quantity into
 * two text views. The constructor locates the views and marks everything dirty, and setGoods
 * stores the goods and requests a rebind. executeBindings later takes and clears the dirty flags
 * under the instance lock, reads the current goods and writes both texts. The image, discount,
 * price and line views are only exposed as public fields for callers to fill; nothing here writes
 * them.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Goods;

/**
 * 订单中的商品
 */
public class OrderGoodsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slot 0 is the root, and slots 1 and 2 hold
     * the two bound text views, which are not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ic_goods, 3);
        sViewsWithIds.put(R.id.iv_discount, 4);
        sViewsWithIds.put(R.id.tv_attrValues, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_price_strikethrough, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    public final ImageView icGoods;
    public final ImageView ivDiscount;
    public final View line;
    public final TextView tvAttrValues;
    public final TextView tvPrice;
    public final TextView tvPriceStrikethrough;
    private final TextView tvGoodsName;
    private Goods goods;
    private final LinearLayout root;
    private final TextView tvQuantity;
    /**
     * -1 sets every bit, so hasPendingBindings() stays true until the first executeBindings().
     */
    private long dirtyFlags = -1L;


    public OrderGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 9 covers the root, two bound text views and six id views. Below, the root
        // and bound views have their lookup tags cleared, while views found by id keep theirs.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icGoods = (ImageView) bindings[3];
        this.ivDiscount = (ImageView) bindings[4];
        this.line = (View) bindings[8];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvGoodsName = (TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvQuantity = (TextView) bindings[2];
        this.tvQuantity.setTag(null);
        this.tvAttrValues = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceStrikethrough = (TextView) bindings[7];
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested, and it
        // replaces the initial -1 with just the invalidate-all bit.
        invalidateAll();
    }

    public static OrderGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or comes from another layout fails equals and throws, so only
        // views inflated from this layout are bound.
        if (!"layout/item_order_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderGoodsBinding(bindingComponent, view);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        synchronized (this) {
            // Bit 0x1 is the goods variable and 0x2 is invalidate-all. Together they make the 0x3
            // mask in executeBindings().
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable dispatches on.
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
        int goodsQuantity = 0;
        String tvGoodsNameJavaLangStringGoodsGetGoodsName = null;
        String tvQuantityJavaLangStringGoodsQuantity = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Goods goods = this.goods;


        // With a null goods the name stays null and the quantity stays 0, so the name view is
        // emptied and the quantity shows "x 0". Quantity 3 gives "x 3".
        if ((dirtyFlags & 0x3L) != 0) {

            if (goods != null) {
                goodsQuantity = goods.quantity;
                tvGoodsNameJavaLangStringGoodsGetGoodsName = goods.getGoodsName();
            }
            tvQuantityJavaLangStringGoodsQuantity = "x " + goodsQuantity;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameJavaLangStringGoodsGetGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, tvQuantityJavaLangStringGoodsQuantity);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false; a value that is not a Goods throws ClassCastException on
            // the cast.
            case 7 :
                setGoods((Goods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
