/*
 * Fills a review row from a MyComment model: shop name, buyer name and avatar, creation date,
 * comment text and up to three comment images. Other children, such as the comment view, item list
 * and edit controls, are exposed for callers. Setting the model flags bit 1 and invalidateAll sets
 * bit 2. executeBindings consumes both bits under the lock, derives each image's visibility from
 * whether its URL string is empty, then pushes text, images and visibility to the views in one
 * block. The avatar loads through ImageLoader.loadImage and the three comment images through
 * loadGoodsImage.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.view.CircleImageView;
import com.pritera.store.buyer.view.CommentView;
import com.pritera.store.buyer.view.QRImageView;

public class MyCommentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CircleImageView buyerAvatar;
    public final QRImageView commentImage1;
    public final QRImageView commentImage2;
    public final QRImageView commentImage3;
    public final CommentView commentView;
    public final LinearLayout imageRow;
    public final TextView editButton;
    public final ImageView editMyComment;
    public final RecyclerView itemRecyclerView;
    public final View line;
    private final LinearLayout rootLayout;
    public final TextView buyerName;
    public final TextView commentText;
    private final TextView createDate;
    public final TextView shopName;
    public final TextView title;
    private MyComment myComment;
    /**
     * Bit 1 marks a new comment and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this starting value.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Six views are looked up by id at indexes 10 to 15. Indexes 0 to 9 have no id entry,
        // which is why the array size is 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.commentView, 11);
        sViewsWithIds.put(R.id.itemRecyclerView, 12);
        sViewsWithIds.put(R.id.editMyComment, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.edit, 15);
    }

    public MyCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.buyerAvatar = (CircleImageView) bindings[2];
        // Views that show model data are mapped without an id entry and have their tags cleared.
        // The id-mapped views, such as title and commentView, keep their tags.
        this.buyerAvatar.setTag(null);
        this.commentImage1 = (QRImageView) bindings[7];
        this.commentImage1.setTag(null);
        this.commentImage2 = (QRImageView) bindings[8];
        this.commentImage2.setTag(null);
        this.commentImage3 = (QRImageView) bindings[9];
        this.commentImage3.setTag(null);
        this.commentText = (TextView) bindings[5];
        this.commentText.setTag(null);
        this.commentView = (CommentView) bindings[11];
        // editButton is the view with id edit. It is separate from the editMyComment image.
        this.editButton = (TextView) bindings[15];
        this.editMyComment = (ImageView) bindings[13];
        this.itemRecyclerView = (RecyclerView) bindings[12];
        this.line = (View) bindings[14];
        this.imageRow = (LinearLayout) bindings[6];
        this.imageRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createDate = (TextView) bindings[4];
        this.createDate.setTag(null);
        // title is the view whose id is textView. It is not bound to any model field.
        this.title = (TextView) bindings[10];
        this.buyerName = (TextView) bindings[3];
        this.buyerName.setTag(null);
        this.shopName = (TextView) bindings[1];
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout key, including a null tag, throws before any view
        // cast is attempted.
        if (!"layout/item_my_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCommentItemBinding(bindingComponent, view);
    }

    public void setMyComment(MyComment myComment) {
        this.myComment = myComment;
        synchronized (this) {
            // The bit is set under the lock so a concurrent executeBindings reset cannot lose it.
            this.dirtyFlags |= 1;
        }
        // Id 5 is the same id setVariable accepts for this model.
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
            // Taking and clearing the flags together means a model set during this pass triggers
            // another pass, not a lost update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String myCommentCreateDt = null;
        String myCommentCommentText = null;
        String myCommentBuyerName = null;
        String myCommentCommentImg1 = null;
        String myCommentShopName = null;
        String myCommentBuyerImg = null;
        String myCommentCommentImg2 = null;
        String myCommentCommentImg3 = null;
        MyComment myComment = this.myComment;
        int commentImage1Visibility = 0;
        int commentImage2Visibility = 0;
        int commentImage3Visibility = 0;
        // Mask 3 lets either a new model (bit 1) or a full invalidation (bit 2) trigger the
        // refresh.
        if ((dirtyFlags & 3) != 0) {
            if (myComment != null) {
                myCommentCreateDt = myComment.createDt;
                myCommentCommentText = myComment.commentText;
                myCommentBuyerName = myComment.buyerName;
                myCommentCommentImg1 = myComment.commentImg1;
                myCommentShopName = myComment.shopName;
                myCommentBuyerImg = myComment.buyerImg;
                myCommentCommentImg2 = myComment.commentImg2;
                myCommentCommentImg3 = myComment.commentImg3;
            }
            // TextUtils.isEmpty is true for null or an empty string. A null model therefore hides
            // all three images and the image row.
            boolean myCommentCommentImg1Empty = TextUtils.isEmpty(myCommentCommentImg1);
            boolean myCommentCommentImg2Empty = TextUtils.isEmpty(myCommentCommentImg2);
            boolean myCommentCommentImg3Empty = TextUtils.isEmpty(myCommentCommentImg3);
            if ((dirtyFlags & 3) != 0) {
                if (myCommentCommentImg1Empty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (myCommentCommentImg2Empty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (myCommentCommentImg3Empty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, commentImg1 set, commentImg2
            // empty and commentImg3 set gives VISIBLE, GONE, VISIBLE.
            commentImage3Visibility = myCommentCommentImg3Empty ? 8 : 0;
            commentImage2Visibility = myCommentCommentImg2Empty ? 8 : 0;
            commentImage1Visibility = myCommentCommentImg1Empty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The avatar is loaded with whatever buyerImg holds, null included. Each comment image
            // is loaded even when its view has just been set to GONE.
            ImageLoader.loadImage(this.buyerAvatar, myCommentBuyerImg);
            // Image visibilities are set independently, but the row follows only the first image.
            // With commentImg1 empty and commentImg2 set, image 2 is VISIBLE inside a GONE row.
            this.commentImage1.setVisibility(commentImage1Visibility);
            ImageLoader.loadGoodsImage(this.commentImage1, myCommentCommentImg1);
            this.commentImage2.setVisibility(commentImage2Visibility);
            ImageLoader.loadGoodsImage(this.commentImage2, myCommentCommentImg2);
            this.commentImage3.setVisibility(commentImage3Visibility);
            ImageLoader.loadGoodsImage(this.commentImage3, myCommentCommentImg3);
            TextViewBindingAdapter.setText(this.commentText, myCommentCommentText);
            // the image row is hidden together with the first image
            this.imageRow.setVisibility(commentImage1Visibility);
            TextViewBindingAdapter.setText(this.createDate, myCommentCreateDt);
            TextViewBindingAdapter.setText(this.buyerName, myCommentBuyerName);
            TextViewBindingAdapter.setText(this.shopName, myCommentShopName);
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
            // Bit 2 alone passes the mask 3 test, so the next pass rewrites every bound view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                // A value that is not a MyComment throws ClassCastException. Other ids return
                // false.
                setMyComment((MyComment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
