/*
 * Holds a category screen with a toolbar, title, swipe refresh layout, expandable list and product
 * list, and binds one handler to the action text's clicks. setHandler() stores the handler and
 * requests a rebind. executeBindings() then wraps it in a listener object reused by this binding
 * and sets that listener, or null, on the action text.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.category.CategoryFragment;
import com.pritera.store.buyer.view.CategoryExpandableListView;
import com.pritera.store.buyer.view.CategorySwipeRefreshLayout;
import com.pritera.store.buyer.view.widget.ColorRelativeLayout;

/**
 * Binds a handler to the action text's click listener. setHandler sets bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings() acts on either (mask 0x3).
 */
public class FragmentCategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six id-only views fill slots 2 to 7. Slot 1 is the action text, found by its binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.expandableListView, 6);
        sViewsWithIds.put(R.id.recycler_product, 7);
    }
    // views
    public final CategoryExpandableListView expandableListView;
    public final TextView actionText;
    public final View divider;
    private final LinearLayout rootLayout;
    public final RecyclerView productRecyclerView;
    public final CategorySwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    public final ColorRelativeLayout toolbar;
    // variables
    private SearchClickListener clickListener;
    private CategoryFragment.SearchClickHandler handler;
    private long dirtyFlags = -1;

    public FragmentCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 8 covers slots 0 to 7: the root, the action text and the six id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.expandableListView = (CategoryExpandableListView) bindings[6];
        // The action text is the only child with a binding expression, so it is the only child
        // besides the root whose tag is reset.
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.divider = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productRecyclerView = (RecyclerView) bindings[7];
        this.swipeRefreshLayout = (CategorySwipeRefreshLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
        this.toolbar = (ColorRelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }

    /**
     * Property id 11 matches setVariable's case 11. Passing null clears the click listener on the
     * next pass.
     */
    public void setHandler(CategoryFragment.SearchClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryFragment.SearchClickHandler handler = this.handler;
        SearchClickListener searchClick = null;

        // The listener is created lazily the first time a non-null handler is bound, then reused
        // on later passes. Only its stored handler changes, so views never receive a second
        // listener instance.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            SearchClickListener listener;
            if (clickListener == null) {
                listener = new SearchClickListener();
                clickListener = listener;
            } else {
                listener = clickListener;
            }
            // setValue returns the listener itself for a non-null handler, so searchClick ends up
            // being the shared instance.
            searchClick = listener.setValue(handler);
        }
        // When the handler is null, searchClick stays null here and the click listener is removed
        // from the action text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(searchClick);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private CategoryFragment.SearchClickHandler value;
        /**
         * Returns null for a null handler so the caller can set a null listener directly, and
         * returns this for a non-null one.
         */
        public SearchClickListener setValue(CategoryFragment.SearchClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 alone satisfies mask 0x3, so the constructor's pass runs the listener branch even
     * before any handler is set.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 11 is handled. Other ids return false, and a non-handler value throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setHandler((CategoryFragment.SearchClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
