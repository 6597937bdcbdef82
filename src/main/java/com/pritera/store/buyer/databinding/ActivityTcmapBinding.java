/*
 * Binds the map-screen layout. It finds the views once, then on each rebind copies the title
 * string into a TextView and points the back, location and search clicks at a
 * TCMapActivity.ClickHandler. setTitle and setHandler set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views those bits
 * cover. The five views with ids are public for the activity's own use.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.ui.order.TCMapActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class ActivityTcmapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 hold the views the binding
     * writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.rvPoi, 8);
        sViewsWithIds.put(R.id.rvSearch, 9);
    }
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ImageView backImage;
    private final ImageView locationImage;
    private final TextView searchText;
    public final RelativeLayout titleBar;
    public final EditText etSearch;
    public final MapView mapView;
    public final RecyclerView rvPoi;
    public final RecyclerView rvSearch;
    private String title;
    private TCMapActivity.ClickHandler handler;
    private ClickListener backListener;
    private ClickListener locationListener;
    private ClickListener searchListener;
    // 0x1: title, 0x2: handler, 0x4: rebind everything
    private long mDirtyFlags = -1;

    public ActivityTcmapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.locationImage = (ImageView) bindings[3];
        this.locationImage.setTag(null);
        this.searchText = (TextView) bindings[4];
        this.searchText.setTag(null);
        this.titleBar = (RelativeLayout) bindings[5];
        this.etSearch = (EditText) bindings[6];
        this.mapView = (MapView) bindings[7];
        this.rvPoi = (RecyclerView) bindings[8];
        this.rvSearch = (RecyclerView) bindings[9];
        setRootTag(root);
        // Sets the full-rebind bit 0x4 so that the first executeBindings applies the title and all
        // listeners even if no setter is ever called.
        invalidateAll();
    }

    public static ActivityTcmapBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_tcmap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTcmapBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 17 and 11 are the ids of title and handler (InnerBrLookup.sKeys[17] is "title", [11]
            // is "handler"). Any other id returns false, and a value of the wrong type throws
            // ClassCastException at the cast.
            case 17:
                setTitle((String) variable);
                return true;
            case 11:
                setHandler((TCMapActivity.ClickHandler) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setHandler(TCMapActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a bit a setter
        // marks during this call is kept for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TCMapActivity.ClickHandler handler = this.handler;
        ClickListener onBack = null;
        ClickListener onLocation = null;
        ClickListener onSearch = null;
        // 0x6 means the handler changed or a full rebind is due. With a null handler the three
        // locals stay null, so the block below removes the click listeners.
        if ((dirtyFlags & 0x6L) != 0 && handler != null) {
            onBack = ((backListener == null) ? (backListener = new ClickListener(0)) : backListener).setHandler(handler);
            onLocation = ((locationListener == null) ? (locationListener = new ClickListener(1)) : locationListener).setHandler(handler);
            onSearch = ((searchListener == null) ? (searchListener = new ClickListener(2)) : searchListener).setHandler(handler);
        }
        // 0x5 means the title changed or a full rebind is due. After setTitle alone the flags are
        // 0x1, so only this block runs and the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.backImage.setOnClickListener(onBack);
            this.locationImage.setOnClickListener(onLocation);
            this.searchText.setOnClickListener(onSearch);
        }
    }

    /**
     * One class serves all three views: action 0 calls onBackClick, 1 calls onLocationClick, and
     * any other value calls onSearchClick, each with the clicked view.
     */
    public static class ClickListener implements View.OnClickListener {
        private final int action;
        private TCMapActivity.ClickHandler handler;
        ClickListener(int action) {
            this.action = action;
        }
        public ClickListener setHandler(TCMapActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            if (action == 0) {
                this.handler.onBackClick(arg0);
            } else if (action == 1) {
                this.handler.onLocationClick(arg0);
            } else {
                this.handler.onSearchClick(arg0);
            }
        }
    }
}
