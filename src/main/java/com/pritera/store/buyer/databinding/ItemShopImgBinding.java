/*
 * Holds the views of a single-image shop row with no bound variables. The constructor finds the
 * RelativeLayout root and the shopImg view, and callers set the image themselves through the
 * public field. executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.pritera.store.buyer.databinding;

import android.view.View;

import com.pritera.store.buyer.R;

public class ItemShopImgBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // shopImg takes index 1 and keeps its tag; only the root at index 0 is found by tag and
        // cleared.
        sViewsWithIds.put(R.id.shopImg, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView shopImg;

    public ItemShopImgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopImg = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemShopImgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root that is not tagged as this layout, a null tag included.
        if (!"layout/item_shop_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopImgBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pending pass. hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
