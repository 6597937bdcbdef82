/*
 * Detects when the user has scrolled to the end of a RecyclerView and asks for the next page.
 * onScrolled records the scroll direction and the last visible adapter position for linear, grid
 * or staggered layouts. Once scrolling goes idle, onScrollStateChanged checks those values and
 * fires the load-more callback at most once, until setLoading(false) clears the loading flag. The
 * footer view is switched to its loading state before the callback runs, and no load starts while
 * the SwipeRefreshLayout is refreshing.
 */
package com.garvario.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.garvario.sr.rv.LoadMoreFooterView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private View footerView;
    private int[] lastPositions = null;
    private int lastDy = 0;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private ListContract.LoadMoreListener loadMoreListener;
    private boolean loading = false;
    private SwipeRefreshLayout refreshLayout;

    public LoadMoreScrollListener(SwipeRefreshLayout refreshLayout,
            ListContract.LoadMoreListener loadMoreListener) {
        this.refreshLayout = refreshLayout;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Returns the largest of the per-span last positions, the furthest item reached across all
     * spans; for example, {7, 9, 8} gives 9.
     */
    private int findMaxValue(int[] lastPositions) {
        int result = lastPositions[0];
        int length = lastPositions.length;

        for(int index = 0; index < length; ++index) {
            int value = lastPositions[index];
            result = value > result?value:result;
        }

        return result;
    }

    /**
     * Empty hook called after every scroll with the latest range, for a subclass to override.
     */
    public void onVisibleRangeChanged(int firstVisibleItemPosition, int lastVisibleItemPosition) {
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * The controllers in this package set this back to false when a page arrives or a load is
     * rolled back, which re-arms the trigger.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // lastDy > 0 requires the last scroll to have
        // moved toward the end. The last completely visible row must be the final adapter row,
        // which is the load-more row when one is set. Triggering only happens while
        // refreshLayout.isRefreshing() is false.
        if(!this.refreshLayout.isRefreshing() && this.lastDy > 0 && visibleItemCount > 0 && state == RecyclerView.SCROLL_STATE_IDLE && this.lastVisiblePosition >= totalItemCount - 1 && !this.loading && this.loadMoreListener != null) {
            // Set before the callback so that another idle event cannot start a second load in the
            // meantime.
            this.loading = true;
            // Status 0 puts a LoadMoreFooterView into the same loading state that
            // setFooterStatus(true) uses in the controller; any other footer is simply made
            // visible.
            if(this.footerView instanceof LoadMoreFooterView && !this.refreshLayout.isRefreshing()) {
                ((LoadMoreFooterView)this.footerView).setStatus(0);
            } else {
                this.footerView.setVisibility(View.VISIBLE);
            }

            this.loadMoreListener.onLoadMore();
        }

    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            // Completely visible positions are used, so a load-more row that is only partly on
            // screen does not count as reached.
            this.firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            this.lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            this.firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            this.lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            // Allocated once with one slot per span and reused on every scroll.
            if(this.lastPositions == null) {
                this.lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }

            // Staggered grids report visible rather than completely visible positions, and
            // firstVisiblePosition is not updated in this branch.
            staggeredGridLayoutManager.findLastVisibleItemPositions(this.lastPositions);
            this.lastVisiblePosition = this.findMaxValue(this.lastPositions);
        }

        // Only the latest dy is kept, so a final upward scroll (dy <= 0) blocks the trigger even
        // at the end.
        this.lastDy = dy;
        this.onVisibleRangeChanged(this.firstVisiblePosition, this.lastVisiblePosition);
    }
}
