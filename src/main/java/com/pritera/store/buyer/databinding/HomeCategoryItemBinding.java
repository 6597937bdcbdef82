/*
 * Binds a category row layout to a Category model, showing only its categoryName in one text view
 * and exposing the other child views as public fields. The constructor maps the layout's views
 * into an index array, marks everything dirty and schedules a first pass. setCategory or
 * setVariable stores the model, sets bit 1 of dirtyFlags and requests a rebind. executeBindings
 * then takes the flags under the object's lock, resets them, and writes the name when bit 1 (new
 * model) or bit 2 (full invalidation) is set. dirtyFlags is the state shared between the setter
 * and the binding pass.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Category;

public class HomeCategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView contentText;
    public final ImageView goodsPic;
    public final LinearLayout itemContent;
    private final LinearLayout rootLayout;
    private final TextView categoryNameText;
    private Category category;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this starting value with 2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Only these three views are looked up by id. Indexes 0 and 1 are assigned without an id
        // entry, so the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content, 2);
        sViewsWithIds.put(R.id.goodsPic, 3);
        sViewsWithIds.put(R.id.divided_line, 4);
    }

    public HomeCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[4];
        this.goodsPic = (ImageView) bindings[3];
        this.itemContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views mapped without an id entry have their tags cleared after mapping. Id-mapped views
        // such as contentText and goodsPic keep their tags.
        this.rootLayout.setTag(null);
        this.categoryNameText = (TextView) bindings[1];
        this.categoryNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HomeCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout key. A view from another layout, or one with a
        // null tag, is rejected here before any cast in the constructor can fail.
        if (!"layout/item_home_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCategoryItemBinding(bindingComponent, view);
    }

    public void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            // The flag is set under the lock so that a concurrent reset in executeBindings cannot
            // lose it.
            this.dirtyFlags |= 1;
        }
        // This id is the same one setVariable dispatches on, so both routes report the change
        // under one id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A setter that runs after this
            // point sets bit 1 again and gets a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        String categoryCategoryName = null;
        // Mask 3 covers both bits, so either a new model or invalidateAll refreshes the text. A
        // null category leaves categoryCategoryName null, and null is what goes to the view.
        if ((dirtyFlags & 3) != 0) {
            if (category != null) {
                categoryCategoryName = category.categoryName;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.categoryNameText, categoryCategoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 2 alone passes the mask 3 test and forces
            // every binding to be rewritten.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout. A value of the wrong type throws ClassCastException here.
            case 7 :
                setCategory((Category) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
