package com.pritera.store.buyer.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the category tree and the goods list side by side. A pull refreshes only when the list
 * under the finger is scrolled to its top.
 */
public class CategorySwipeRefreshLayout extends SwipeRefreshLayout {
    private CategoryExpandableListView expandableListView;
    private float downX;

    public CategorySwipeRefreshLayout(Context context) {
        super(context);
    }

    public CategorySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandableListView(CategoryExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The tree and the goods list share one parent row; the child under the touch decides.
     */
    @Override
    public boolean canChildScrollUp() {
        if (expandableListView != null && expandableListView.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) expandableListView.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if (downX >= child.getLeft() && downX < child.getRight()) {
                    return child.canScrollVertically(-1);
                }
            }
        }
        return super.canChildScrollUp();
    }
}
