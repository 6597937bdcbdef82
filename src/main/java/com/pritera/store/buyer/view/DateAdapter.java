/*
 * Binds the dialog's day list into its first RecyclerView. It uses shared fields on
 * DeliveryTimeDialog for the inflating context, the parent list and the selected day view.
 */
package com.pritera.store.buyer.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.DeliveryTime;

import java.util.List;

class DateAdapter extends DeliveryTimeDialog.SelectAdapter<DeliveryTime> {
    final DeliveryTimeDialog deliveryTimeDialog;

    DateAdapter(DeliveryTimeDialog deliveryTimeDialog, List list) {
        // SelectAdapter is an inner class of DeliveryTimeDialog, so its constructor needs this
        // call qualified by an enclosing instance.
        deliveryTimeDialog.super(list);
        this.deliveryTimeDialog = deliveryTimeDialog;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder() {
        View item = LayoutInflater.from(deliveryTimeDialog.context).inflate(R.layout.item_view_select_dialog,
                deliveryTimeDialog.dayList, false);
        return new DateViewHolder(this, item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final TextView tv = holder.itemView.findViewById(R.id.tv_date);
        tv.setText("今天(" + deliveryTimeDialog.days.get(position).whatDate + ")");
        // Position 0 starts selected and is recorded, so DateClickListener can unselect it on the
        // first tap.
        if (position == 0) {
            tv.setSelected(true);
            deliveryTimeDialog.selectedDayView = tv;
        }
        tv.setOnClickListener(new DateClickListener(this, tv));
    }
}
