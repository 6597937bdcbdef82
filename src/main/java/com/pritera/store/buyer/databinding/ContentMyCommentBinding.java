/*
 * Binds the content_my_comment layout and fills its nickname text view from a User variable. The
 * avatar, total count, refresh container and list are exposed for other code. setUser, or
 * setVariable with id 5, stores the user, marks bit 1 dirty and schedules a rebind.
 * executeBindings then copies user.nickName into the text view, or null when no user is set. The
 * dirty flags shared by callers and the rebind pass are read and written under the binding's lock.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.view.CircleImageView;

public class ContentMyCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView circleImageView;
    private long dirtyFlags = -1;
    private final TextView nickName;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView totalCount;
    private User user;

    static {
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.totalCount, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ContentMyCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.circleImageView = (CircleImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nickName has no entry in the id table; it lands in slot 1 because of its binding tag,
        // which is cleared once mapped.
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.totalCount = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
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
            // Bit 2 is kept apart from bit 1, which setUser uses, so a full rebind can be told
            // from a user change; either one matches the mask 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 5 is the user variable; any other id returns false so the caller knows the value
            // was not taken.
            case 5 :
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(User user) {
        // The user is stored before bit 1 is set under the lock, so a rebind that picks up the
        // flag also reads this user.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells listeners of this binding that property 5 changed, then schedules the view update.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared in one locked step, so a setUser during the pass sets
            // fresh bits and requests another rebind rather than being lost.
            this.dirtyFlags = 0;
        }
        User user = this.user;
        // bit 1: user changed, bit 2: full rebind
        if (!((dirtyFlags & 3) == 0 || user == null)) {
            str = user.nickName;
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs even when str is null, so clearing the user also empties the shown nickname.
            TextViewBindingAdapter.setText(this.nickName, str);
        }
    }

    public static ContentMyCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws.
        if ("layout/content_my_comment_0".equals(view.getTag())) {
            return new ContentMyCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
