/*
 * Shows a ShopInfo's icon, name and address at the top of the order-comment screen; every other
 * view is only exposed for the activity to use. setShopInfo() sets bit 0 and requests a rebind,
 * invalidateAll() sets bit 1, and executeBindings() takes and clears both bits under the lock
 * before pushing the three values. Because no field observers are registered, changes inside the
 * same ShopInfo appear only after setShopInfo() or invalidateAll() runs again.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.view.SelectCommentStarView;

public class OrderCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Seven views (slots 4–10) are found by id rather than by tag. None of them receive bound
     * values.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView commentText;
    public final RecyclerView commentImageList;
    public final EditText commentEdit;
    public final LinearLayout goodsListLayout;
    public final CheckBox anonymityCheckBox;
    public final LinearLayout hintTextLayout;
    private final ScrollView rootScroll;
    private final ImageView shopIconImage;
    private final TextView shopNameText;
    private final TextView shopAddressText;
    public final SelectCommentStarView starView;

    private com.pritera.store.buyer.model.ShopInfo shopInfo;
    // bit 0: shopInfo, bit 1: full rebind
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectCommentStarView, 4);
        sViewsWithIds.put(R.id.commentTextEdt, 5);
        sViewsWithIds.put(R.id.commentImgList, 6);
        sViewsWithIds.put(R.id.llt_hintText, 7);
        sViewsWithIds.put(R.id.goodsList, 8);
        sViewsWithIds.put(R.id.img_anonymity, 9);
        sViewsWithIds.put(R.id.comment, 10);
    }

    public OrderCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 11 slots: 0–3 are the tagged root, icon, name and address views, and 4–10 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds);
        commentText = (TextView)bindings[10];
        commentImageList = (RecyclerView)bindings[6];
        commentEdit = (EditText)bindings[5];
        goodsListLayout = (LinearLayout)bindings[8];
        anonymityCheckBox = (CheckBox)bindings[9];
        hintTextLayout = (LinearLayout)bindings[7];
        rootScroll = (ScrollView)bindings[0];
        // Only the tagged views have a binding tag to clear. The views found by id keep their
        // tags.
        rootScroll.setTag(null);
        shopIconImage = (ImageView)bindings[1];
        shopIconImage.setTag(null);
        shopNameText = (TextView)bindings[2];
        shopNameText.setTag(null);
        shopAddressText = (TextView)bindings[3];
        shopAddressText.setTag(null);
        starView = (SelectCommentStarView)bindings[4];
        setRootTag(root);
        // Sets bit 1 so the first pass pushes the shop fields even if setShopInfo() is never
        // called.
        invalidateAll();
    }

    public static OrderCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_order_comment_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new OrderCommentBinding(bindingComponent, view);
    }

    /**
     * A null shopInfo is allowed: the next pass sends null to the image loader and to both text
     * views.
     */
    public void setShopInfo(com.pritera.store.buyer.model.ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Same id (16) that setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // The constructor registers no observable fields, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.pritera.store.buyer.model.ShopInfo shopInfo = this.shopInfo;
        String orderShopName = null;
        String orderShopAdress = null;
        String orderShopIcon = null;
        // Mask 3 is the shopInfo bit or the full-rebind bit. The null check keeps all three values
        // null rather than throwing.
        if (((dirtyFlags & 3) != 0)) {
            if (shopInfo != null) {
                orderShopIcon = shopInfo.shopIcon;
                orderShopAdress = shopInfo.address;
                orderShopName = shopInfo.name;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // The image goes through the app's ImageLoader rather than a binding adapter.
            ImageLoader.loadGoodsImage(this.shopIconImage, orderShopIcon);
            TextViewBindingAdapter.setText(this.shopNameText, orderShopName);
            TextViewBindingAdapter.setText(this.shopAddressText, orderShopAdress);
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
            // Assigns rather than ORs. Bit 1 alone satisfies the mask 3 in executeBindings(), so a
            // pending bit 0 needs no keeping.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 16, so a caller can tell that the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((com.pritera.store.buyer.model.ShopInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
