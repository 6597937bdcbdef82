/*
 * Binds a CommonProblem's name into the single text view of a list row. setProblem marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings copies and clears the flags under the lock and,
 * if either bit was set, writes problem.name, or null when no problem is set. The constructor's
 * invalidateAll makes the first pass run even without a problem.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.model.CommonProblem;

public class ItemCommonProblemBinding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    /**
     * Null because both views are found through their binding tags; no view is looked up by id.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout layoutRoot;
    private final TextView tvName;
    private CommonProblem problem;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    public ItemCommonProblemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Uses 2 slots: the root at 0 and the name view at 1, and both tags are cleared
        // afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ItemCommonProblemBinding.includes, ItemCommonProblemBinding.viewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks bit 0x1 under the lock; the notify id 5 is the one setVariable matches.
     */
    public void setProblem(final CommonProblem problem) {
        this.problem = problem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so the name view is refreshed on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 5 is handled; a value that is not a CommonProblem throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setProblem((CommonProblem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tvNameAndroidTextProblemName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CommonProblem problem = this.problem;
        // A null problem leaves the name null, so the view is cleared rather than left with stale
        // text.
        if ((dirtyFlags & 0x3L) != 0x0L && problem != null) {
            tvNameAndroidTextProblemName = problem.name;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvName, tvNameAndroidTextProblemName);
        }
    }

    public static ItemCommonProblemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the item_common_problem layout root.
        if (!"layout/item_common_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonProblemBinding(bindingComponent, view);
    }
}
