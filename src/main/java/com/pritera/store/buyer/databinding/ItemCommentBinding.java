/*
 * Binds one ShopComment to a comment row: buyer name, date, comment text and the shop's reply.
 * setComment marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings refreshes the four
 * text views whenever either bit is set. The reply line is GONE when the comment has no reply;
 * otherwise it shows the reply after a "商家回复:" prefix. The icon, star view, picture list, praise
 * image and flow layout are found by id and exposed as public fields; this class puts no data into
 * them.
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

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopComment;
import com.pritera.store.buyer.view.CommentView;
import com.pritera.store.buyer.view.FlowLayout;

public class ItemCommentBinding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps ids to slots 5–9 for the five views located by id, which keep their tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout layoutRoot;
    public final TextView tvReply;
    public final TextView tvDate;
    public final TextView tvContent;
    public final TextView tvBuyerName;
    public final FlowLayout flowLayout;
    public final ImageView ivIcon;
    public final RecyclerView rvPictures;
    public final ImageView ivPraise;
    public final CommentView viewStar;
    private ShopComment comment;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.item_comment_Icon, 5);
        viewsWithIds.put(R.id.item_comment_Star, 6);
        viewsWithIds.put(R.id.item_comment_Picture_Rv, 7);
        viewsWithIds.put(R.id.item_comment_Praise_Iv, 8);
        viewsWithIds.put(R.id.flow_layout, 9);
    }

    public ItemCommentBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Uses 10 slots: 0 is the root, 1–4 are the tagged text views bound below, and 5–9 come
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, ItemCommentBinding.includes, ItemCommentBinding.viewsWithIds);
        this.flowLayout = (FlowLayout) bindings[9];
        this.ivIcon = (ImageView) bindings[5];
        this.tvReply = (TextView) bindings[4];
        this.tvReply.setTag((Object) null);
        this.rvPictures = (RecyclerView) bindings[7];
        this.ivPraise = (ImageView) bindings[8];
        this.viewStar = (CommentView) bindings[6];
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag((Object) null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag((Object) null);
        this.tvBuyerName = (TextView) bindings[1];
        this.tvBuyerName.setTag((Object) null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks bit 0x1 under the lock; the notify id 4 is the one setVariable accepts.
     */
    public void setComment(final ShopComment comment) {
        this.comment = comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, since executeBindings tests mask 0x3 everywhere.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is handled; a value that is not a ShopComment throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setComment((ShopComment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tvReplyAndroidVisibility = 0;
        String tvDateAndroidTextComment13 = null;
        String tvContentAndroidTextCommentC = null;
        String tvBuyerNameAndroidTextComment = null;
        String tvReplyAndroidTextShopRepl = null;
        synchronized (this) {
            // Swaps the pending flags out under the lock, so a setComment during this pass leaves
            // its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ShopComment comment = this.comment;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // A null comment leaves every string null. The name, date and content views are then
            // cleared, and the reply is hidden.
            if (comment != null) {
                tvContentAndroidTextCommentC = comment.commentText;
                tvDateAndroidTextComment13 = comment.createDt;
                tvBuyerNameAndroidTextComment = comment.buyerName;
                tvReplyAndroidTextShopRepl = comment.shopReply;
            }
            // Emptiness must be tested before the prefix is added, because the prefixed string is
            // never empty. For example, shopReply "Thanks" gives "商家回复:Thanks", while null or ""
            // makes the view GONE.
            final boolean tvReplyAndroidTextShopReplIsEmpty = TextUtils.isEmpty(tvReplyAndroidTextShopRepl);
            tvReplyAndroidTextShopRepl = "商家回复:" + tvReplyAndroidTextShopRepl;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (tvReplyAndroidTextShopReplIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // 8 is GONE, which removes the reply line from the layout; 0 is VISIBLE.
            tvReplyAndroidVisibility = (tvReplyAndroidTextShopReplIsEmpty ? 8 : 0);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvReply, tvReplyAndroidTextShopRepl);
            this.tvReply.setVisibility(tvReplyAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidTextComment13);
            TextViewBindingAdapter.setText(this.tvContent, tvContentAndroidTextCommentC);
            TextViewBindingAdapter.setText(this.tvBuyerName, tvBuyerNameAndroidTextComment);
        }
    }

    public static ItemCommentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the item_comment layout root.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
