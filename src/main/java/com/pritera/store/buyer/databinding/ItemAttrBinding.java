/*
 * Holds view references for a layout whose only non-root view is a ColorTextView. No variable is
 * bound, so setVariable rejects every id and executeBindings only clears the dirty flags. The
 * constructor still calls invalidateAll, which makes the first binding pass run and leaves
 * hasPendingBindings false afterwards.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ItemAttrBinding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final FrameLayout layoutRoot;
    public final ColorTextView tvAttrValues;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.attrValues, 1);
    }

    public ItemAttrBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Uses a 2-slot array: slot 0 is the tagged root, and slot 1 is tvAttrValues, found
        // through the id map and left with its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ItemAttrBinding.includes, ItemAttrBinding.viewsWithIds);
        this.tvAttrValues = (ColorTextView) bindings[1];
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding ever sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables here, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags is the whole pass; there are no view values to apply.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemAttrBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_attr layout tag, naming the tag it found.
        if (!"layout/item_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttrBinding(bindingComponent, view);
    }
}
