/*
 * Binds one search-history list item to a SearchHistory record and shows its keyword in a single
 * text view. setSearchHistory and invalidateAll set a bit in dirtyFlags under the lock and request
 * a rebind. executeBindings copies and clears the flags and, if bit 0x1 or 0x2 was set, reads the
 * keyword through realmGet$keyWord and writes it. No views are looked up by id, so sViewsWithIds
 * is null.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.db.SearchHistory;

/**
 * 搜索历史
 */
public class SearchHistoryBinding extends android.databinding.ViewDataBinding {

    private final LinearLayout root;
    private final TextView tvKeyWord;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private SearchHistory searchHistory;
    private long dirtyFlags = -1L;

    public SearchHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the keyword view at 1, and both have their lookup tags
        // cleared once they are held in fields.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvKeyWord = (TextView) bindings[1];
        this.tvKeyWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is cast.
        if (!"layout/item_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHistoryBinding(bindingComponent, view);
    }

    public void setSearchHistory(SearchHistory searchHistory) {
        this.searchHistory = searchHistory;
        synchronized (this) {
            // Bit 0x1 is the history entry and 0x2 is invalidate-all, together the 0x3 mask in
            // executeBindings().
            dirtyFlags |= 0x1L;
        }
        // Id 8 matches the case in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String searchHistoryKeyWord = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchHistory searchHistory = this.searchHistory;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves the keyword null, which empties the text view.
            if (searchHistory != null) {
                searchHistoryKeyWord = searchHistory.realmGet$keyWord();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyWord, searchHistoryKeyWord);
        }
    }

    // whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any id other than 8 returns false; a value that is not a SearchHistory throws
            // ClassCastException.
            case 8 :
                setSearchHistory((SearchHistory) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
