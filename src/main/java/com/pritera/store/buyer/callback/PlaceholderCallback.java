/*
 * Supplies the placeholder view: onCreateView inflates R.layout.layout_placeholder through data
 * binding, using the inherited context, and returns the binding's root.
 */
package com.pritera.store.buyer.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.PlaceholderLayoutBinding;

public class PlaceholderCallback extends Callback {

    @Override
    protected View onCreateView() {
        // A null parent with attachToRoot false returns the view unattached, for the caller of
        // onCreateView to place.
        PlaceholderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_placeholder, null, false);
        return binding.getRoot();
    }
}
