/*
 * Binds an Address and an AddressClickHandler to the views of the new-address screen, in both
 * directions. Each setter stores its variable, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings() then takes and clears those bits under the object's lock, copies address
 * fields into the text and radio views, and attaches click listeners built from the handler. Edits
 * in the three EditTexts flow back through inverse binding listeners, which write into whichever
 * Address is current at that moment. The constructor maps every view before invalidateAll()
 * schedules the first pass, because that pass touches all of them.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.ui.order.NewAddressActivity;

public class NewAddressBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps a layout view id to its slot in the array from mapBindings, for views that are found by
     * id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText contactEdit;
    public final RadioButton femaleRadio;
    public final EditText houseNumberEdit;
    public final RadioButton maleRadio;
    public final RadioGroup genderGroup;
    public final TextView saveText;
    public final TextView titleText;
    private final LinearLayout topLayout;
    private final LinearLayout locationLayout;
    public final EditText phoneEdit;

    /**
     * Both listener objects are created lazily on the first pass that has a non-null handler.
     * Later passes reuse them and only swap the handler inside.
     */
    private SaveClickListener saveListener;
    private ChooseLocationClickListener chooseLocationListener;
    private com.pritera.store.buyer.model.Address address;
    private NewAddressActivity.AddressClickHandler handler;
    /**
     * These three listeners are attached as text watchers in executeBindings() and copy each edit
     * back into the matching Address field.
     */
    private InverseBindingListener contactCallback;
    private InverseBindingListener houseNumberCallback;
    private InverseBindingListener phoneCallback;
    // bit 0: handler, bit 1: address, bit 2: full rebind
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 9 is the one past the last tagged view (0–8), which is why mapBindings is asked for
        // 10 slots.
        sViewsWithIds.put(R.id.radioGroup, 9);
    }

    public NewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Reads the current text at the moment of the edit. If no address has been set, the edit
        // updates only the view and nothing is stored.
        this.contactCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String contactEditString = TextViewBindingAdapter.getTextString(NewAddressBinding.this.contactEdit);
                Address address = NewAddressBinding.this.address;
                if ((address != null) ? true : false) {
                    address.contact = contactEditString;
                }

            }
        };
        this.houseNumberCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String houseNumberEditString = TextViewBindingAdapter.getTextString(NewAddressBinding.this.houseNumberEdit);
                Address address = NewAddressBinding.this.address;
                if ((address != null) ? true : false) {
                    address.houseNumber = houseNumberEditString;
                }

            }
        };
        this.phoneCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneEditString = TextViewBindingAdapter.getTextString(NewAddressBinding.this.phoneEdit);
                Address address = NewAddressBinding.this.address;
                if ((address != null) ? true : false) {
                    address.phone = phoneEditString;
                }

            }
        };
        // All bits are set until invalidateAll() below overwrites them with only the full-rebind bit.
        this.dirtyFlags = -1L;
        // Slots 0–8 are filled from tagged views and slot 9 from sViewsWithIds. A count below 10
        // would leave no room for genderGroup.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
        contactEdit = (EditText)bindings[1];
        // The tag only served to find the view. Clearing it leaves the view's tag free.
        contactEdit.setTag(null);
        femaleRadio = (RadioButton)bindings[3];
        femaleRadio.setTag(null);
        houseNumberEdit = (EditText)bindings[7];
        houseNumberEdit.setTag(null);
        maleRadio = (RadioButton)bindings[2];
        maleRadio.setTag(null);
        topLayout = (LinearLayout)bindings[0];
        topLayout.setTag(null);
        locationLayout = (LinearLayout)bindings[5];
        locationLayout.setTag(null);
        phoneEdit = (EditText)bindings[4];
        phoneEdit.setTag(null);
        // genderGroup is found by id, so there is no binding tag to clear.
        genderGroup = (RadioGroup)bindings[9];
        saveText = (TextView)bindings[8];
        saveText.setTag(null);
        titleText = (TextView)bindings[6];
        titleText.setTag(null);
        // Stores this binding on the root view, so the root can later be resolved back to this
        // object.
        setRootTag(root);
        // Replaces the all-ones value with bit 2 alone, so the first executeBindings() runs every
        // block, including the one-time text-watcher setup.
        invalidateAll();
    }

    public static NewAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Accepts only a root view tagged for this layout. Any other view, or a view with no tag,
        // throws before any casts in the constructor could fail.
        if (!"layout/activity_new_address_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new NewAddressBinding(bindingComponent, view);
    }

    /**
     * Only the reference is kept. Later changes to this Address's fields show only after this
     * setter or invalidateAll() runs again, since executeBindings() reads them only then.
     */
    public void setAddress(Address address) {
        this.address = address;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Uses the same id (2) that setVariable routes to setAddress.
        notifyPropertyChanged(2);
        // Only schedules executeBindings(). The views keep their old values until that pass runs.
        super.requestRebind();
    }

    /**
     * Setting null is allowed: the next pass then sets null click listeners on both clickable
     * views.
     */
    public void setHandler(NewAddressActivity.AddressClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // No observable fields are registered (the constructor passes 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean isMale;
        boolean isFemale;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A setter that runs during the rest of
            // this pass sets its bit again and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewAddressActivity.AddressClickHandler handler = this.handler;
        String addressPhone = null;
        ChooseLocationClickListener deleteCallBack = null;
        SaveClickListener saveCallBack = null;
        int addressGender = 0;
        String addressContact = null;
        String addressTitle = null;
        String addressHouseNumber = null;
        Address address = this.address;
        // Mask 5 covers the handler bit and the full-rebind bit. With a null handler both
        // callbacks stay null, and the block at the end removes any earlier click listeners.
        if (((dirtyFlags & 5) != 0) && handler != null) {
            if (this.saveListener == null) {
                saveCallBack = new SaveClickListener();
                this.saveListener = saveCallBack;
            } else {
                saveCallBack = this.saveListener;
            }
            saveCallBack = saveCallBack.setHandler(handler);
            if (this.chooseLocationListener == null) {
                deleteCallBack = new ChooseLocationClickListener();
                this.chooseLocationListener = deleteCallBack;
            } else {
                deleteCallBack = this.chooseLocationListener;
            }
            deleteCallBack = deleteCallBack.setHandler(handler);
        }

        // Mask 6 covers the address bit and the full-rebind bit. Setting only the handler leaves
        // every text and radio view untouched.
        if (((dirtyFlags & 6) != 0)) {
            // With a null address, gender stays 0, so maleRadio is checked and null goes to
            // every text view.
            if (address != null) {
                addressGender = address.gender;
                addressPhone = address.phone;
                addressHouseNumber = address.houseNumber;
                addressContact = address.contact;
                addressTitle = address.title;
            }
            // Gender 0 checks male and 1 checks female. Any other value, for example 2, gives
            // false for both, so both radios are unchecked.
            isMale = addressGender == 0;
            isFemale = addressGender == 1;
        } else {
            // These values are never applied, since the block that uses them needs the same mask
            // 6.
            isFemale = false;
            isMale = isFemale;
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.contactEdit, addressContact);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, isFemale);
            TextViewBindingAdapter.setText(this.houseNumberEdit, addressHouseNumber);
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, isMale);
            TextViewBindingAdapter.setText(this.phoneEdit, addressPhone);
            TextViewBindingAdapter.setText(this.titleText, addressTitle);
        }

        // Only the full-rebind bit attaches the watchers. setAddress() alone never re-attaches
        // them, and the callbacks read this.address when they fire, so a new address still
        // receives edits.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.contactCallback);
            TextViewBindingAdapter.setTextWatcher(this.houseNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.houseNumberCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneCallback);
        }

        // Runs even when handler is null, so setOnClickListener(null) removes an old handler's
        // listener.
        if ((dirtyFlags & 5) != 0) {
            this.locationLayout.setOnClickListener(deleteCallBack);
            this.saveText.setOnClickListener(saveCallBack);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including a bit set during a running pass, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is in every mask used by executeBindings().
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 2 or 11. A value of the wrong type throws
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAddress((Address) variable);
                break;
            case 11 :
                setHandler((NewAddressActivity.AddressClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Forwards clicks on saveText to the handler's onSaveClick.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private NewAddressActivity.AddressClickHandler handler;

        public SaveClickListener setHandler(NewAddressActivity.AddressClickHandler handler) {
            this.handler = handler;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // handler is non-null when this was attached through executeBindings(), because setHandler returns
            // this only for a non-null handler.
            this.handler.onSaveClick(view);
        }
    }

    /**
     * Forwards clicks on locationLayout to the handler's onChooseLocationClick. The local variable
     * that holds it in executeBindings() is named deleteCallBack.
     */
    public static class ChooseLocationClickListener implements View.OnClickListener {
        private NewAddressActivity.AddressClickHandler handler;

        public ChooseLocationClickListener setHandler(NewAddressActivity.AddressClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onChooseLocationClick(view);
        }
    }
}
