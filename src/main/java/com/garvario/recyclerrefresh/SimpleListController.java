/*
 * Sets up a plain RecyclerView list, vertical or horizontal, with no pull-to-refresh or
 * scroll-triggered loading. Callers chain create, attachVertical or attachHorizontal, an optional
 * footer and state listener, then build, which wraps the item adapter in HeaderFooterAdapter and
 * sets it on the RecyclerView. Each setData replaces the whole list and reports empty or content
 * to the state listener. loadMore forwards to the LoadMoreListener only when the caller invokes
 * it.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SimpleListController<T> extends ListContract.AbstractListController<T> {
    public SimpleListController(ListContract.LoadMoreListener loadMore, ListContract.ItemBinder itemBinder) {
        super(loadMore, itemBinder);
    }

    public static SimpleListController create(ListContract.LoadMoreListener loadMore, ListContract.ItemBinder itemBinder) {
        return new SimpleListController(loadMore, itemBinder);
    }

    private void storeStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public SimpleListController attachVertical(RecyclerView recyclerView) {
        this.setupLayoutManager(recyclerView, LinearLayoutManager.VERTICAL);
        return this;
    }
    public SimpleListController attachHorizontal(RecyclerView recyclerView) {
        this.setupLayoutManager(recyclerView, LinearLayoutManager.HORIZONTAL);
        return this;
    }
    /**
     * Only stored here; build passes it to HeaderFooterAdapter, so it must be set before build.
     */
    public SimpleListController setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    public SimpleListController setStateListener(StateListener stateListener) {
        this.storeStateListener(stateListener);
        return this;
    }
    public SimpleListController<T> build() {
        this.adapter = new ListContract.AbstractListController.ItemAdapter();
        this.headerFooterAdapter = new HeaderFooterAdapter(this.adapter);
        if(this.headerView != null) {
            this.headerFooterAdapter.setHeaderView(this.headerView);
        }

        if(this.footerView != null) {
            this.headerFooterAdapter.setFooterView(this.footerView);
        }

        this.recyclerView.setAdapter(this.headerFooterAdapter);
        return this;
    }
    /**
     * Sends one change notification per data item, at positions 0 to size minus one.
     */
    public void notifyAllChanged() {
        if(this.adapter != null) {
            List list = this.getDataList();

            for(int i = 0; i < list.size(); ++i) {
                this.adapter.notifyItemChanged(i);
            }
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

    public void loadMore() {
        if(this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }

    }

    /**
     * Null leaves the list as it is; an empty list clears it and reports empty. New items are
     * reported from position 0, or from 1 when a header view exists.
     */
    public void setData(List data) {
        if(data != null) {
            this.clearItems();
            if(data.size() != 0) {
                if(this.headerView == null) {
                    this.adapter.addItems(0, data);
                } else {
                    this.adapter.addItems(1, data);
                }
            }

            this.onDataChanged();
        }
    }
}
