/*
 * Moves the slot selection to the tapped row and closes the dialog, which makes DeliveryTimeDialog
 * report the new slot to its listener.
 */
package com.pritera.store.buyer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class TimeSlotClickListener implements View.OnClickListener {
    private TimeSlotAdapter adapter;
    private int position;
    private ImageView select;
    private RecyclerView.ViewHolder holder;

    TimeSlotClickListener(TimeSlotAdapter adapter, int position, ImageView select, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.select = select;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Tapping the slot that is already selected returns here, so the dialog stays open.
        if (adapter.deliveryTimeDialog.selectedSlot == adapter.deliveryTimeDialog.timeSlots.get(position))
            return;
        adapter.deliveryTimeDialog.selectedSlot.selectStatus = false;
        select.setVisibility(View.VISIBLE);
        // The old icon is hidden before selectedTimeIcon is replaced below; swapping these steps
        // would hide the new icon instead.
        adapter.deliveryTimeDialog.selectedTimeIcon.setVisibility(View.INVISIBLE);
        adapter.deliveryTimeDialog.selectedTimeView.setSelected(!adapter.deliveryTimeDialog.selectedTimeView.isSelected());
        holder.itemView.setSelected(!holder.itemView.isSelected());
        adapter.deliveryTimeDialog.selectedTimeView = holder.itemView;
        adapter.deliveryTimeDialog.selectedTimeIcon = select;
        adapter.deliveryTimeDialog.selectedSlot = adapter.deliveryTimeDialog.timeSlots.get(position);
        adapter.deliveryTimeDialog.selectedSlot.selectStatus = true;
        // Dismiss runs last, so the dismiss listener reads the slot just stored.
        adapter.deliveryTimeDialog.dialog.dismiss();
    }
}
