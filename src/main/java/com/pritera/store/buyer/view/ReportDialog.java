/*
 * Bottom dialog that lists report types for the user to pick one. The constructor inflates the
 * layout and hands the list to SimpleListController, with this object as item binder and load-more
 * listener. It then shows the dialog at once. Each row tap that changes the selection updates the
 * isSelected flags on the caller's ReportType objects and closes the dialog. The dismiss listener
 * then passes the chosen type to the listener, if one is set.
 */
package com.pritera.store.buyer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ReportShopDialogBinding;
import com.pritera.store.buyer.model.ReportType;
import com.pritera.store.buyer.util.TintUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog implements ListContract.ItemBinder<ReportType>,ListContract.LoadMoreListener {
    private List<ReportType> reportTypes = new ArrayList<>();
    private Context context;
    private Dialog dialog;

    public ReportDialog(Context context, List<ReportType> reportTypes) {
        this.context = context;
        // The caller's list is kept by reference, so selection flags written later are visible to
        // the caller.
        this.reportTypes = reportTypes;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_report_show_dialog, null, false);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(contentView);
        initViews(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Nothing is reported when no type has been chosen, for example when the dialog is
                // closed by an outside touch and no item was preselected.
                if (listener!=null&&selectedType!=null){
                    listener.onReportTypeSelected(selectedType);
                }
            }
        });

    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        SimpleListController.create(this, this)
                .attachVertical(recyclerView)
                .build()
                .setData(reportTypes);
    }

    private RecyclerView recyclerView;


    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_shop_dialog, parent, false);
    }

    private ImageView selectedIcon;
    private ReportType selectedType;
    private ReportTypeListener listener;

    @Override
    public void onLoadMore() {

    }

    @Override
    public void bindBinding(ReportType item, ViewDataBinding binding, int position) {
        ReportShopDialogBinding dialogBinding= (ReportShopDialogBinding) binding;
        dialogBinding.setReportType(item);
        dialogBinding.image.setSelected(item.isSelected);
        // A type flagged as selected in the data becomes the current selection when it is bound,
        // so the first tap on another row can clear it.
        if (item.isSelected){
            selectedIcon=dialogBinding.image;
            selectedType=item;
        }
        TintUtils.setImageTintSelected(dialogBinding.image, context, R.color.selecttor_nomal_color);
        dialogBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing and leaves the dialog
                // open.
                if (dialogBinding.image!=selectedIcon){
                    dialogBinding.image.setSelected(!item.isSelected);
                    TintUtils.setImageTintSelected(dialogBinding.image, context, R.color.selecttor_nomal_color);
                    item.isSelected=true;
                    if (selectedIcon!=null){
                        selectedIcon.setSelected(selectedIcon.isSelected()?false:true);
                    }
                    if (selectedType!=null){
                        selectedType.isSelected=false;
                    }
                    selectedIcon=dialogBinding.image;
                    selectedType=item;
                    // Dismissing triggers the dismiss listener set in the constructor, which
                    // reports the type just stored in selectedType.
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * The listener is read only when the dialog is dismissed, so setting it after the constructor
     * has shown the dialog still works.
     */
    public void setListener(ReportTypeListener listener) {
        this.listener = listener;
    }

    public interface ReportTypeListener {
        void onReportTypeSelected(ReportType reportType);
    }
}
