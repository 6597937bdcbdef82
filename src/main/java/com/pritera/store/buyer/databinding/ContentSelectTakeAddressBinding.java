package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.home.SelectTakeAddressActivity;

public class ContentSelectTakeAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView myAddressList;
    public final RecyclerView nearbyAddressList;
    private SelectTakeAddressActivity.SelectTakeAddressActions handler;
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final Button firstButton;
    private final Button secondButton;
    /**
     * Dirty bits: 1 means the handler changed and 2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ContentSelectTakeAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1–3 are found through their binding tags, which are cleared below. Slots 4 and 5
        // come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.firstButton = (Button)bindings[2];
        this.firstButton.setTag((Object)null);
        this.secondButton = (Button)bindings[3];
        this.secondButton.setTag((Object)null);
        this.myAddressList = (RecyclerView)bindings[4];
        this.nearbyAddressList = (RecyclerView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }


    public static ContentSelectTakeAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/content_select_take_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContentSelectTakeAddressBinding(bindingComponent, view);
        }
    }

    public void setHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler1) {
        this.handler = handler1;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectTakeAddressActivity.SelectTakeAddressActions handler1 = this.handler;
        SecondClickListener handlerOnSecondViewClickedAndroidViewView = null;
        ThirdClickListener handlerOnButton2ClickedAndroidViewView1 = null;
        FirstClickListener handlerOnTitleTextClickedAndroidViewView2 = null;
        // Listeners are prepared only when a handler is set. With a null handler all three stay
        // null, and the views below have their click listeners cleared.
        if((dirtyFlags & 3L) != 0L && handler1 != null) {
            // Listener objects are created once and then reused, so a new handler only replaces
            // the reference inside them.
            if(this.firstListener == null) {
                handlerOnTitleTextClickedAndroidViewView2 = new FirstClickListener();
                this.firstListener = handlerOnTitleTextClickedAndroidViewView2;
            } else {
                handlerOnTitleTextClickedAndroidViewView2 = this.firstListener;
            }

            // withHandler returns the same listener, or null when the handler is null.
            handlerOnTitleTextClickedAndroidViewView2 = handlerOnTitleTextClickedAndroidViewView2.withHandler(handler1);
            if(this.secondListener == null) {
                handlerOnSecondViewClickedAndroidViewView = new SecondClickListener();
                this.secondListener = handlerOnSecondViewClickedAndroidViewView;
            } else {
                handlerOnSecondViewClickedAndroidViewView = this.secondListener;
            }

            handlerOnSecondViewClickedAndroidViewView = handlerOnSecondViewClickedAndroidViewView.withHandler(handler1);
            if(this.thirdListener == null) {
                handlerOnButton2ClickedAndroidViewView1 = new ThirdClickListener();
                this.thirdListener = handlerOnButton2ClickedAndroidViewView1;
            } else {
                handlerOnButton2ClickedAndroidViewView1 = this.thirdListener;
            }

            handlerOnButton2ClickedAndroidViewView1 = handlerOnButton2ClickedAndroidViewView1.withHandler(handler1);
        }

        // Wiring: titleText calls onSearchClick, firstButton calls onLocateClick and secondButton
        // calls onAddClick.
        if((dirtyFlags & 3L) != 0L) {
            this.titleText.setOnClickListener(handlerOnTitleTextClickedAndroidViewView2);
            this.firstButton.setOnClickListener(handlerOnSecondViewClickedAndroidViewView);
            this.secondButton.setOnClickListener(handlerOnButton2ClickedAndroidViewView1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping the handler bit. Mask 3 still covers a full pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setHandler((SelectTakeAddressActivity.SelectTakeAddressActions) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.recyclerView_myAddress, 4);
        sViewsWithIds.put(R.id.recyclerView_nearbyAddress, 5);
    }

    public static class ThirdClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        /**
         * Returning null for a null handler lets the caller clear the view's listener instead of
         * keeping one that would dereference null.
         */
        public ThirdClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler1) {
            this.handler = handler1;
            return handler1 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The handler is non-null here, because the listener only reaches a view after
            // withHandler has been given a non-null handler.
            this.handler.onAddClick(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        public SecondClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler1) {
            this.handler = handler1;
            return handler1 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onLocateClick(arg0);
        }
    }

    public static class FirstClickListener implements View.OnClickListener {

        private SelectTakeAddressActivity.SelectTakeAddressActions handler;

        public FirstClickListener withHandler(SelectTakeAddressActivity.SelectTakeAddressActions handler1) {
            this.handler = handler1;
            return handler1 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSearchClick(arg0);
        }
    }
}
