/*
 * Binds a report-reason list item to a ReportType, putting its text and info strings into two text
 * views. setReportType and invalidateAll set bits in dirtyFlags under the lock and request a
 * rebind. executeBindings then copies and clears the bits and, when bit 0x1 or 0x2 is set, reads
 * the current reportType and writes both texts. The image view is found by id and left for callers
 * to fill.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ReportType;

/**
 * itemReportShopDialog
 */
public class ReportShopDialogBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 3);
    }

    public final ImageView image;
    public final TextView tvInfo;
    public final TextView tvText;
    private final LinearLayout root;
    private ReportType reportType;
    private long dirtyFlags = -1L;


    public ReportShopDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, text views at 1 and 2, and the image at 3 from sViewsWithIds;
        // only the image keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvInfo = (TextView) bindings[2];
        this.tvInfo.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ReportShopDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null or mismatched tag, so a view from another layout is never cast into
        // these fields.
        if (!"layout/item_report_shop_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportShopDialogBinding(bindingComponent, view);
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
        synchronized (this) {
            // Bit 0x1 is the report type and 0x2 is invalidate-all. executeBindings() tests them with mask 0x3.
            dirtyFlags |= 0x1L;
        }
        // Id 15 matches the case in setVariable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // field change callback: nothing is observed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String reportTypeInfo = null;
        String reportTypeText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportType reportType = this.reportType;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null reportType leaves both strings null, so both text views are emptied rather
            // than keeping earlier text.
            if (reportType != null) {
                reportTypeInfo = reportType.info;
                reportTypeText = reportType.text;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, reportTypeInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, reportTypeText);
        }
    }

    // whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so the next executeBindings() rebinds both texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for id 15; any other id is ignored and returns false, and a non-ReportType
     * value throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 15 :
                setReportType((ReportType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
