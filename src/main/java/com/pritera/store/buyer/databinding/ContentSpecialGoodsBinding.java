/*
 * Wraps a frame-layout root that holds a swipe refresh layout and a recycler view, and exposes the
 * two children so callers can configure them directly. The remaining methods only track whether
 * the one requested pass has run.
 */
package com.pritera.store.buyer.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.store.buyer.R;

/**
 * Holds the root, swipe refresh layout and recycler view. No variables are bound, so executeBindings() only
 * clears the flags.
 */
public class ContentSpecialGoodsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two child ids take slots 1 and 2, and the root takes slot 0, which is why mapBindings
     * gets a size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private long dirtyFlags = -1;
    private final FrameLayout rootFrameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ContentSpecialGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootFrameLayout = (FrameLayout) bindings[0];
        // Only the root's tag is reset. The two children are found by id, not by tag.
        this.rootFrameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects any root whose tag is not this layout's marker string, null included, by throwing
     * instead of returning null.
     */
    public static ContentSpecialGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_special_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSpecialGoodsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is never read. Zeroing the field is the only effect, and that is what
        // makes hasPendingBindings() turn false.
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
            // Overwrites the -1 initial value. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted, so every call returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
