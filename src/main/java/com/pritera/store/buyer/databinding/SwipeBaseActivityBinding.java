/*
 * Binds a base activity layout made of a toolbar, a swipe-to-refresh container and content areas,
 * where the only bound value is the toolbar title string. The back button, refresh layout, content
 * frame and other views are exposed as public fields for the activity to fill and control.
 * setToolbarTitle or setVariable stores the title and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings reads and clears these bits under the lock, then writes the title text. The
 * title is a plain String, not a model object, so it is read without a null check on any holder.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorLinearLayout;
import com.pritera.store.buyer.view.widget.ColorRelativeLayout;

public class SwipeBaseActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final View appBar;
    public final LinearLayout addViewLayout;
    public final FrameLayout contentView;
    public final ColorLinearLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ColorRelativeLayout toolbar;
    public final ImageButton toolbarBackButton;
    public final TextView toolbarTitleView;
    private String toolbarTitle;
    /**
     * Bit 1 marks a new title and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this starting value.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Indexes 2 to 7 are found by id, and 0 and 1 come from binding tags, so the array size
        // passed below must stay 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.addView, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.appBar, 7);
    }

    public SwipeBaseActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addViewLayout = (LinearLayout) bindings[4];
        this.contentView = (FrameLayout) bindings[6];
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.rootLayout = (ColorLinearLayout) bindings[0];
        // Only the two views mapped without an id entry, the root and the title text, have their
        // tags cleared. The id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.toolbarTitleView = (TextView) bindings[1];
        this.toolbarTitleView.setTag(null);
        this.toolbar = (ColorRelativeLayout) bindings[2];
        this.toolbarBackButton = (ImageButton) bindings[3];
        this.appBar = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static SwipeBaseActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout key. A null or different tag throws before any
        // cast in the constructor.
        if (!"layout/activity_base_swipe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SwipeBaseActivityBinding(bindingComponent, view);
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            // The bit is set under the lock so a reset running at the same time in executeBindings
            // cannot drop it.
            this.dirtyFlags |= 1;
        }
        // Id 17 is the same one setVariable accepts for the title.
        notifyPropertyChanged(17);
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
            // Reading and zeroing together means a title set during this pass raises bit 1 again
            // and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String toolbarTitle = this.toolbarTitle;
        // A null title reaches the view as null. The title is passed on whenever bit 1 or 2 is
        // set, because this class keeps no old value to compare against.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitleView, toolbarTitle);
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
            // Bit 2 alone passes the mask 3 test, so the next pass writes the title again.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                // A value that is not a String throws ClassCastException. Other ids return false
                // and leave the title as it was.
                setToolbarTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
