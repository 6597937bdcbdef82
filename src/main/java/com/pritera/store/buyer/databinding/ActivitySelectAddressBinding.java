/*
 * Binds the select-address screen: it finds the root, the add row, its icon and a RecyclerView,
 * and attaches a click listener that forwards taps on the add row to a
 * SelectAddressActivity.SelectAddressClickHandler. setHandler stores the handler, sets bit 0x1 and
 * requests a rebind. executeBindings then reads and clears the flags under the lock and updates
 * the listener. invalidateAll uses bit 0x2 instead, and either bit triggers the same work.
 */
package com.pritera.store.buyer.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.order.SelectAddressActivity;

public class ActivitySelectAddressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // ic_add takes slot 2 and recyclerView slot 3; slots 0 and 1 are the root and the add row.
        sViewsWithIds.put(R.id.ic_add, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final ImageView ivAdd;

    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    private final LinearLayout addLayout;

    private SelectAddressActivity.SelectAddressClickHandler handler;

    /**
     * Created lazily on the first bind that has a handler, and reused afterwards.
     */
    private SelectAddressClickListener listener;

    // 0x1: handler changed, 0x2: rebind everything
    private long mDirtyFlags = -1;

    public ActivitySelectAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAdd = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addLayout = (LinearLayout) bindings[1];
        this.addLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Ensures a first bind runs; if no handler has been set, that bind leaves the add row
        // without a listener.
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setHandler((SelectAddressActivity.SelectAddressClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x1, which alone passes the 0x3 mask in executeBindings.
     */
    public void setHandler(
            final SelectAddressActivity.SelectAddressClickHandler Handler) {

        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter that runs during binding marks
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SelectAddressActivity.SelectAddressClickHandler Handler = this.handler;
        SelectAddressClickListener addClick = null;

        // 0x3 is a handler change (0x1) or a full rebind (0x2); with a null handler addClick stays
        // null and the row's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if(Handler != null) {
                addClick = (((listener == null) ? (listener = new SelectAddressClickListener()) : listener).setHandler(Handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addLayout.setOnClickListener(addClick);
        }
    }
    // Listener Stub Implementations
    public static class SelectAddressClickListener implements android.view.View.OnClickListener{
        private SelectAddressActivity.SelectAddressClickHandler handler;
        public SelectAddressClickListener setHandler(SelectAddressActivity.SelectAddressClickHandler value) {
            this.handler = value;
            // A null value returns null, so no listener is attached when the handler is missing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onAddClick(arg0); 
        }
    }
    public static ActivitySelectAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, throwing RuntimeException.
        if (!"layout/activity_select_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectAddressBinding(bindingComponent, view);
    }

}
