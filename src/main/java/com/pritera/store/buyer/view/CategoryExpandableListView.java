package com.pritera.store.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The category tree beside the goods list; CategorySwipeRefreshLayout asks it whether it can
 * scroll up.
 */
public class CategoryExpandableListView extends ExpandableListView {

    public CategoryExpandableListView(Context context) {
        super(context);
    }

    public CategoryExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
