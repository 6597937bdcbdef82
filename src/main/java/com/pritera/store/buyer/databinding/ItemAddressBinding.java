/*
 * Binds one Address to a list-item layout. The address's phone, title and detail go into three
 * text views, and its available flag hides the default-marker image. setAddress (or setVariable
 * with id 2) stores the address and marks bit 0x1 dirty, while invalidateAll marks bit 0x2; both
 * request a rebind. executeBindings later reads and clears the flags under the object's lock, and
 * it pushes values to the views only when one of those two bits is set. The constructor ends with
 * invalidateAll, so the first pass fills every view even if no address was ever set.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;

public class ItemAddressBinding extends ViewDataBinding {

    /**
     * ViewDataBinding.IncludedLayouts
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps layout ids to binding-array slots for the views found by id rather than by binding tag:
     * tv_name goes to slot 5 and line to slot 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ImageView ivDefault;
    private final RelativeLayout layoutRoot;
    public final View viewLine;
    private final TextView tvTitle;
    private final TextView tvDetail;
    private final TextView tvPhone;
    public final TextView tvName;
    private Address address;
    // Bit flags marking which bound values still need to be applied
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.line, 6);
    }

    public ItemAddressBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Collects the root and its descendants into a 7-slot array. Slots 0–4 are the tagged
        // views that receive bound values, and slots 5 and 6 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ItemAddressBinding.includes, ItemAddressBinding.viewsWithIds);
        this.ivDefault = (ImageView) bindings[4];
        // Clears the tag the layout used to mark this view for binding. tvName and viewLine are
        // located by id, so their tags are left alone.
        this.ivDefault.setTag((Object) null);
        this.viewLine = (View) bindings[6];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag((Object) null);
        this.tvDetail = (TextView) bindings[2];
        this.tvDetail.setTag((Object) null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag((Object) null);
        this.tvName = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit and schedules the
        // first binding pass.
        this.invalidateAll();
    }

    /**
     * Bit 0x1 is ORed in under the same lock that executeBindings uses to read and clear the
     * flags, so a change made while a pass runs stays pending for the next pass. The notify id 2
     * is the one setVariable accepts.
     */
    public void setAddress(final Address address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. This includes the all-ones starting value
            // before the constructor reaches invalidateAll.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 0x2 alone is enough, because every check in
            // executeBindings tests mask 0x3, which covers both the address bit and this one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 2, so the caller knows the variable does not belong to
     * this layout. A value that is not an Address throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAddress((Address) variable);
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
        String tvPhoneAndroidTextPhone = null;
        String tvTitleAndroidTextTitle = null;
        String tvDetailAndroidTextDetail = null;
        int ivDefaultAndroidVisibility = 0;
        // Copies and zeroes the flags in one locked step, so changes arriving after this point set
        // fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Address address = this.address;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            boolean available = false;
            // With a null address the three strings stay null, which clears their text views, and
            // available stays false, so the marker is shown.
            if (address != null) {
                tvPhoneAndroidTextPhone = address.phone;
                available = address.available;
                tvDetailAndroidTextDetail = address.detail;
                tvTitleAndroidTextTitle = address.title;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (available) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // In the View constants 4 is INVISIBLE and 0 is VISIBLE. An available address hides
            // ivDefault but keeps its space in the row; for example, available=false shows the
            // marker.
            ivDefaultAndroidVisibility = (available ? 4 : 0);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.ivDefault.setVisibility(ivDefaultAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidTextTitle);
            TextViewBindingAdapter.setText(this.tvDetail, tvDetailAndroidTextDetail);
            TextViewBindingAdapter.setText(this.tvPhone, tvPhoneAndroidTextPhone);
        }
    }

    public static ItemAddressBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry the item_address layout tag. Any other view, or one with no tag,
        // fails at once with the actual tag in the message.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }
}
