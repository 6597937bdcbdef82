/*
 * Wraps a home screen's linear-layout root and exposes its title, swipe refresh layout and
 * recycler view for callers to fill. No values are bound, so the flag methods only track whether
 * the initial pass has run.
 */
package com.pritera.store.buyer.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

/**
 * Holds the title, swipe refresh layout and recycler view. No variables are bound, so executeBindings() only
 * clears the flags.
 */
public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three id-only views take slots 1 to 3, and the root takes slot 0, giving the 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private long dirtyFlags = -1;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below reads a fixed slot. For example, titleText comes from slot 1 because the
        // title id was put at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        // Only the root's tag is reset. The children are found by id and keep their tags.
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A tag other than this layout's marker string, or none at all, throws a RuntimeException
     * instead of binding.
     */
    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy is unused. Zeroing the field is what makes hasPendingBindings() false after the
        // pass.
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

    /**
     * Called once from the constructor, and can be called again to mark a pass as pending.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 initial value. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids exist for this layout, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
