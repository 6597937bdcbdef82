/*
 * Binds one shop's section of the cart. It shows the shop icon and name from a ShopInfo and routes
 * four controls to a ContentShopCartActions handler. Each of the two setters sets its own dirty
 * bit and requests a rebind. executeBindings clears the flags under a lock, then refreshes only
 * the parts whose own bit, or the full-rebind bit, is set. Click listeners are cached in fields
 * and reused across binds, with their handler replaced each time. The goods RecyclerView, the
 * label and the total price are only exposed as fields for the caller to fill.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ContentShopCartBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkBox;
    public final ColorTextView settleButton;
    public final TextView editButton;
    public final RecyclerView goodsList;
    public final ColorTextView labelText;
    public final ColorTextView deleteButton;
    public final ColorTextView totalPrice;
    /**
     * Cached across binds, so a handler change reuses these objects.
     */
    private CheckBoxClickListener checkBoxClickListener;
    private CheckoutClickListener checkoutClickListener;
    private DeleteClickListener deleteClickListener;
    private EditClickListener editClickListener;
    private ShopInfo shopInfo;
    private ShopCartActivity.ContentShopCartActions handler;
    private final LinearLayout rootLayout;
    private final ImageView shopIcon;
    private final TextView shopName;
    /**
     * Bit 1 is the handler, bit 2 the shop info and bit 4 a full rebind; invalidateAll replaces
     * the starting -1.
     */
    private long mDirtyFlags = -1L;

    public ContentShopCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 root, 1 icon, 2 name, 3 edit, 4 checkbox, 5 delete, 6 settle; slots 7 to 9
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox)bindings[4];
        this.checkBox.setTag((Object)null);
        this.settleButton = (ColorTextView)bindings[6];
        this.settleButton.setTag((Object)null);
        this.editButton = (TextView)bindings[3];
        this.editButton.setTag((Object)null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.shopIcon = (ImageView)bindings[1];
        this.shopIcon.setTag((Object)null);
        this.shopName = (TextView)bindings[2];
        this.shopName.setTag((Object)null);
        this.deleteButton = (ColorTextView)bindings[5];
        this.deleteButton.setTag((Object)null);
        this.goodsList = (RecyclerView)bindings[7];
        this.labelText = (ColorTextView)bindings[8];
        this.totalPrice = (ColorTextView)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }


    public static ContentShopCartBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/content_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContentShopCartBinding(bindingComponent, view);
        }
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 16 is the id that setVariable routes to setShopInfo.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setHandler(ShopCartActivity.ContentShopCartActions handler) {
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 11 is the id that setVariable routes to setHandler.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String name = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShopCartActivity.ContentShopCartActions handler = this.handler;
        ShopInfo shopInfo = this.shopInfo;
        CheckBoxClickListener selectAllListener = null;
        CheckoutClickListener checkoutListener = null;
        DeleteClickListener deleteListener = null;
        EditClickListener editListener = null;
        // Mask 5 is the handler bit or the full bit. Example: after only setShopInfo the flags are
        // 2, and 2 & 5 is 0, so the listeners are left as they are.
        if((dirtyFlags & 5L) != 0L && handler != null) {
            if(this.checkBoxClickListener == null) {
                selectAllListener = new CheckBoxClickListener();
                this.checkBoxClickListener = selectAllListener;
            } else {
                selectAllListener = this.checkBoxClickListener;
            }

            // Returns the cached listener with its handler replaced, or null when the handler is
            // null.
            selectAllListener = selectAllListener.withHandler(handler);
            if(this.checkoutClickListener == null) {
                checkoutListener = new CheckoutClickListener();
                this.checkoutClickListener = checkoutListener;
            } else {
                checkoutListener = this.checkoutClickListener;
            }

            checkoutListener = checkoutListener.withHandler(handler);
            if(this.deleteClickListener == null) {
                deleteListener = new DeleteClickListener();
                this.deleteClickListener = deleteListener;
            } else {
                deleteListener = this.deleteClickListener;
            }

            deleteListener = deleteListener.withHandler(handler);
            if(this.editClickListener == null) {
                editListener = new EditClickListener();
                this.editClickListener = editListener;
            } else {
                editListener = this.editClickListener;
            }

            editListener = editListener.withHandler(handler);
        }

        String iconUrl = null;
        // Mask 6 is the shop-info bit or the full bit, so flags of 2 run this block. A null
        // shopInfo leaves iconUrl and name null.
        if((dirtyFlags & 6L) != 0L && shopInfo != null) {
            iconUrl = shopInfo.shopIcon;
            name = shopInfo.name;
        }

        if((dirtyFlags & 5L) != 0L) {
            // Wiring by field: checkBox calls toggleSelectAll, settleButton calls checkout,
            // editButton calls toggleEdit and deleteButton calls deleteChecked.
            this.checkBox.setOnClickListener(selectAllListener);
            this.settleButton.setOnClickListener(checkoutListener);
            this.editButton.setOnClickListener(editListener);
            this.deleteButton.setOnClickListener(deleteListener);
        }

        if((dirtyFlags & 6L) != 0L) {
            // Runs even when shopInfo is null, so the loader and setText both receive null values.
            ImageLoader.loadGoodsImage(this.shopIcon, iconUrl);
            TextViewBindingAdapter.setText(this.shopName, name);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the full bit 4, so the next bind refreshes both the
            // listeners and the shop views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Accepts only ids 16 and 11; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((ShopInfo) variable);
                break;
            case 11 :
                setHandler((ShopCartActivity.ContentShopCartActions) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // R.id.textView6 fills slot 8, which becomes the labelText field.
        ids.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.totalPrice, 9);
    }

    /**
     * Sends edit clicks to toggleEdit on the handler last passed to withHandler.
     */
    public static class EditClickListener implements View.OnClickListener {

        private ShopCartActivity.ContentShopCartActions handler;

        /**
         * Returns null for a null handler, so the edit button gets no listener; the other three
         * listeners follow the same rule.
         */
        public EditClickListener withHandler(ShopCartActivity.ContentShopCartActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.toggleEdit(arg0);
        }
    }

    /**
     * Sends delete clicks to deleteChecked.
     */
    public static class DeleteClickListener implements View.OnClickListener {

        private ShopCartActivity.ContentShopCartActions handler;

        public DeleteClickListener withHandler(ShopCartActivity.ContentShopCartActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.deleteChecked(arg0);
        }
    }

    /**
     * Sends settle-button clicks to checkout.
     */
    public static class CheckoutClickListener implements View.OnClickListener {

        private ShopCartActivity.ContentShopCartActions handler;

        public CheckoutClickListener withHandler(ShopCartActivity.ContentShopCartActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.checkout(arg0);
        }
    }

    /**
     * Sends checkbox clicks to toggleSelectAll.
     */
    public static class CheckBoxClickListener implements View.OnClickListener {

        private ShopCartActivity.ContentShopCartActions handler;

        public CheckBoxClickListener withHandler(ShopCartActivity.ContentShopCartActions handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.toggleSelectAll(arg0);
        }
    }
}
