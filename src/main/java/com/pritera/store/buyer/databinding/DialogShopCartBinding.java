/*
 * Wraps the shopping-cart dialog's card root and exposes its recycler view, total-price text and
 * order button for callers to fill and wire. Nothing is bound by expression, so the flag methods
 * only track the one initial pass.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorTextView;

/**
 * Holds the cart dialog's views. No variables are bound, so executeBindings() only clears the flags.
 */
public class DialogShopCartBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ColorTextView orderAddButton;
    public final ColorTextView totalPriceText;
    static {
        // Slots 1 to 3 hold the recycler view, the total price and the order button, and the card
        // root is slot 0, so mapBindings gets a size of 4.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.totalPrice, 2);
        sViewsWithIds.put(R.id.orderAdd, 3);
    }
    // views
    private long dirtyFlags = -1;
    private final CardView rootCard;
    public final RecyclerView recyclerView;

    public DialogShopCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fields are assigned by slot number, not in field order. For example, orderAddButton
        // comes from slot 3 because orderAdd was put at 3 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Both ColorTextView casts depend on those layout views being that type. A plain TextView
        // there would throw here.
        this.orderAddButton = (ColorTextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.totalPriceText = (ColorTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A view whose tag is not this layout's marker, or is null, makes this throw instead of
     * producing a binding.
     */
    public static DialogShopCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShopCartBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the field is the only effect, and it clears the pending state that
        // invalidateAll() set.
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
            // Overwrites the -1 initial value. hasPendingBindings() stays true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variables and always returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
