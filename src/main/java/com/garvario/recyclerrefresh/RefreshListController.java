/*
 * Builds a vertical, paged list with pull-to-refresh and automatic loading of further pages when
 * the end is reached. Callers chain create, attachRefresh, optional header, state listener and
 * setEnabled calls, then build. build installs the refresh listener, creates the item adapter,
 * wraps it in HeaderFooterAdapter, and adds the scroll listener and load-more row before setting
 * the adapter. Both a pull-to-refresh and a scroll to the end call the same LoadMoreListener; a
 * refresh resets the page counter to 0, and setData treats page 0 or 1 as a full reload and any
 * other page as an append. Results come back through setData, or rollbackPage on failure, and both
 * stop the spinner and re-arm the scroll trigger.
 */
package com.garvario.recyclerrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garvario.sr.rv.LoadMoreFooterView;

import java.util.List;

public class RefreshListController<T> extends ListContract.AbstractListController<T> {
    private SwipeRefreshLayout refreshLayout;
    private View loadMoreView;
    private LoadMoreScrollListener scrollListener;
    /**
     * At page 0 or 1 the next setData replaces the list; higher pages append to it.
     */
    private int page = 0;
    private int pageSize = 20;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData = false;

    public RefreshListController(ListContract.LoadMoreListener loadMore, ListContract.ItemBinder itemBinder) {
        super(loadMore, itemBinder);
    }

    public static RefreshListController create(ListContract.LoadMoreListener loadMore, ListContract.ItemBinder itemBinder) {
        return new RefreshListController(loadMore, itemBinder);
    }

    /**
     * Does nothing when load-more is off, since scrollListener and loadMoreView are only created
     * in that case. A LoadMoreFooterView gets status 0 while loading and 1 otherwise, or always 1
     * while noMoreData is true; any other footer view is hidden whatever the loading value.
     */
    private void setFooterStatus(boolean loading) {
        if(this.loadMoreEnabled) {
            this.scrollListener.setLoading(loading);
            if(this.loadMoreView instanceof LoadMoreFooterView) {
                LoadMoreFooterView statusView = (LoadMoreFooterView)this.loadMoreView;
                if(this.noMoreData) {
                    statusView.setStatus(1);
                } else {
                    statusView.setStatus(loading ? 0 : 1);
                }
            } else {
                this.loadMoreView.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void storeStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public RefreshListController attachRefresh(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.setupLayoutManager(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }

    public RefreshListController setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    public RefreshListController<T> setStateListener(StateListener stateListener) {
        this.storeStateListener(stateListener);
        return this;
    }

    /**
     * Colors and size are applied even when refresh is off; the layout is then disabled so it
     * cannot be pulled.
     */
    private void setupRefresh() {
        this.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        this.refreshLayout.setColorSchemeResources(R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4);
        if(this.refreshEnabled) {
            this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 0;
                    // Marks load-more as busy, so scrolling to the end during the refresh cannot
                    // start a second request.
                    setFooterStatus(true);
                    if(loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }

                }
            });
        } else {
            this.refreshLayout.setEnabled(false);
        }

    }

    public RefreshListController<T> setEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    /**
     * Needs recyclerView and headerFooterAdapter, so it runs inside build after both exist.
     * Without a custom loadMoreView a LoadMoreFooterView is created, and the same view object is
     * shared by the scroll listener and the adapter's last row.
     */
    private void setupLoadMore() {
        if(this.loadMoreEnabled) {
            if(this.scrollListener == null) {
                this.scrollListener = new LoadMoreScrollListener(this.refreshLayout, this.loadMoreListener);
            }

            this.recyclerView.addOnScrollListener(this.scrollListener);
            if(this.loadMoreView == null) {
                this.loadMoreView = new LoadMoreFooterView(this.recyclerView.getContext());
            }

            this.scrollListener.setFooterView(this.loadMoreView);
            this.headerFooterAdapter.setLoadMoreView(this.loadMoreView);
        }

    }

    public void onDataChanged() {
        if(this.stateListener != null) {
            if(this.getDataList().size() == 0) {
                this.stateListener.onEmpty();
            } else {
                this.stateListener.onContent();
            }
        }
    }

    /**
     * With page 2 and 20 items shown, new items are appended and reported from position 20, or 21
     * with a header. Page 0 or 1 clears and reloads everything and informs the state listener. An
     * empty result decrements the page, for example from 3 back to 2, so the next nextPage asks
     * for 3 again. Null data only stops the spinner.
     */
    public void setData(List data) {
        this.stopRefreshing();
        if(data != null) {
            if(this.page != 1 && this.page != 0) {
                int curSize = this.getDataList().size();
                if(this.headerView == null) {
                    this.adapter.addItems(curSize, data);
                } else {
                    this.adapter.addItems(curSize + 1, data);
                }
            } else {
                this.clearItems();
                if(data.size() != 0) {
                    this.getDataList().addAll(data);
                    Log.e("===", "=getDataList()=" + this.getDataList().size());
                }

                this.adapter.notifyDataSetChanged();
                this.onDataChanged();
            }

            if(data.size() == 0) {
                --this.page;
            }
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Order matters: attachRefresh must have run first, setupLoadMore reads headerFooterAdapter,
     * and the adapter is set last so the first layout already includes the header and load-more
     * rows.
     */
    public RefreshListController build() {
        this.setupRefresh();
        this.adapter = new ItemAdapter();
        this.headerFooterAdapter = new HeaderFooterAdapter(this.adapter);
        if(this.headerView != null) {
            this.headerFooterAdapter.setHeaderView(this.headerView);
        }

        if(this.footerView != null) {
            this.headerFooterAdapter.setFooterView(this.footerView);
        }

        this.setupLoadMore();
        this.recyclerView.setAdapter(this.headerFooterAdapter);
        return this;
    }

    /**
     * Pre-increments, so the first call from page 0 returns 1.
     */
    public int nextPage() {
        return ++this.page;
    }

    public int getPage() {
        return this.page;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * Shows the spinner and asks for page 0 without a user gesture; unlike a pull, this does not
     * touch the footer status.
     */
    public void refresh() {
        this.page = 0;
        this.refreshLayout.setRefreshing(true);
        if(this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }

    }

    /**
     * For a failed load: stops the spinner, re-arms load-more and undoes the last nextPage.
     */
    public void rollbackPage() {
        this.stopRefreshing();
        --this.page;
    }

    public void stopRefreshing() {
        this.refreshLayout.setRefreshing(false);
        this.setFooterStatus(false);
    }
}
