/*
 * Fills a goods comment row from a GoodsComment: buyer avatar, name, creation time, comment text
 * and up to three comment images. Each image view is GONE when its URL is empty, while the row
 * that holds the images follows only the first image. setGoodsComment or setVariable with id 4
 * raises bit 0x1, invalidateAll sets 0x2, and executeBindings handles both under mask 0x3, taking
 * and clearing the flags under the lock first.
 */
package com.pritera.store.buyer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.GoodsComment;

public class ItemGoodsCommentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * textView, commentView and the divider are found by id at slots 9 to 11, so their tags are
     * not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.commentView, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    // views
    public final com.pritera.store.buyer.view.CircleImageView buyerAvatar;
    public final android.widget.TextView commentText;
    public final com.pritera.store.buyer.view.CommentView commentView;
    public final android.view.View divider;
    public final android.widget.LinearLayout commentImagesLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView buyerNameText;
    private final android.widget.TextView createTimeText;
    private final com.pritera.store.buyer.view.QRImageView commentImage1;
    private final com.pritera.store.buyer.view.QRImageView commentImage2;
    private final com.pritera.store.buyer.view.QRImageView commentImage3;
    public final android.widget.TextView textView;
    // variables
    private GoodsComment goodsComment;
    // dirty flags
    private long dirtyFlags = -1L;

    public ItemGoodsCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: indexes 0 to 8 come from layout tags and 9 to 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buyerAvatar = (com.pritera.store.buyer.view.CircleImageView) bindings[1];
        this.buyerAvatar.setTag(null);
        this.commentText = (android.widget.TextView) bindings[4];
        this.commentText.setTag(null);
        this.commentView = (com.pritera.store.buyer.view.CommentView) bindings[10];
        this.divider = (android.view.View) bindings[11];
        this.commentImagesLayout = (android.widget.LinearLayout) bindings[5];
        this.commentImagesLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyerNameText = (android.widget.TextView) bindings[2];
        this.buyerNameText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.commentImage1 = (com.pritera.store.buyer.view.QRImageView) bindings[6];
        this.commentImage1.setTag(null);
        this.commentImage2 = (com.pritera.store.buyer.view.QRImageView) bindings[7];
        this.commentImage2.setTag(null);
        this.commentImage3 = (com.pritera.store.buyer.view.QRImageView) bindings[8];
        this.commentImage3.setTag(null);
        this.textView = (android.widget.TextView) bindings[9];
        // Attaches the binding to the root, then invalidates so the first pass writes every bound
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemGoodsCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included.
        if (!"layout/item_goods_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsCommentBinding(bindingComponent, view);
    }

    /**
     * Writes the field, OR-s bit 0x1 under the lock, and notifies with property id 4, the id
     * setVariable routes here.
     */
    public void setGoodsComment(GoodsComment comment) {
        this.goodsComment = comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String goodsCommentBuyerImg = null;
        boolean stringIsEmptyCommentImg2 = false;
        java.lang.String goodsCommentCommentImg2 = null;
        java.lang.String goodsCommentCreateDt = null;
        com.pritera.store.buyer.model.GoodsComment goodsComment = this.goodsComment;
        java.lang.String goodsCommentCommentText = null;
        boolean stringIsEmptyCommentImg3 = false;
        java.lang.String goodsCommentCommentImg3 = null;
        java.lang.String goodsCommentCommentImg1 = null;
        int stringIsEmptyCommentImg1CommentImages = 0;
        java.lang.String goodsCommentBuyerName = null;
        int commentImage2IsEmptyVISIBLEGONE = 0;
        int androidIntStringIsEmptyCommentImg3CommentImages = 0;
        boolean stringIsEmptyCommentImg1 = false;

        // With a null goodsComment every string stays null, TextUtils.isEmpty(null) is true, and
        // so all three images and the image row become GONE while the texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(goodsComment != null) {
                // read goodsComment.commentText
                goodsCommentCommentText = goodsComment.commentText;
                // read goodsComment.commentImg1
                goodsCommentCommentImg1 = goodsComment.commentImg1;
                // read goodsComment.createDt
                goodsCommentCreateDt = goodsComment.createDt;
                // read goodsComment.buyerImg
                goodsCommentBuyerImg = goodsComment.buyerImg;
                // read goodsComment.commentImg2
                goodsCommentCommentImg2 = goodsComment.commentImg2;
                // read goodsComment.commentImg3
                goodsCommentCommentImg3 = goodsComment.commentImg3;
                // read goodsComment.buyerName
                goodsCommentBuyerName = goodsComment.buyerName;
            }


            // read TextUtils.isEmpty(goodsComment.commentImg1)
            stringIsEmptyCommentImg1 = TextUtils.isEmpty(goodsCommentCommentImg1);
            // read TextUtils.isEmpty(goodsComment.commentImg2)
            stringIsEmptyCommentImg2 = TextUtils.isEmpty(goodsCommentCommentImg2);
            // read TextUtils.isEmpty(goodsComment.commentImg3)
            stringIsEmptyCommentImg3 = TextUtils.isEmpty(goodsCommentCommentImg3);
            // Each emptiness test sets one of a pair of branch bits in the local copy of the flags
            // only.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsEmptyCommentImg1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsEmptyCommentImg2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsEmptyCommentImg3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(goodsComment.commentImg1) ? View.GONE : View.VISIBLE
            stringIsEmptyCommentImg1CommentImages = ((stringIsEmptyCommentImg1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(goodsComment.commentImg2) ? View.GONE : View.VISIBLE
            commentImage2IsEmptyVISIBLEGONE = ((stringIsEmptyCommentImg2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(goodsComment.commentImg3) ? View.GONE : View.VISIBLE
            androidIntStringIsEmptyCommentImg3CommentImages = (stringIsEmptyCommentImg3) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Every view in this block is written on each pass where bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is loaded with ImageLoader.loadImage, while the comment images use
            // loadGoodsImage.
            com.pritera.store.buyer.util.ImageLoader.loadImage(this.buyerAvatar, goodsCommentBuyerImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, goodsCommentCommentText);
            // The image row takes the first image's visibility. Example: commentImg1 empty and
            // commentImg2 set leaves image 2 VISIBLE inside a row that is GONE, so nothing shows;
            // commentImg1 set and the others empty shows the row with only image 1.
            this.commentImagesLayout.setVisibility(stringIsEmptyCommentImg1CommentImages);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyerNameText, goodsCommentBuyerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, goodsCommentCreateDt);
            this.commentImage1.setVisibility(stringIsEmptyCommentImg1CommentImages);
            // The load call runs even when the URL is empty and the view is GONE, so each image
            // view is handed the current URL on every pass.
            com.pritera.store.buyer.util.ImageLoader.loadGoodsImage(this.commentImage1, goodsCommentCommentImg1);
            this.commentImage2.setVisibility(commentImage2IsEmptyVISIBLEGONE);
            com.pritera.store.buyer.util.ImageLoader.loadGoodsImage(this.commentImage2, goodsCommentCommentImg2);
            this.commentImage3.setVisibility(androidIntStringIsEmptyCommentImg3CommentImages);
            com.pritera.store.buyer.util.ImageLoader.loadGoodsImage(this.commentImage3, goodsCommentCommentImg3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the initial -1.
            return dirtyFlags != 0;
        }
    }


    /**
     * Overwrites the flags with 0x2, inside the 0x3 mask, so every view is rewritten on the next
     * pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is accepted; other ids return false and leave the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setGoodsComment((GoodsComment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
