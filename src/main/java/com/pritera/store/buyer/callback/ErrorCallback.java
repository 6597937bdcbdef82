/*
 * Supplies the error-state view: onCreateView inflates R.layout.layout_error through data binding,
 * using the inherited context, and returns the binding's root.
 */
package com.pritera.store.buyer.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ErrorLayoutBinding;

public class ErrorCallback extends Callback {
    @Override
    protected View onCreateView() {
        // A null parent with attachToRoot false returns the view unattached, for the caller of
        // onCreateView to place.
        ErrorLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_error, null, false);
        return binding.getRoot();
    }
}
