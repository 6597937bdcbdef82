/*
 * Binds the pop_edit_address layout and exposes its three TextViews: editAddress, deleteAddress
 * and cancel. No variables or observed fields exist. After the constructor maps the views and
 * calls invalidateAll, the scheduled executeBindings only clears the dirty flag.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class PopEditAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the mapped array: editAddress 1, deleteAddress 2, cancel 3. Slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editAddress, 1);
        sViewsWithIds.put(R.id.deleteAddress, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }
    private final LinearLayout rootLayout;
    public final TextView editAddress;
    public final TextView deleteAddress;
    public final TextView cancel;
    private long mDirtyFlags = -1;

    public PopEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast index must match the slot assigned in sViewsWithIds above.
        this.editAddress = (TextView) bindings[1];
        this.deleteAddress = (TextView) bindings[2];
        this.cancel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static PopEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag throws instead of being bound.
        if (!"layout/pop_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopEditAddressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
