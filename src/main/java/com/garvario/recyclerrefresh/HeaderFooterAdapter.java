/*
 * Wraps another RecyclerView adapter and adds up to three extra rows: one header at position 0,
 * then the wrapped items, then one footer, then one load-more row at the very end. Each extra view
 * is kept in a field, and whether that field is set decides the count of 0 or 1 used in every
 * position calculation. getItemViewType maps each position either to a reserved type (128 header,
 * 256 footer, 512 load-more) or to the wrapped adapter's type at the position shifted back past
 * the header. onCreateViewHolder and onBindViewHolder follow that mapping. Grid and staggered-grid
 * layouts are made to give the extra rows the whole row width.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter extends AdapterWrapper {
    private View headerView;
    private View footerView;
    private View loadMoreView;

    public HeaderFooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    /**
     * Reserved types 128, 256 and 512 mark header, footer and load-more rows; the grid span lookup
     * uses this to widen them.
     */
    private boolean isSpecialViewType(int viewType) {
        return viewType == 128 || viewType == 256 || viewType == 512;
    }

    public int getHeaderCount() {
        return this.headerView == null ? 0 : 1;
    }

    /**
     * A null argument is ignored, so once set the header cannot be cleared here; a non-null one
     * triggers a full refresh because every position after it shifts by one.
     */
    public void setHeaderView(View headerView) {
        if(headerView != null) {
            this.headerView = headerView;
            this.notifyDataSetChanged();
        }

    }

    public int getFooterCount() {
        return this.footerView == null ? 0 : 1;
    }

    /**
     * Same rule as the header: null is ignored, and a new footer refreshes everything.
     */
    public void setFooterView(View footerView) {
        if(footerView != null) {
            this.footerView = footerView;
            this.notifyDataSetChanged();
        }

    }

    public int getLoadMoreCount() {
        return this.loadMoreView == null ? 0 : 1;
    }

    /**
     * Same rule as the header; this row always takes the last adapter position.
     */
    public void setLoadMoreView(View loadMoreView) {
        if(loadMoreView != null) {
            this.loadMoreView = loadMoreView;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Wrapped items plus one for each view that is set; for example, 3 items with header, footer
     * and load-more give 6.
     */
    public int getItemCount() {
        return this.wrappedAdapter.getItemCount() + this.getHeaderCount() + this.getFooterCount() + this.getLoadMoreCount();
    }

    /**
     * Example with header, 3 items, footer and load-more (count 6): position 0 is 128, position 5
     * is 512, position 1+3+1-1 = 4 is 256, and positions 1 to 3 ask the wrapped adapter for
     * positions 0 to 2. The load-more check runs before the footer check because the load-more row
     * owns the last position.
     */
    public int getItemViewType(int position) {
        int headerCount = this.getHeaderCount();
        if(1 == headerCount && position == 0) {
            return 128;
        } else {
            int rawItemCount = this.wrappedAdapter.getItemCount();
            if(1 == this.getLoadMoreCount() && this.getItemCount() - 1 == position) {
                return 512;
            } else {
                int footerCount = this.getFooterCount();
                return 1 == footerCount && headerCount + rawItemCount + footerCount - 1 == position?256:this.wrappedAdapter.getItemViewType(position - headerCount);
            }
        }
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid managers need a span lookup; staggered grids are handled per view in
        // onViewAttachedToWindow.
        if(layoutManager instanceof GridLayoutManager) {
            this.configureSpanSize(recyclerView.getLayoutManager());
        }

    }

    // Header, footer and load-more rows take the full span of the grid.
    private void configureSpanSize(RecyclerView.LayoutManager layoutManager) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
        // A lookup the caller has already set is left untouched; only the default one, which gives
        // every item one span, is replaced.
        if(gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            final int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    // Reserved rows get all spanCount spans and all others get one; with 3 spans,
                    // for example, a header fills its row alone.
                    return HeaderFooterAdapter.this.isSpecialViewType(HeaderFooterAdapter.this.getItemViewType(position))?spanCount:1;
                }
            });
        }

    }

    /**
     * Reserved rows need no binding because their view is supplied ready-made; other positions
     * bind through the wrapped adapter, shifted back past the header.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        switch(viewType) {
        default:
            this.wrappedAdapter.onBindViewHolder(holder, position - this.getHeaderCount());
        case 512:
        case 256:
        case 128:
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch(viewType) {
            case 512:
                view = this.loadMoreView;
                break;
            case 256:
                view = this.footerView;
                break;
            case 128:
                view = this.headerView;
                break;
            default:
                break;
        }
        // A reserved type whose view is null, and every other type, falls through to the wrapped
        // adapter.
        if(view != null) {
            return new HeaderFooterAdapter.FixedViewHolder(view);
        } else {
            return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only reserved rows use FixedViewHolder, so only they are marked full span when the
        // layout manager is staggered.
        if(holder instanceof HeaderFooterAdapter.FixedViewHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if(params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)params).setFullSpan(true);
            }
        }

    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
