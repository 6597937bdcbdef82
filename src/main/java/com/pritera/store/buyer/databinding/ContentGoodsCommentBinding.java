/*
 * Holds typed references to the goods-comment screen's views: four ColorTextView type buttons, a
 * SwipeRefreshLayout and a RecyclerView, each found by id. No variables or observed fields exist.
 * As a result, setVariable returns false, onFieldChange never marks anything, and executeBindings
 * only resets the dirty flag. This class writes no data to the views; it only exposes them as
 * public fields.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ContentGoodsCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes=null;
    /**
     * Slot numbers match the casts in the constructor. type0 to type3 take slots 1 to 4, the
     * refresh layout takes 5 and the list takes 6, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    private long mDirtyFlags;
    public final RecyclerView recyclerView;
    private final LinearLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ColorTextView type0;
    public final ColorTextView type1;
    public final ColorTextView type2;
    public final ColorTextView type3;

    static {
        sViewsWithIds.put(R.id.type0,1);
        sViewsWithIds.put(R.id.type1,2);
        sViewsWithIds.put(R.id.type2,3);
        sViewsWithIds.put(R.id.type3,4);
        sViewsWithIds.put(R.id.swipeRefreshLayout,5);
        sViewsWithIds.put(R.id.recyclerView,6);
    }

    public ContentGoodsCommentBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView,0);
        this.mDirtyFlags=-1;
        // Seven is one more than the highest id slot, 6, so the array has room for the root at
        // index 0.
        Object[] bindings=mapBindings(bindingComponent,rootView,7,sIncludes,sViewsWithIds);
        this.root=(LinearLayout) bindings[0];
        // The root is reached by its binding tag, which is cleared once read; the other views are
        // found by id and keep their own tags.
        this.root.setTag(null);
        this.recyclerView=(RecyclerView) bindings[6];
        this.swipeRefreshLayout=(SwipeRefreshLayout) bindings[5];
        this.type0=(ColorTextView) bindings[1];
        this.type1=(ColorTextView) bindings[2];
        this.type2=(ColorTextView) bindings[3];
        this.type3=(ColorTextView) bindings[4];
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

    public static ContentGoodsCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's key throws instead of being cast field by field in
        // the constructor.
        if ("layout/content_goods_comment_0".equals(view.getTag())){
            return new ContentGoodsCommentBinding(bindingComponent,view);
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
