/*
 * Holds the views of an order-review goods row that has no bound variables: a goods name and two
 * groups, each made of a layout, an icon and a text. Callers populate and wire these up directly.
 * All seven child views are found by id, and only the root is mapped without one, so only the
 * root's tag is cleared. executeBindings writes nothing; it only resets the pending flag that
 * invalidateAll sets.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class OrderCommentGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView goodsName;
    private final LinearLayout rootLayout;
    public final ImageView goodIcon;
    public final LinearLayout goodLayout;
    public final TextView goodText;
    public final ImageView badIcon;
    public final LinearLayout badLayout;
    public final TextView badText;
    /**
     * Only bit 1 is used, and invalidateAll is what sets it.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Field names differ from these ids. goodLayout, goodIcon and goodText hold the praise
        // views, and the bad fields hold the tread views, at the indexes listed here.
        sViewsWithIds.put(R.id.goodsName, 1);
        sViewsWithIds.put(R.id.praiseLayout, 2);
        sViewsWithIds.put(R.id.praiseImage, 3);
        sViewsWithIds.put(R.id.praiseText, 4);
        sViewsWithIds.put(R.id.treadLayout, 5);
        sViewsWithIds.put(R.id.treadImage, 6);
        sViewsWithIds.put(R.id.treadText, 7);
    }

    public OrderCommentGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root at index 0 plus the seven id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.goodsName = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodIcon = (ImageView) bindings[3];
        this.goodLayout = (LinearLayout) bindings[2];
        this.goodText = (TextView) bindings[4];
        this.badIcon = (ImageView) bindings[6];
        this.badLayout = (LinearLayout) bindings[5];
        this.badText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderCommentGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout key, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/item_order_comment_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCommentGoodsItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting the flag is the whole pass. hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused and the caller gets false.
        return false;
    }
}
