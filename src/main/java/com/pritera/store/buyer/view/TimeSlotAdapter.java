/*
 * Binds the dialog's time slots into its second list, showing each slot's time and the delivery
 * fee, and marks the selected slot with a visible icon. It records the selected row's view and
 * icon on DeliveryTimeDialog, so TimeSlotClickListener can clear them when another slot is tapped.
 */
package com.pritera.store.buyer.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.DeliveryTime;
import com.pritera.store.buyer.util.NumberFormatUtils;

import java.util.List;

class TimeSlotAdapter extends DeliveryTimeDialog.SelectAdapter<DeliveryTime.TimeSoltsBean> {
    final DeliveryTimeDialog deliveryTimeDialog;

    TimeSlotAdapter(DeliveryTimeDialog deliveryTimeDialog, List list) {
        deliveryTimeDialog.super(list);
        this.deliveryTimeDialog = deliveryTimeDialog;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder() {
        View item = LayoutInflater.from(deliveryTimeDialog.context).inflate(R.layout.item_view_select_dialog2,
                deliveryTimeDialog.timeList, false);
        return new TimeSlotViewHolder(this, item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final TextView tvTime = holder.itemView.findViewById(R.id.delivaryTime);
        TextView tvPrice = holder.itemView.findViewById(R.id.delivaryPrice);
        final ImageView select = holder.itemView.findViewById(R.id.img_select);
        tvTime.setText(deliveryTimeDialog.timeSlots.get(position).timeSolt);
        // Every row shows the same fee, which comes from the DeliveryTime and not from the slot.
        tvPrice.setText(deliveryTimeDialog.context.getResources().getString(R.string.rmb_s, NumberFormatUtils.formatNumber(deliveryTimeDialog.deliveryTime.deliveryFee) + "配送费"));
        // When no slot arrived flagged, the first slot becomes the selection the first time
        // position 0 is bound. Its flag is set so later binds treat it as selected.
        if (position == 0 && deliveryTimeDialog.selectedSlot == null) {
            deliveryTimeDialog.selectedSlot = deliveryTimeDialog.timeSlots.get(position);
            deliveryTimeDialog.selectedSlot.selectStatus = true;
        }
        if (deliveryTimeDialog.timeSlots.get(position).selectStatus) {
            holder.itemView.setSelected(true);
            deliveryTimeDialog.selectedTimeView = holder.itemView;
            select.setVisibility(View.VISIBLE);
            deliveryTimeDialog.selectedTimeIcon = select;
        } else {
            // Unselected rows reset both the icon and the row state, because RecyclerView reuses
            // row views.
            select.setVisibility(View.INVISIBLE);
            holder.itemView.setSelected(false);
        }

        if (deliveryTimeDialog.mode == 0) {
            // Mode 0 hides the fee. INVISIBLE keeps its space, so rows have the same layout in
            // both modes.
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new TimeSlotClickListener(this, position, select, holder));
    }
}
