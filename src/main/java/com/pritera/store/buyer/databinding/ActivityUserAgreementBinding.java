/*
 * Holds the views of the user-agreement screen, a root RelativeLayout and a WebView, for callers
 * to use directly, and binds no variables. The dirty-flag cycle still runs: the constructor sets
 * bit 0x1 and requests a rebind, and executeBindings only clears the flags, after which
 * hasPendingBindings returns false.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pritera.store.buyer.R;

public class ActivityUserAgreementBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // The WebView takes slot 1; slot 0 is the root layout, whose tag the constructor clears.
        sViewsWithIds.put(R.id.webView, 1);
    }

    public final RelativeLayout rootLayout;

    public final WebView webView;

    private long mDirtyFlags = -1;

    public ActivityUserAgreementBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This layout has no variables, so every ID is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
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

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // No view depends on the flags here; clearing them only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserAgreementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws RuntimeException.
        if (!"layout/activity_user_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAgreementBinding(bindingComponent, view);
    }

}
