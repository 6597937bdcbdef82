/*
 * Binds the address-picking layout and connects its search text, locate button and add button to a
 * SelectTakeAddressActions handler. setHandler stores the handler and marks it dirty.
 * executeBindings then wraps the handler in three small click listeners and installs them, reusing
 * the listener instances across binds. Without a handler every listener stays null, which clears
 * the views' click listeners. The two RecyclerViews are only exposed as fields for the caller to
 * fill.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.home.SelectTakeAddressActivity;

public class ContentSelectTakeAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView myAddressList;
    public final RecyclerView nearbyAddressList;
    private SelectTakeAddressActivity.SelectTakeAddressActions handler;
    /**
     * These listeners are cached across binds, so a rebind updates their handler instead of
     * allocating new ones.
     */
    private SearchClickListener searchListener;
    private LocateClickListener locateListener;
    private AddClickListener addListener;
    private final LinearLayout rootLayout;
    private final TextView searchText;
    private final Button locateButton;
    private final Button addButton;
    private long mDirtyFlags = -1L;

    public ContentSelectTakeAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the search text, 2 and 3 the buttons, and 4 and 5 the
        // RecyclerViews from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.searchText = (TextView)bindings[1];
        this.searchText.setTag((Object)null);
        this.locateButton = (Button)bindings[2];
        this.locateButton.setTag((Object)null);
        this.addButton = (Button)bindings[3];
        this.addButton.setTag((Object)null);
        this.myAddressList = (RecyclerView)bindings[4];
        this.nearbyAddressList = (RecyclerView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }


    public static ContentSelectTakeAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/content_select_take_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContentSelectTakeAddressBinding(bindingComponent, view);
        }
    }

    public void setHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 1 marks the handler; bit 2 is the full rebind set by invalidateAll.
            this.mDirtyFlags |= 1L;
        }

        // 11 is the id that setVariable routes to setHandler.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectTakeAddressActivity.SelectTakeAddressActions handler = this.handler;
        LocateClickListener locateClick = null;
        AddClickListener addClick = null;
        SearchClickListener searchClick = null;
        // Mask 3 is true for a handler change or a full rebind. With a null handler this block is
        // skipped and all three locals stay null.
        if((dirtyFlags & 3L) != 0L && handler != null) {
            if(this.searchListener == null) {
                searchClick = new SearchClickListener();
                this.searchListener = searchClick;
            } else {
                searchClick = this.searchListener;
            }

            // withHandler returns the same object for a non-null handler, so this only updates the
            // cached listener's handler.
            searchClick = searchClick.withHandler(handler);
            if(this.locateListener == null) {
                locateClick = new LocateClickListener();
                this.locateListener = locateClick;
            } else {
                locateClick = this.locateListener;
            }

            locateClick = locateClick.withHandler(handler);
            if(this.addListener == null) {
                addClick = new AddClickListener();
                this.addListener = addClick;
            } else {
                addClick = this.addListener;
            }

            addClick = addClick.withHandler(handler);
        }

        // Wiring: searchText calls onSearchClick, locateButton calls onLocateClick and addButton
        // calls onAddClick.
        if((dirtyFlags & 3L) != 0L) {
            // Runs even when the handler is null, so setting the handler to null detaches all
            // three click actions.
            this.searchText.setOnClickListener(searchClick);
            this.locateButton.setOnClickListener(locateClick);
            this.addButton.setOnClickListener(addClick);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags, including the constructor's starting -1, with the full-rebind
            // bit alone.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setHandler((SelectTakeAddressActivity.SelectTakeAddressActions) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.recyclerView_myAddress, 4);
        sViewsWithIds.put(R.id.recyclerView_nearbyAddress, 5);
    }

    /**
     * Forwards a click to onAddClick of the handler last passed to withHandler.
     */
    public static class AddClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        /**
         * Returns null for a null handler, so the view receives no listener at all.
         */
        public AddClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onAddClick(arg0);
        }
    }

    /**
     * Forwards a click to onLocateClick, with the same null rule in withHandler.
     */
    public static class LocateClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        public LocateClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onLocateClick(arg0);
        }
    }

    /**
     * Forwards a click to onSearchClick, with the same null rule in withHandler.
     */
    public static class SearchClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        public SearchClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSearchClick(arg0);
        }
    }
}
