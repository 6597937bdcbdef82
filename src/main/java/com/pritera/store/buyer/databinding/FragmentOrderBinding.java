/*
 * Binds the order list layout and exposes the views the caller works with directly: the
 * empty-state panel, the go-shopping text, the swipe refresh container and the recycler view.
 * There are no bound expressions, so executeBindings only clears the dirty flags set by
 * invalidateAll.
 */
package com.pritera.store.buyer.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.order.OrderFragment;
import com.pritera.store.buyer.view.widget.ColorLinearLayout;

public class FragmentOrderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llt_empty, 1);
        sViewsWithIds.put(R.id.goShopping, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final TextView goShopping;
    public final LinearLayout emptyLayout;
    /**
     * Only bit 0x2 is ever written, by invalidateAll, replacing the -1 start value.
     */
    private long mDirtyFlags = -1L;
    private final ColorLinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private OrderFragment.OrderListFragment handler;

    public FragmentOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0, and slots 1–4 from sViewsWithIds, in the order used by the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.goShopping = (TextView) bindings[2];
        this.emptyLayout = (LinearLayout) bindings[1];
        this.rootLayout = (ColorLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The tag check ensures the view tree matches the slot layout the constructor casts against.
     */
    public static FragmentOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }

    public void setHandler(OrderFragment.OrderListFragment Handler) {
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there is nothing to rebind. After one pass, hasPendingBindings() reports
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the single dirty bit so hasPendingBindings reports true until the next executeBindings
     * clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No variable id is handled, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
