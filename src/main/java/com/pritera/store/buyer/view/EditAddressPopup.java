/*
 * Bottom popup with edit, delete and cancel actions for an address. Its content view is inflated
 * through data binding during the BasePopupWindow constructor. Edit and delete report to the
 * callback and then dismiss, while cancel only dismisses.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.store.buyer.App;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.PopEditAddressBinding;

public class EditAddressPopup extends BasePopupWindow {
    /**
     * Assigned in createContentView during super(context). It has no initializer, so that
     * assignment survives the rest of this constructor.
     */
    private PopEditAddressBinding binding;

    public EditAddressPopup(Context context) {
        super(context);
        // setCallback must be called before the user taps edit or delete, since these handlers
        // call the callback without a null check.
        binding.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onConfirm();
                EditAddressPopup.this.dismiss();
            }
        });
        binding.deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onDelete();
                EditAddressPopup.this.dismiss();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditAddressPopup.this.dismiss();
            }
        });
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(App.getInstance()), R.layout.pop_edit_address, null, false);

        return binding.getRoot();
    }
    private EditAddressCallback callback;
    public void setCallback(EditAddressCallback callback) {
        this.callback = callback;
    }
    public interface EditAddressCallback {
        void onConfirm();

        void onDelete();
    }
}
