/*
 * Bottom dialog for picking a delivery time slot. The constructor wraps the given DeliveryTime as
 * the single day and adopts its slot list. It preselects the first slot whose selectStatus is set,
 * then builds and shows the dialog at once. DateAdapter, TimeSlotAdapter and their click listeners
 * read and write this object's package-private fields, which hold the current selection. When the
 * dialog closes, the listener, if one is set, receives selectedSlot. Because the listener is read
 * only at dismiss time, setListener may be called after construction.
 */
package com.pritera.store.buyer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.DeliveryTime;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimeDialog {
    Dialog dialog;
    List<DeliveryTime> days = new ArrayList<>();
    List<DeliveryTime.TimeSoltsBean> timeSlots = new ArrayList<>();
    private String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    Context context;
    RecyclerView dayList;
    RecyclerView timeList;
    DeliveryTime deliveryTime;
    int mode;

    public DeliveryTimeDialog(Context context, DeliveryTime deliveryTime, int mode) {
        this.context = context;
        this.deliveryTime = deliveryTime;
        this.mode = mode;
        days.add(this.deliveryTime);
        // The list is adopted by reference, so selectStatus changes made by the adapters land on
        // the beans of the passed DeliveryTime.
        timeSlots = this.deliveryTime.timeSolts;
        for (int i = 0; i < timeSlots.size(); i++) {
            DeliveryTime.TimeSoltsBean bean = timeSlots.get(i);
            // If no bean is flagged, selectedSlot stays null, and TimeSlotAdapter picks the first
            // slot when it binds position 0.
            if (bean.selectStatus) {
                selectedSlot = bean;
                break;
            }
        }
        initDialog(context);

    }

    private void initRecyclerViews() {
        // This must run only after initDialog has looked up both RecyclerViews, because the
        // adapters inflate their rows into them.
        dayList.setLayoutManager(new LinearLayoutManager(context));
        dayList.setAdapter(new DateAdapter(this, days));
        timeList.setLayoutManager(new LinearLayoutManager(context));
        timeList.setAdapter(new TimeSlotAdapter(this, timeSlots));
    }

    View selectedDayView;
    View selectedTimeView;
    private OnTimeSlotSelectedListener listener;
    DeliveryTime.TimeSoltsBean selectedSlot;

    /**
     * Inner, non-static adapter base. Subclasses supply the view holders and the binding, and this
     * class supplies the item count, which is 0 for a null list.
     */
    abstract class SelectAdapter<T> extends RecyclerView.Adapter {
        private List<T> items;

        public SelectAdapter(List<T> items) {
            this.items = items;
        }

        public abstract RecyclerView.ViewHolder createViewHolder();

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder();
        }
    }


    private void initDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_select_time_dialog, null, false);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(contentView);
        dayList = contentView.findViewById(R.id.recyclerView1);
        timeList = contentView.findViewById(R.id.recyclerView2);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        initRecyclerViews();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Setting the width to the screen width makes the bottom-gravity dialog span the whole
        // display.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != listener) {
                    listener.onSlotSelected(selectedSlot);
                }
            }
        });

    }

    View selectedTimeIcon;

    public interface OnTimeSlotSelectedListener {
        void onSlotSelected(DeliveryTime.TimeSoltsBean selectedSlot);
    }

    public void setListener(OnTimeSlotSelectedListener listener) {
        this.listener = listener;
    }
}
