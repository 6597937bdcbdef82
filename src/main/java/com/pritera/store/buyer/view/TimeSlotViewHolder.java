/*
 * Plain holder for a time-slot row; it keeps its adapter but adds no behaviour.
 */
package com.pritera.store.buyer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TimeSlotViewHolder extends RecyclerView.ViewHolder {
    private TimeSlotAdapter adapter;

    TimeSlotViewHolder(TimeSlotAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
