/*
 * Lets the buyer search goods by keyword within the shop whose id is stored under "shopId", paging
 * the results into a refreshable list. It also shows hot keywords from the server and the local
 * search history as tappable shortcuts that fill the keyword field. The RefreshListController is
 * built with this activity as item binder, load-more listener and state listener, so each page
 * request goes through onLoadMore. onEmpty and onContent then switch the LoadSir view between the
 * empty layout and the list. A page that arrives hides the history panel, and a failed one rolls
 * the page counter back.
 */
package com.pritera.store.buyer.ui.category;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.databinding.ContentSearchGoodsBinding;
import com.pritera.store.buyer.databinding.EmptyGoodsLayoutBinding;
import com.pritera.store.buyer.databinding.HotSearchItemBinding;
import com.pritera.store.buyer.databinding.ListFooterDeleteSearchHistoryBinding;
import com.pritera.store.buyer.databinding.SearchGoodsBinding;
import com.pritera.store.buyer.databinding.SearchHistoryBinding;
import com.pritera.store.buyer.databinding.SearchHistoryLayoutBinding;
import com.pritera.store.buyer.db.SearchHistory;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.ToastUtil;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.StateListener;

import java.util.List;

/**
 * 商品搜索页面
 */
public class SearchGoodsActivity extends TitleTemplateActivity implements View.OnClickListener, ListContract.ItemBinder<CategoryGoods>,
        ListContract.LoadMoreListener, StateListener {

    /**
     * Set in createContentView, and read by every init method called from onCreate.
     */
    private ContentSearchGoodsBinding searchBinding;
    /**
     * Owns the page counter: nextPage advances it when a request is built, and rollbackPage undoes
     * that on failure.
     */
    private RefreshListController pageHelper;


    /**
     * Its footer row clears the whole stored history, and refreshHistory fills it from
     * LocalDataManager.
     */
    private SimpleListController<SearchHistory> historyAdapter;
    /**
     * Panel holding both the vertical history list and the horizontal hot keyword row; it is
     * hidden once a result page arrives.
     */
    private SearchHistoryLayoutBinding hotSearchBinding;
    private ListFooterDeleteSearchHistoryBinding historyFooterBinding;
    /**
     * Built only inside the hot keyword success callback, so it stays null until that request
     * succeeds.
     */
    private SimpleListController<String> hotAdapter;


    public static Intent createIntent(Context context) {
        return new Intent(context, SearchGoodsActivity.class);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search_goods, viewGroup, false);
    }

    /**
     * Binds one result row; tapping it only shows the goods name as a toast.
     */
    @Override
    public void bindBinding(final CategoryGoods goods, ViewDataBinding dataBinding, int i) {
        SearchGoodsBinding binding = (SearchGoodsBinding) dataBinding;
        binding.setCategoryGoods(goods);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil.showToast(goods.goodsName);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "搜索结果";
    }


    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }


    @Override
    public View createContentView() {
        searchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_search_goods, null, false);
        return searchBinding.getRoot();
    }

    @Override
    public void onContent() {
        loadService.showSuccess();
    }

    /**
     * An empty keyword shows the field's hint as a toast and stops the refresh indicator, since no
     * request will end it. Otherwise the keyword is saved to history before the request, so it is
     * recorded even if the search fails.
     */
    @Override
    public void onLoadMore() {
        String keyWord = searchBinding.keyWordEdit.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.showToast(searchBinding.keyWordEdit.getHint().toString());
            pageHelper.stopRefreshing();
        } else {
            LocalDataManager.getInstance().saveSearchHistory(keyWord);
            // Asks for the controller's next page at its page size, filtered by the stored shop id
            // and the keyword.
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().searchGoodsForPage(pageHelper.nextPage(), pageHelper.getPageSize(), SharedPrefsHelper.getInt("shopId"), keyWord), new ErrorListener<ResponseResult<CategoryGoods>>() {
                @Override
                public void onResult(ResponseResult<CategoryGoods> response) {
                    searchBinding.layoutSearchHistory.getRoot().setVisibility(View.GONE);
                    pageHelper.setData(response.result.data);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Undoes the page advance made by nextPage, so the next load asks for the same
                    // page again.
                    pageHelper.rollbackPage();
                }
            }));
        }
    }

    /**
     * Both the search and clear buttons route to onClick, which tells them apart by view id.
     */
    private void initSearchBar() {
        searchBinding.searchButton.setOnClickListener(this);
        searchBinding.deleteKeyWord.setOnClickListener(this);
        pageHelper = RefreshListController.create(this, this).attachRefresh(searchBinding.swipeRefreshLayout, searchBinding.recyclerView).setStateListener(this).build();
    }

    private void initLoadService() {
        // Only the result list is wrapped, so the empty layout takes the list's place while the
        // search bar stays usable; no reload listener is given.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback()).build().register(searchBinding.recyclerView, null);
    }


    /**
     * The footer is inflated without a parent because the history controller attaches it as its
     * footer view.
     */
    private void initHistory() {
        historyFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_footer_delete_search_history, null, false);
        hotSearchBinding = searchBinding.layoutSearchHistory;
        historyFooterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens only when stored history exists; the list rows and the footer
                // are cleared with it.
                if (LocalDataManager.getInstance().getSearchHistory().size() > 0) {
                    LocalDataManager.getInstance().clearSearchHistory();
                    historyAdapter.clearItems();
                    historyFooterBinding.getRoot().setVisibility(View.GONE);
                }
            }
        });
        // No load listener is passed, so rows arrive only through refreshHistory.
        historyAdapter = SimpleListController.create(null, new ListContract.ItemBinder<SearchHistory>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search_history, viewGroup, false);
            }

            @Override
            public void bindBinding(final SearchHistory history, ViewDataBinding dataBinding, int i) {
                SearchHistoryBinding binding = (SearchHistoryBinding) dataBinding;
                binding.setSearchHistory(history);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fills the field with the stored keyword and puts the cursor at its end;
                        // the search itself still needs the search button.
                        searchBinding.keyWordEdit.setText(history.realmGet$keyWord());
                        searchBinding.keyWordEdit.setSelection(history.realmGet$keyWord().length());
                    }
                });
            }
        }).attachVertical(hotSearchBinding.recyclerView).setFooterView(historyFooterBinding.getRoot()).build();
        refreshHistory();
    }

    /**
     * The hot keyword controller is created and filled in one step once the keyword list arrives,
     * laid out horizontally.
     */
    private void loadHotKeys() {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().listHotKey(), new ResultListener<Response<List<String>>>() {
            @Override
            public void onResult(Response<List<String>> listResponse) {
                hotAdapter = SimpleListController.create(null, new ListContract.ItemBinder<String>() {
                    @Override
                    public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_hot_search, viewGroup, false);
                    }

                    @Override
                    public void bindBinding(final String keyWord, ViewDataBinding dataBinding, int i) {
                        HotSearchItemBinding binding = (HotSearchItemBinding) dataBinding;
                        binding.text.setText(keyWord);
                        binding.text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same as a history tap: the field is filled and the cursor moved
                                // to the end, with no search started.
                                searchBinding.keyWordEdit.setText(keyWord);
                                searchBinding.keyWordEdit.setSelection(keyWord.length());
                            }
                        });
                    }
                }).attachHorizontal(hotSearchBinding.recyclerViewHot).build();
                hotAdapter.setData(listResponse.result);
            }
        }));
    }

    /**
     * The clear footer is visible only while history exists; with an empty history setData is not
     * called, so the list keeps any rows it already shows.
     */
    private void refreshHistory() {
        List<SearchHistory> histories = LocalDataManager.getInstance().getSearchHistory();
        if (histories.size() > 0) {
            historyFooterBinding.getRoot().setVisibility(View.VISIBLE);
            historyAdapter.setData(histories);
        } else {
            historyFooterBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                pageHelper.refresh();
                break;
            case R.id.deletKeyWord:
                // Only the text is cleared; results already in the list stay.
                searchBinding.keyWordEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadService is registered first, because onEmpty and onContent use it once the
        // controller starts reporting states.
        initLoadService();
        initSearchBar();
        loadHotKeys();
        initHistory();
    }

    /**
     * Empty state for a search with no results; context is the one supplied by LoadSir's Callback.
     */
    public static class EmptyCallback extends Callback {
        @Override
        protected View onCreateView() {
            EmptyGoodsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_empty_goods, null, false);
            return binding.getRoot();
        }

        @Override
        protected boolean onRetry(Context context, View v) {
            return false;
        }
    }
}
