/*
 * Binds the content_search_goods layout and exposes the keyword edit box, delete icon, search
 * button, refresh container and list. The layout includes the search-history layout as a nested
 * binding inside a FrameLayout. The outer binding owns the nested one: invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it, so both are refreshed together.
 * A change reported by the nested binding sets bit 1 and returns true, which makes this binding
 * rebind as well. No variables are bound here, so setVariable rejects every id.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class ContentSearchGoodsBinding extends ViewDataBinding {
    /**
     * Eight slots in total; the include table tells mapBindings which slot receives the included
     * layout's binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView deleteKeyWord;
    private long dirtyFlags = -1;
    public final SearchHistoryLayoutBinding layoutSearchHistory;
    public final EditText keyWordEdit;
    private final LinearLayout rootLayout;
    private final FrameLayout searchHistoryContainer;
    public final RecyclerView recyclerView;
    public final TextView searchButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // The include sits inside the view at slot 1 (the FrameLayout) and its binding goes to
        // slot 2; slots 3 to 7 then go to the ids below.
        sIncludes.setIncludes(1, new String[]{"layout_search_history"}, new int[]{2}, new int[]{R.layout.layout_search_history});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyWordEdt, 3);
        sViewsWithIds.put(R.id.deletKeyWord, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ContentSearchGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, index 0, which is the nested binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.deleteKeyWord = (ImageView) bindings[4];
        this.layoutSearchHistory = (SearchHistoryLayoutBinding) bindings[2];
        // Registers the nested binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutSearchHistory);
        this.keyWordEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchHistoryContainer = (FrameLayout) bindings[1];
        this.searchHistoryContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.searchButton = (TextView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so a caller waiting on this
        // binding also waits for the history layout.
        if (this.layoutSearchHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is set only by a nested-binding change.
            this.dirtyFlags = 2;
        }
        // The nested binding is invalidated first, so the single rebind requested next refreshes
        // both layouts.
        this.layoutSearchHistory.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    private boolean onLayoutSearchHistoryChange(SearchHistoryLayoutBinding LayoutSearchHistory, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onLayoutSearchHistoryChange((SearchHistoryLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This layout binds nothing itself; the pass exists to run the nested binding's pending
        // updates.
        executeBindingsOn(this.layoutSearchHistory);
    }

    public static ContentSearchGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws.
        if ("layout/content_search_goods_0".equals(view.getTag())) {
            return new ContentSearchGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
