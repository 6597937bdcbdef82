/*
 * Moves the day selection to the tapped view by toggling the previously selected view and the
 * tapped one.
 */
package com.pritera.store.buyer.view;

import android.view.View;
import android.widget.TextView;

class DateClickListener implements View.OnClickListener {
    private DateAdapter adapter;
    private TextView dateView;

    DateClickListener(DateAdapter adapter, TextView dateView) {
        this.adapter = adapter;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        // Tapping the view that is already selected toggles it off here and back on in the next
        // line, so it stays selected.
        adapter.deliveryTimeDialog.selectedDayView.setSelected(!adapter.deliveryTimeDialog.selectedDayView.isSelected());
        dateView.setSelected(!dateView.isSelected());
        adapter.deliveryTimeDialog.selectedDayView = dateView;
    }
}
