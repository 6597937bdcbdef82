/*
 * Binds the content_merchants_settled layout, which holds only a root LinearLayout and has no
 * variables or expressions. bind checks the root tag and then builds the binding. The constructor
 * maps the one view and schedules a rebind. executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ContentMerchantsSettledBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (every bit set) so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ContentMerchantsSettledBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no ids listed, mapBindings fills a one-slot array whose slot 0 is the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has already served bind's check, and it is cleared before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Only a view tagged with this layout's name is accepted; any other tag, null included,
     * throws.
     */
    public static ContentMerchantsSettledBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/content_merchants_settled_0".equals(view.getTag())) {
            return new ContentMerchantsSettledBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
