/*
 * Holds a list item with a name text view and a divider line, and binds no variables. The
 * constructor finds both views by id, clears only the root's tag and marks the binding dirty.
 * executeBindings just clears the flags, and setVariable rejects every id.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

/**
 * Item选择自提点地址 2
 */
public class SelectTakeAddress2Binding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.line, 2);
    }

    public final View line;
    public final TextView tvName;
    private final LinearLayout root;
    private long dirtyFlags = -1L;


    public SelectTakeAddress2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, tvName at 1 from R.id.name, and the line at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (View) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // tvName was found by id, so its tag is left as it is, unlike the root's.
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SelectTakeAddress2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null or foreign tag before the constructor runs.
        if (!"layout/item_select_take_address2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectTakeAddress2Binding(bindingComponent, view);
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings; this layout binds no variables, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // 0x1 is the only flag bit here; it keeps hasPendingBindings() true until
            // executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
