package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.db.ShopCartGoods;

/**
 * Binds a ShopCartGoods to an order item row. Only the goods name and the amount text are set
 * here; the other public views are left for callers to fill.
 */
public class OrderGoods2Binding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views referenced only by id take slots 3 to 8. Slots 0 to 2 (root, name, amount) are
        // read directly by the constructor.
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
    private ShopCartGoods shopCartGoods;
    private final LinearLayout root;
    private final TextView tvAmount;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;


    public OrderGoods2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 9 must exceed the highest slot index used, which is 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icGoods = (ImageView) bindings[3];
        this.ivDiscount = (ImageView) bindings[4];
        this.line = (View) bindings[8];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvGoodsName = (TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvAmount = (TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvAttrValues = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceStrikethrough = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderGoods2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_goods2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderGoods2Binding(bindingComponent, view);
    }

    /**
     * The field is written before the flag is set under the lock, so a executeBindings() that takes the lock and
     * sees bit 0x2 also sees the new goods.
     */
    public void setShopCartGoods(ShopCartGoods shopCartGoods) {
        this.shopCartGoods = shopCartGoods;
        synchronized (this) {
            // Bit 0x2 marks the goods variable and 0x4 marks a full invalidate. executeBindings() tests both
            // through mask 0x6.
            dirtyFlags |= 0x2L;
        }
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
        String tvGoodsNameJavaLangStringRealmGetGoodsName = null;
        String shopCartGoodsAmount = null;
        int shopCartGoodsRealmGetAmount = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during executeBindings()
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCartGoods shopCartGoods = this.shopCartGoods;


        if ((dirtyFlags & 0x6L) != 0) {

            if (shopCartGoods != null) {
                tvGoodsNameJavaLangStringRealmGetGoodsName = shopCartGoods.realmGet$goodsName();
                shopCartGoodsRealmGetAmount = shopCartGoods.realmGet$amount();
            }
            // A null goods still produces "x 0", because the amount stays 0. An amount of 3 gives
            // "x 3".
            shopCartGoodsAmount = "x " + shopCartGoodsRealmGetAmount;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameJavaLangStringRealmGetGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, shopCartGoodsAmount);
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
            // This assigns instead of ORing, so any pending 0x2 bit is dropped. 0x4 already passes
            // the 0x6 mask, so both texts are rebound anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setShopCartGoods((ShopCartGoods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
