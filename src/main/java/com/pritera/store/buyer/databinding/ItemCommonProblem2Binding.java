/*
 * Binds a CommonProblem2 to a layout whose only bound view is the title text. setProblem marks bit
 * 0x1 and invalidateAll marks bit 0x2, and executeBindings writes problem.title whenever either
 * bit is set. tvText and rvProblems are found by id and handed to callers through public fields;
 * this class puts no data into them.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.CommonProblem2;

public class ItemCommonProblem2Binding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps the text view and the RecyclerView to slots 2 and 3, found by id with their tags kept.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout layoutRoot;
    private final TextView tvTitle;
    public final RecyclerView rvProblems;
    public final TextView tvText;
    private CommonProblem2 problem;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    public ItemCommonProblem2Binding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Uses 4 slots: 0 is the root, 1 is the tagged title view, and 2–3 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ItemCommonProblem2Binding.includes, ItemCommonProblem2Binding.viewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag((Object) null);
        this.rvProblems = (RecyclerView) bindings[3];
        this.tvText = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks bit 0x1 under the lock and notifies with id 5, the same id setVariable routes here.
     */
    public void setProblem(final CommonProblem2 problem) {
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
            // Bit 0x2 falls inside mask 0x3, so the title is rewritten even before any problem is
            // set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 5 is handled; a value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setProblem((CommonProblem2) variable);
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
        String tvTitleAndroidTextProblemTitle = null;
        synchronized (this) {
            // Reads and clears the flags atomically with respect to the setters, which take the
            // same lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CommonProblem2 problem = this.problem;
        // A null problem leaves the title null, which clears the view instead of keeping the
        // previous row's title.
        if ((dirtyFlags & 0x3L) != 0x0L && problem != null) {
            tvTitleAndroidTextProblemTitle = problem.title;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidTextProblemTitle);
        }
    }

    public static ItemCommonProblem2Binding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the item_common_problem2 layout root.
        if (!"layout/item_common_problem2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonProblem2Binding(bindingComponent, view);
    }
}
