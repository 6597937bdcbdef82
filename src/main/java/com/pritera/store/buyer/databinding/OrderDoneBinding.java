/*
 * Wires the two clickable texts of the order-done screen to an OrderDoneClickHandler. setHandler()
 * sets bit 0 and requests a rebind, and invalidateAll() sets bit 1. executeBindings() snapshots
 * and clears these bits under the lock, then builds or reuses one listener per text and attaches
 * it. Because there is no data variable, a pass with a null handler only removes the listeners,
 * and the image and amount views are never touched here.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.order.OrderDoneActivity;

/**
 * Binding for "layout/activity_order_done_0". Only the details and back-home texts are bound, both to
 * an OrderDoneClickHandler. The image and amount views are left public for the activity to set.
 */
public class OrderDoneBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, so mapBindings resolves no included layouts.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView doneImage;
    private final LinearLayout rootLayout;
    private final TextView detailsText;
    private final TextView backHomeText;
    public final TextView shipTypeText;
    public final TextView totalMoneyText;

    private BackHomeClickListener backHomeListener;
    private DetailsClickListener detailsListener;
    private OrderDoneActivity.OrderDoneClickHandler handler;
    // bit 0: handler, bit 1: full rebind
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Slots 3–5 are found by id. The tagged views are 0–2: the root, the details text and the
        // back-home text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_done, 3);
        sViewsWithIds.put(R.id.tv_shipType, 4);
        sViewsWithIds.put(R.id.tv_totalMoney, 5);
    }

    public OrderDoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots cover index 5, the highest id-mapped slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        // Views taken from sViewsWithIds keep their tags, so only the three tagged views have
        // their tags cleared below.
        doneImage = (ImageView)bindings[3];
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        detailsText = (TextView)bindings[1];
        detailsText.setTag(null);
        backHomeText = (TextView)bindings[2];
        backHomeText.setTag(null);
        shipTypeText = (TextView)bindings[4];
        totalMoneyText = (TextView)bindings[5];
        setRootTag(root);
        // Sets bit 1 so the first pass runs the listener block even before any handler is set.
        invalidateAll();
    }

    public static OrderDoneBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_order_done_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new OrderDoneBinding(bindingComponent, view);
    }

    /**
     * A null handler is accepted: the next pass sets null click listeners on both texts.
     */
    public void setHandler(OrderDoneActivity.OrderDoneClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Same id (11) that setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // No observable fields are registered (the constructor passes 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step. A setter that runs later in this pass
            // gets its bit and rebind kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderDoneActivity.OrderDoneClickHandler handler = this.handler;
        BackHomeClickListener primaryCallBack = null;
        DetailsClickListener secondaryCallBack = null;
        // Mask 3 is handler or full rebind. There is no data property here, so listener wiring is
        // all executeBindings() does.
        if (((dirtyFlags & 3) != 0) && handler != null) {
            if (this.backHomeListener == null) {
                primaryCallBack = new BackHomeClickListener();
                this.backHomeListener = primaryCallBack;
            } else {
                primaryCallBack = this.backHomeListener;
            }
            // The guard above ensures a non-null handler, so setHandler returns the listener
            // itself.
            primaryCallBack = primaryCallBack.setHandler(handler);
            if (this.detailsListener == null) {
                secondaryCallBack = new DetailsClickListener();
                this.detailsListener = secondaryCallBack;
            } else {
                secondaryCallBack = this.detailsListener;
            }
            secondaryCallBack = secondaryCallBack.setHandler(handler);
        }

        // Runs without the null check, so a null handler removes listeners left by an earlier one.
        if ((dirtyFlags & 3) != 0) {
            this.detailsText.setOnClickListener(secondaryCallBack);
            this.backHomeText.setOnClickListener(primaryCallBack);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 1 is inside mask 3, so a pending bit 0 is not needed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns false for every id except 11. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setHandler((OrderDoneActivity.OrderDoneClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Wired to backHomeText. Its setHandler returns null for a null handler, so that handler is
     * never attached.
     */
    public static class BackHomeClickListener implements View.OnClickListener {
        private OrderDoneActivity.OrderDoneClickHandler handler;

        public BackHomeClickListener setHandler(OrderDoneActivity.OrderDoneClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // handler is non-null when attached through executeBindings(), because setHandler returns this only
            // for a non-null handler.
            this.handler.onHomeClick(view);
        }
    }

    /**
     * Wired to detailsText and forwards to onDetailsClick. Like the back-home listener, it is
     * reused across passes.
     */
    public static class DetailsClickListener implements View.OnClickListener {
        private OrderDoneActivity.OrderDoneClickHandler handler;

        public DetailsClickListener setHandler(OrderDoneActivity.OrderDoneClickHandler handler) {
            this.handler = handler;
            // Returning null lets executeBindings() pass the result straight to
            // setOnClickListener, which clears the listener.
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onDetailsClick(view);
        }
    }
}
