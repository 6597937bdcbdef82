/*
 * Wraps the empty-cart layout and exposes its addToShopCar TextView as a field. With no variables
 * and no observed fields, binding work comes down to a dirty flag. Construction maps the views,
 * tags the root and calls invalidateAll, and the scheduled executeBindings only resets the flag.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class EmptyShopcartLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * addToShopCar's id lands in slot 1 of the mapped array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addToShopCar, 1);
    }
    private final LinearLayout rootLayout;
    public final TextView addToShopCar;
    private long mDirtyFlags = -1;

    public EmptyShopcartLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and addToShopCar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind checked from the root before setRootTag attaches this binding
        // to it.
        this.rootLayout.setTag(null);
        this.addToShopCar = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static EmptyShopcartLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, including one with no tag at all.
        if (!"layout/layout_empty_shopcart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyShopcartLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
