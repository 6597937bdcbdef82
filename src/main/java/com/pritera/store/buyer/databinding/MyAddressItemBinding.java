/*
 * Fills an address row from an Address model: contact name, a gender title, phone, title and
 * detail text, with the edit icon exposed for callers to wire up. setAddress or setVariable stores
 * the model and flags bit 1, while invalidateAll sets bit 2. executeBindings reads and clears
 * these flags under the lock, then writes all five text views in one block. The gender int is
 * mapped to one of two fixed display strings, so the raw number is never shown.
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

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;

public class MyAddressItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final TextView contactName;
    private final TextView genderText;
    private final TextView phoneText;
    private final TextView titleText;
    private final TextView detailText;
    public final ImageView editAddress;
    private Address address;
    /**
     * Bit 1 marks a new address and bit 2 a full invalidation. invalidateAll in the constructor
     * replaces this starting value.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the edit icon is found by id. Indexes 0 to 5 have no id entry, so the array size is
        // 7.
        sViewsWithIds.put(R.id.editAddress, 6);
    }

    public MyAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editAddress = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and the five text views have their tags cleared after mapping. editAddress,
        // mapped by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.contactName = (TextView) bindings[1];
        this.contactName.setTag(null);
        this.genderText = (TextView) bindings[2];
        this.genderText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyAddressItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout key. A null or foreign tag throws here before the
        // constructor's casts run.
        if (!"layout/item_my_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAddressItemBinding(bindingComponent, view);
    }

    public void setAddress(Address address) {
        this.address = address;
        synchronized (this) {
            // The bit is set under the lock so a concurrent reset in executeBindings cannot drop
            // it.
            this.dirtyFlags |= 1;
        }
        // Id 2 matches the case in setVariable, so both routes report the change under the same
        // id.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String addressPhone = null;
        String addressDetail = null;
        String addressContact = null;
        String addressTitle = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset are atomic. An address set after this point raises bit 1 again
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressGenderDisplay = null;
        // With these defaults, a null address writes null into each text view. Because gender
        // stays 0, the row still shows the first gender title.
        int addressGender = 0;
        Address address = this.address;
        if ((dirtyFlags & 3) != 0) {
            if (address != null) {
                addressGender = address.gender;
                addressPhone = address.phone;
                addressDetail = address.detail;
                addressContact = address.contact;
                addressTitle = address.title;
            }
            // Only exactly 0 picks the first title. Every other value, such as 1 or -1, picks the
            // second.
            boolean addressGenderEquals0 = addressGender == 0;
            if ((dirtyFlags & 3) != 0) {
                if (addressGenderEquals0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            addressGenderDisplay = addressGenderEquals0 ? "先生" : "女士";
        }
        // All five views update in the same pass, so a row never mixes fields from two addresses.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.contactName, addressContact);
            TextViewBindingAdapter.setText(this.genderText, addressGenderDisplay);
            TextViewBindingAdapter.setText(this.phoneText, addressPhone);
            TextViewBindingAdapter.setText(this.titleText, addressTitle);
            TextViewBindingAdapter.setText(this.detailText, addressDetail);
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
            // Bit 2 alone satisfies the mask 3 check, so every view is rewritten on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                // Wrong-type values throw ClassCastException. Ids other than 2 return false and
                // change nothing.
                setAddress((Address) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
