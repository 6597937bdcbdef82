/*
 * Wraps a linear-layout root with a single radio button, which it exposes for callers to set up.
 * The flag methods only record whether the initial pass is still pending.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.pritera.store.buyer.R;

/**
 * Exposes only the radio button. Nothing is bound, so executeBindings() just clears the flags.
 */
public class ContentSplashBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final RadioButton radioButton;
    private final LinearLayout rootLayout;
    static {
        // The radio button is the only id-only view, in slot 1. The root fills slot 0, giving the
        // size of 2 passed below.
        sViewsWithIds.put(R.id.radioButton, 1);
    }

    public ContentSplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below expect a LinearLayout in slot 0 and a RadioButton in slot 1. A layout
        // with different view types would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binding fails with a RuntimeException unless the view's tag is exactly this layout's marker
     * string.
     */
    public static ContentSplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSplashBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the zeroing of the field matters: it ends the pending state set by invalidateAll().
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
            // Overwrites the -1 initial value, leaving one pending bit for hasPendingBindings() to report.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No ids are handled, so callers always get false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
