/*
 * Shows a goods name and either a positive or a negative icon for a GoodsComment, read through its
 * getters. No id map is supplied, so every child view comes from the mapBindings index array.
 * setGoodsComment or setVariable stores the comment and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears those flags under the lock, turns the evaluation status into a
 * visibility for each icon, and writes the name and both visibilities together.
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

import com.pritera.store.buyer.model.GoodsComment;

public class MyCommentListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final ImageView negativeImage;
    private final ImageView positiveImage;
    public final TextView goodsName;
    private GoodsComment goodsComment;
    /**
     * Bit 1 marks a new comment and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this starting value.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // With no id map, mapBindings resolves all four views without ids, and each of them has
        // its tag cleared below.
        sViewsWithIds = null;
    }

    public MyCommentListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsName = (TextView) bindings[3];
        this.goodsName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveImage = (ImageView) bindings[1];
        this.positiveImage.setTag(null);
        this.negativeImage = (ImageView) bindings[2];
        this.negativeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyCommentListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout key. A null or different tag throws a
        // RuntimeException.
        if (!"layout/item_list_my_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCommentListItemBinding(bindingComponent, view);
    }

    public void setGoodsComment(GoodsComment goodsComment) {
        this.goodsComment = goodsComment;
        synchronized (this) {
            // The bit is set under the lock so the reset in executeBindings cannot swallow it.
            this.dirtyFlags |= 1;
        }
        // Id 5 matches the case in setVariable.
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
        synchronized (this) {
            // Snapshot and reset under one lock. A comment set later raises bit 1 again and gets
            // its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String goodsCommentGoodsName = null;
        // Defaults to 0, so a null comment shows the negative icon and an empty name.
        int goodsCommentEvaluationStatus = 0;
        int positiveImageVisibility = 0;
        int negativeImageVisibility = 0;
        GoodsComment goodsComment = this.goodsComment;
        // Mask 3 is true after a new comment or after invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            if (goodsComment != null) {
                goodsCommentGoodsName = goodsComment.getGoodsName();
                goodsCommentEvaluationStatus = goodsComment.getEvaluationStatus();
            }
            // Status 1 (good) shows positiveImage and status 0 (bad) shows negativeImage. Any other
            // value hides both.
            boolean goodsCommentEvaluationStatusEquals1 = goodsCommentEvaluationStatus == 1;
            boolean goodsCommentEvaluationStatusEquals0 = goodsCommentEvaluationStatus == 0;
            if ((dirtyFlags & 3) != 0) {
                if (goodsCommentEvaluationStatusEquals1) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (goodsCommentEvaluationStatusEquals0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Status 1 gives VISIBLE and GONE, status 0
            // gives GONE and VISIBLE, and status 2 gives GONE for both.
            positiveImageVisibility = goodsCommentEvaluationStatusEquals1 ? 0 : 8;
            negativeImageVisibility = goodsCommentEvaluationStatusEquals0 ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            // The name and both visibilities are written in one block, so the icons always belong
            // to the name beside them.
            TextViewBindingAdapter.setText(this.goodsName, goodsCommentGoodsName);
            this.positiveImage.setVisibility(positiveImageVisibility);
            this.negativeImage.setVisibility(negativeImageVisibility);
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
            // Bit 2 alone passes the mask 3 test, forcing all three views to be rewritten.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                // A value that is not a GoodsComment throws ClassCastException. Any other id
                // returns false.
                setGoodsComment((GoodsComment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
