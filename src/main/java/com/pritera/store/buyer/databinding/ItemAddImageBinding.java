package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.store.buyer.R;

/**
 * Binding for item_add_image with no bound expressions. imageView and deleteButton are exposed for the
 * caller to wire up, and bit 1, set by invalidateAll, is the only dirty bit.
 */
public class ItemAddImageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addImage, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }

    public final ImageView imageView;
    public final ImageView deleteButton;
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public ItemAddImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, imageView at 1, deleteButton at 2. The last two come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.deleteButton = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAddImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without a tag fails this check and throws, since the literal is the receiver.
        if (!"layout/item_add_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddImageBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there is nothing to rebind. After one pass, hasPendingBindings() reports
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
