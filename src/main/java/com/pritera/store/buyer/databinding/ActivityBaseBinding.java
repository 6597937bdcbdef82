/*
 * Binds the base activity layout. The constructor pulls seven views out of the inflated tree into
 * fields and schedules a first full bind. The only bindable value is title: setTitle or
 * setVariable stores it, flags it dirty and requests a rebind. executeBindings later copies the
 * title into titleText. The dirty flags are read and cleared under a lock, so a setter running
 * during a bind schedules another pass instead of being lost.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorLinearLayout;
import com.pritera.store.buyer.view.widget.ColorRelativeLayout;

public class ActivityBaseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array that mapBindings returns; slots 0 and 1 have no entry
     * here, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout addView;
    public final FrameLayout contentView;
    public final ColorLinearLayout rootLayout;
    public final TextView titleText;
    public final ColorRelativeLayout titleBar;
    public final View statusBar;
    public final ImageButton toolbarBack;
    private String title;
    /**
     * Dirty bits: 1 means the title changed and 2 means a full rebind. The constructor replaces
     * the -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root, 1 the title text, and 2 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addView = (LinearLayout)bindings[4];
        this.contentView = (FrameLayout)bindings[5];
        this.rootLayout = (ColorLinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.titleBar = (ColorRelativeLayout)bindings[2];
        this.statusBar = (View)bindings[6];
        this.toolbarBack = (ImageButton)bindings[3];
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first bind applies the title even if it was never set.
        this.invalidateAll();
    }


    public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's marker string, so binding a wrong layout
        // fails at once.
        if(!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityBaseBinding(bindingComponent, view);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 17 is the id that setVariable routes to setTitle, so observers of that property hear the
        // change.
        this.notifyPropertyChanged(17);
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

        String title = this.title;
        // Mask 3 covers both bits, so either a title change or a full rebind rewrites the text; a
        // null title is passed through.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Assigns rather than ORs, which drops a pending title bit; the full bit already
            // covers it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Returns false for any id other than 17, so callers can tell the variable was not accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                setTitle((String) variable);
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
        // R.id.toolbar fills slot 2, which becomes the titleBar field.
        ids.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.addView, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.statusBar, 6);
    }
}
