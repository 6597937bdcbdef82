/*
 * Plain holder for a day row; it keeps its adapter but adds no behaviour.
 */
package com.pritera.store.buyer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DateViewHolder extends RecyclerView.ViewHolder {
    private DateAdapter adapter;

    DateViewHolder(DateAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
