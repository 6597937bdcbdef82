/*
 * Binds a list item to an Address, filling contact, gender, phone, title and detail text views.
 * setAddress and invalidateAll set a bit in dirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears the flags, reads every field of the current address at once
 * and writes all five views together. Gender is shown as a text label chosen from an integer code
 * rather than as a number.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;

/**
 * Item选择自提点地址
 */
public class SelectTakeAddressBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 6);
    }

    public final View line;
    private final TextView tvContact;
    private final TextView tvGender;
    private final TextView tvPhone;
    private final TextView tvTitle;
    private final TextView tvDetail;
    private final LinearLayout root;
    private Address address;
    private long dirtyFlags = -1L;


    public SelectTakeAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the five text views at 1 to 5, and the line at 6 from
        // sViewsWithIds; only the line keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.line = (View) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvContact = (TextView) bindings[1];
        this.tvContact.setTag(null);
        this.tvGender = (TextView) bindings[2];
        this.tvGender.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvDetail = (TextView) bindings[5];
        this.tvDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SelectTakeAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only views from this layout are bound.
        if (!"layout/item_select_take_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectTakeAddressBinding(bindingComponent, view);
    }

    public void setAddress(Address address) {
        this.address = address;
        synchronized (this) {
            // Bit 0x1 is the address and 0x2 is invalidate-all, together the 0x3 mask in executeBindings().
            dirtyFlags |= 0x1L;
        }
        // Id 2 matches the case in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int addressGender = 0;
        java.lang.String addressPhone = null;
        java.lang.String addressTitle = null;
        java.lang.String tvContactJavaLangStringAddressContact = null;
        java.lang.String addressDetail = null;
        java.lang.String tvGenderAndroidDatabindingIfElse = null;
        boolean addressGenderInt01 = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the flags are taken, so an address stored before the lock was
        // taken is used together with its bit.
        Address address = this.address;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null address leaves the strings null and gender 0, so four text views are emptied
            // and the gender view shows "先生".
            if (address != null) {
                addressGender = address.gender;
                addressPhone = address.phone;
                addressDetail = address.detail;
                tvContactJavaLangStringAddressContact = address.contact;
                addressTitle = address.title;
            }
            // Only code 0 selects "先生"; every other value, such as 1 or -1, gives "女士".
            addressGenderInt01 = (addressGender == 0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (addressGenderInt01) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            tvGenderAndroidDatabindingIfElse = addressGenderInt01 ? "先生" : "女士";
        }

        // All five views are written on any address or full rebind, each through setText, which
        // shows empty text for a null string.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, tvContactJavaLangStringAddressContact);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, tvGenderAndroidDatabindingIfElse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, addressPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, addressTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, addressDetail);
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
            // 0x2 alone passes the 0x3 mask, so the first executeBindings() after construction
            // writes all five views even if setAddress was never called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Returns true only for id 2; a value that is not an Address throws
            // ClassCastException.
            case 2 :
                setAddress((Address) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
