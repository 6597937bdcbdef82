/*
 * Exposes the views of a bottom-sheet layout, a root LinearLayout plus camera, album and cancel
 * text views, without binding any data. The constructor marks bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings is true only until that first pass.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class BottomSheetBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Slot 1 is the camera view, slot 2 the album view and slot 3 the cancel view; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.album, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public final TextView galleryButton;

    public final TextView cameraButton;

    public final TextView cancelButton;

    public final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public BottomSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // galleryButton is the view with ID album, taken from slot 2.
        this.galleryButton = (TextView) bindings[2];
        this.cameraButton = (TextView) bindings[1];
        this.cancelButton = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every ID returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BottomSheetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomSheetBinding(bindingComponent, view);
    }

}
