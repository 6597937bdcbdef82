/*
 * Declares the callbacks a list screen supplies, plus a shared controller base that owns a
 * RecyclerView, its data-binding item adapter and optional header and footer views. ItemBinder
 * creates and fills a data binding for each item; a binder that also implements ViewTypeProvider
 * chooses the view type per position. AbstractListController keeps the item list inside
 * ItemAdapter and changes it through insertItem, removeItem and clearItems, shifting every change
 * notification by one when a header view is set. The adapter field is created by a subclass:
 * getDataList and indexOfItem read it directly, while insertItem, removeItem and clearItems do
 * nothing until it exists.
 */
package com.garvario.recyclerrefresh;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface ListContract {
  interface ItemBinder<T> {
    ViewDataBinding createBinding(ViewGroup parent,int viewType);
    void bindBinding(T item,ViewDataBinding binding,int position);
  }
  interface ViewTypeProvider<T> extends ItemBinder<T> {
    int getViewType(int position);
  }
  interface LoadMoreListener {
    void onLoadMore();
  }
  abstract class AbstractListController<T> {
    /**
     * Fields are package-private, so RefreshListController and SimpleListController fill them in
     * from their builder methods.
     */
    RecyclerView recyclerView;
    ItemAdapter adapter;
    StateListener stateListener;
    View headerView;
    View footerView;
    HeaderFooterAdapter headerFooterAdapter;
    ItemBinder itemBinder;
    LoadMoreListener loadMoreListener;
    class ItemAdapter<T> extends RecyclerView.Adapter{
      ArrayList<T> items;

      public ItemAdapter() {
        this.items = new ArrayList();
      }

      /**
       * Without a ViewTypeProvider, every item gets RecyclerView's default view type.
       */
      public int getItemViewType(int position) {
        return AbstractListController.this.itemBinder instanceof ViewTypeProvider?((ViewTypeProvider)AbstractListController.this.itemBinder).getViewType(position):super.getItemViewType(position);
      }

      public AbstractListController.ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = AbstractListController.this.itemBinder.createBinding(parent, viewType);
        // The binding's root view becomes the row view, and the binding is kept on the holder for
        // later bindBinding calls.
        AbstractListController.ItemViewHolder holder = new AbstractListController.ItemViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
      }

      private T getItem(int position) {
        return this.items.get(position);
      }

      /**
       * Drops every item regardless of start; start only sets where the removed range is reported,
       * so passing 1 keeps a header row at 0 out of the range.
       */
      public void clearFrom(int start) {
        int count = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(start, count);
      }

      /**
       * New items are always appended to the end; start is only the reported insert position. Null
       * or empty lists change nothing and notify nothing.
       */
      public void addItems(int start, List<T> items) {
        if(items != null && items.size() > 0) {
          this.items.addAll(items);
          this.notifyItemRangeInserted(start, items.size());
        }

      }

      public void bindItem(AbstractListController.ItemViewHolder holder, int position) {
        holder.bind(this.getItem(position), position);
      }

      public int getItemCount() {
        return this.items != null?this.items.size():0;
      }

      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
      }

      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((AbstractListController.ItemViewHolder)holder, position);
      }
    }
    class ItemViewHolder<T> extends RecyclerView.ViewHolder {
      ViewDataBinding binding;

      public ItemViewHolder(View view) {
        super(view);
      }

      public void bind(T data, int position) {
        AbstractListController.this.itemBinder.bindBinding(data, binding, position);
      }
    }

    public AbstractListController(LoadMoreListener loadMoreListener, ItemBinder itemBinder) {
      this.loadMoreListener = loadMoreListener;
      this.itemBinder = itemBinder;
    }

    /**
     * Stores the RecyclerView that build, the scroll in insertItem and the load-more setup all use
     * later, so this must run first.
     */
    protected void setupLayoutManager(RecyclerView recyclerView, int orientation) {
      this.recyclerView = recyclerView;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.recyclerView.getContext());
      layoutManager.setOrientation(orientation);
      this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses List.indexOf, so matching is by equals, and an absent item gives -1.
     */
    public int indexOfItem(T t) {
      return this.getDataList().indexOf(t);
    }

    public abstract void onDataChanged();

    /**
     * Turns a data index into an adapter position: with a header, data item 0 sits at position 1.
     * Negative indexes, such as a failed indexOfItem result, are ignored.
     */
    public void notifyItemChangedAt(int index) {
      if(index >= 0) {
        if(this.headerView == null) {
          this.adapter.notifyItemChanged(index);
        } else {
          this.adapter.notifyItemChanged(index + 1);
        }
      }

    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException for an index above the current size. After
     * inserting, the list scrolls to the new row and listeners learn whether the list is empty.
     */
    public void insertItem(int index, Object t) {
      if(index >= 0 && this.adapter != null) {
        this.getDataList().add(index, (T)t);
        if(this.headerView == null) {
          this.adapter.notifyItemRangeInserted(index, 1);
          this.recyclerView.scrollToPosition(index);
        } else {
          this.adapter.notifyItemRangeInserted(index + 1, 1);
          this.recyclerView.scrollToPosition(index + 1);
        }
        this.onDataChanged();
      }
    }

    /**
     * Removes only the first item equal to t; an absent item or a missing adapter leaves
     * everything unchanged.
     */
    public void removeItem(Object t) {
      if(t != null) {
        int index = this.indexOfItem((T)t);
        if(index != -1 && this.adapter != null) {
          this.getDataList().remove(index);
          if(this.headerView == null) {
            this.adapter.notifyItemRangeRemoved(index, 1);
          } else {
            this.adapter.notifyItemRangeRemoved(index + 1, 1);
          }
          this.onDataChanged();
        }
      }
    }

    public void clearItems() {
      if(this.adapter != null) {
        if(this.headerView == null) {
          this.adapter.clearFrom(0);
        } else {
          this.adapter.clearFrom(1);
        }
      }

    }

    /**
     * Returns the adapter's live list, so changes made through it need an explicit notify call.
     */
    public List<T> getDataList() {
      return (List<T>) this.adapter.items;
    }
  }
}
