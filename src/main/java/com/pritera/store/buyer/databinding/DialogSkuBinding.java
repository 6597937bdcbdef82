/*
 * Wraps the SKU dialog's card root and exposes ten child views: name, close button, spec layout,
 * two price texts, add-to-cart button, and the quantity row with its decrease and increase buttons
 * and amount text. Nothing is bound, so callers write these views themselves. The flag methods
 * only track the one initial pass.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorTextView;

/**
 * Holds the SKU dialog's views. No variables are bound, so executeBindings() only clears the flags and callers
 * fill these views directly.
 */
public class DialogSkuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout addProductNumberLayout;
    public final TextView addToShopCarButton;
    public final ImageView closeButton;
    public final ImageView decreaseButton;
    public final TextView goodsName;
    public final ImageView increaseButton;
    public final ColorTextView priceText;
    public final LinearLayout guigeLayout;
    public final TextView amountText;
    public final TextView strikethroughPriceText;
    static {
        // The ten id-only views take slots 1 to 10 in this order. Together with the root in slot 0
        // that makes the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.goodsName, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.layout_guige, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.tv_price_strikethrough, 5);
        sViewsWithIds.put(R.id.addToShopCar, 6);
        sViewsWithIds.put(R.id.addProductNumberLayout, 7);
        sViewsWithIds.put(R.id.decrease, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
        sViewsWithIds.put(R.id.increase, 10);
    }
    // views
    private long dirtyFlags = -1;
    private final CardView rootCard;


    public DialogSkuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The eleven entries are read by index below. Adding a view to the layout means adding a
        // slot here and raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Assignments follow slot numbers, not the order of the field declarations.
        // addProductNumberLayout reads slot 7, matching the put for addProductNumberLayout above.
        this.addProductNumberLayout = (LinearLayout) bindings[7];
        this.addToShopCarButton = (TextView) bindings[6];
        this.closeButton = (ImageView) bindings[2];
        this.decreaseButton = (ImageView) bindings[8];
        this.goodsName = (TextView) bindings[1];
        this.increaseButton = (ImageView) bindings[10];
        this.guigeLayout = (LinearLayout) bindings[3];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // priceText is cast to ColorTextView while strikethroughPriceText stays a TextView, so the
        // layout's view types at slots 4 and 5 must match these casts.
        this.priceText = (ColorTextView) bindings[4];
        this.amountText = (TextView) bindings[9];
        this.strikethroughPriceText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws unless the root's tag equals this layout's marker string, so a view from another
     * layout is rejected.
     */
    public static DialogSkuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSkuBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags ends the pending state. The local copy is not used.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 initial value, so hasPendingBindings() reports a pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids exist here, so the result is always false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
