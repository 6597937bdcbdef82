/*
 * Holds typed references to the views of the content_feedback layout: two EditText fields and a
 * TextView, each found by id through sViewsWithIds. No variables or observed fields exist. As a
 * result, setVariable rejects every id, onFieldChange never marks anything, and executeBindings
 * only clears the dirty bit that invalidateAll sets.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class ContentFeedbackBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes=null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
     * layout, so the id slots start at 1 and the constructor asks for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    public final EditText content;
    private long mDirtyFlags;
    public final EditText phone;
    private final LinearLayout root;
    public final TextView submit;

    static {
        sViewsWithIds.put(R.id.content,1);
        sViewsWithIds.put(R.id.phone,2);
        sViewsWithIds.put(R.id.submit,3);
    }

    public ContentFeedbackBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView,0);
        // All bits are set while the views are mapped; invalidateAll at the end of the constructor
        // then narrows the value to the single bit 1.
        this.mDirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent,rootView,4,sIncludes,sViewsWithIds);
        this.content=(EditText) bindings[1];
        this.root=(LinearLayout) bindings[0];
        this.root.setTag(null);
        this.phone=(EditText) bindings[2];
        this.submit=(TextView) bindings[3];
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags!=0){
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags=1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ContentFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's key, so the casts in the constructor run
        // only on this layout's views. Any other tag, including null, throws a RuntimeException
        // with the tag in its message.
        if ("layout/content_feedback_0".equals(view.getTag())){
            return new ContentFeedbackBinding(bindingComponent,view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            long dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
    }
}
