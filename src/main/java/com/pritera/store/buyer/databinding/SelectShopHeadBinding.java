/*
 * Holds the views of a shop-selection header layout: an advertising image, address and shop-search
 * texts, an options frame, two radio groups and eight radio buttons. It binds no variables, so
 * executeBindings only clears the dirty flags and setVariable always returns false. Callers reach
 * the views through the public fields after bind or the constructor.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.store.buyer.R;

public class SelectShopHeadBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 to 14, and slot 0 is the root, which gives the array size of 15
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_advertising, 1);
        sViewsWithIds.put(R.id.item_header_SelectAddress, 2);
        sViewsWithIds.put(R.id.item_header_SearchShop, 3);
        sViewsWithIds.put(R.id.select_shop_head_options_Fl, 4);
        sViewsWithIds.put(R.id.radioGroup1, 5);
        sViewsWithIds.put(R.id.rb1, 6);
        // Slots 6 to 9 hold rb1, rb2_hide, rb3_hide and rb4, and slots 11 to 14 hold rb1_hide,
        // rb2, rb3 and rb4_hide, so each numbered button appears once plain and once as a _hide
        // variant across the two ranges.
        sViewsWithIds.put(R.id.rb2_hide, 7);
        sViewsWithIds.put(R.id.rb3_hide, 8);
        sViewsWithIds.put(R.id.rb4, 9);
        sViewsWithIds.put(R.id.radioGroup2, 10);
        sViewsWithIds.put(R.id.rb1_hide, 11);
        sViewsWithIds.put(R.id.rb2, 12);
        sViewsWithIds.put(R.id.rb3, 13);
        sViewsWithIds.put(R.id.rb4_hide, 14);
    }


    public final TextView tvSearchShop;
    public final TextView tvSelectAddress;
    private final LinearLayout root;
    public final ImageView ivAdvertising;
    public final RadioGroup radioGroup1;
    public final RadioButton rb1;
    public final RadioButton rb1Hide;
    public final RadioButton rb2;
    public final RadioButton rb2Hide;
    public final RadioButton rb3;
    public final RadioButton rb3Hide;
    public final RadioButton rb4;
    public final RadioButton rb4Hide;
    public final RadioGroup radioGroup2;
    /**
     * Filled from the select_shop_head_options_Fl id in slot 4; the field name differs from that
     * id.
     */
    public final FrameLayout optionsLayout;
    private long dirtyFlags = -1L;


    public SelectShopHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException here.
        this.tvSearchShop = (TextView) bindings[3];
        this.tvSelectAddress = (TextView) bindings[2];
        this.ivAdvertising = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; every other view was found by id and keeps its tag.
        this.root.setTag(null);
        this.radioGroup1 = (RadioGroup) bindings[5];
        this.radioGroup2 = (RadioGroup) bindings[10];
        this.rb1 = (RadioButton) bindings[6];
        this.rb1Hide = (RadioButton) bindings[11];
        this.rb2 = (RadioButton) bindings[12];
        this.rb2Hide = (RadioButton) bindings[7];
        this.rb3 = (RadioButton) bindings[13];
        this.rb3Hide = (RadioButton) bindings[8];
        this.rb4 = (RadioButton) bindings[9];
        this.rb4Hide = (RadioButton) bindings[14];
        this.optionsLayout = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SelectShopHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so a wrong view is rejected before any cast.
        if (!"layout/item_select_shop_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectShopHeadBinding(bindingComponent, view);
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings; this layout binds no variables, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copied value is not consulted afterwards; clearing the field is what makes
            // hasPendingBindings() return false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag bit. It makes hasPendingBindings() true until the next executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
