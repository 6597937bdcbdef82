/*
 * Shows a category browser: an expandable list of shop categories and a pull-to-refresh, paged
 * list of goods for the selected category. onCreateView wires both lists, puts the empty-state
 * view over the goods list, requests the categories for the shop id kept in shared preferences and
 * subscribes to Category events on the RxBus. selectedParent and selectedChild are shared state.
 * The first category load sets them, adapter selection changes update them, and the load-more
 * listener reads them to pick which category id to query. Each subscription goes into the
 * inherited disposables.
 */
package com.pritera.store.buyer.ui.category;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.LoadService;
import com.pritera.store.buyer.App;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.adapter.CategoryExpandableAdapter;
import com.pritera.store.buyer.adapter.CategoryGoodsAdapter;
import com.pritera.store.buyer.databinding.EmptyGoodsLayoutBinding;
import com.pritera.store.buyer.databinding.FragmentCategoryBinding;
import com.pritera.store.buyer.model.Category;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.StateListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CategoryFragment extends LoadingFragment implements StateListener {

    private FragmentCategoryBinding binding;

    private CategoryExpandableAdapter categoryAdapter;
    private Category selectedParent;
    private Category selectedChild;
    private LoadService loadService;

    private RefreshListController<CategoryGoods> refreshHelper;
    private List<CategoryGoods> goodsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        binding.setHandler(new SearchClickHandler());

        // refreshHelper and categoryAdapter are created here, and the later category and goods
        // callbacks dereference both of them.
        initList();
        initLoadService();
        loadCategories();
        subscribeEvents();

        return binding.getRoot();
    }

    private void onCategoriesLoaded(ResponseList<Category> response) {
        List<Category> categories = response.result;
        // An empty list leaves the selection null and starts no refresh. A later load-more sees
        // the null parent and asks for the categories again.
        if (categories.isEmpty()) {
            return;
        }
        // Defaults are picked only when nothing is selected yet, so a reload keeps the current
        // choice. For example, with categories [A with children A1 and A2, B], the parent becomes
        // A and the child A1. If A has no children, the child stays null and goods are queried by
        // A's id.
        if (selectedParent == null) {
            selectedParent = categories.get(0);
            if (selectedParent.childs != null && !selectedParent.childs.isEmpty()) {
                selectedChild = selectedParent.childs.get(0);
            }
        }
        categoryAdapter.setData(categories, selectedParent, selectedChild);
        refreshHelper.refresh();
    }

    private void subscribeEvents() {
        // Category objects posted on the RxBus are passed to the adapter as the new selection.
        disposables.add(RxBus.getInstance().subscribe(Category.class, new Consumer<Category>() {
            @Override
            public void accept(Category category) throws Exception {
                categoryAdapter.selectCategory(category);
            }
        }));
    }

    private void initLoadService() {
        // LoadSir is registered on the goods RecyclerView only, so the empty view covers that pane
        // and not the category list. onEmpty and onContent switch between the two states.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .build()
                .register(binding.productRecyclerView, null);
    }

    private void initList() {
        binding.swipeRefreshLayout.setExpandableListView(binding.expandableListView);
        // The fragment is passed as the state listener, which is how onEmpty and onContent get
        // called.
        refreshHelper = RefreshListController.create(createRefreshListener(), new CategoryGoodsAdapter(this, getActivity(), goodsList))
                .attachRefresh(binding.swipeRefreshLayout, binding.productRecyclerView)
                .setStateListener(this)
                .setEnabled(true, false)
                .build();

        categoryAdapter = new CategoryExpandableAdapter(getContext(), binding.expandableListView);
        binding.expandableListView.setAdapter(categoryAdapter);
        categoryAdapter.setListener(new CategoryExpandableAdapter.OnCategoryChangeListener() {
            @Override
            public void onSelectionChanged(Category parent, Category child) {
                // The fields are updated before the refresh, so the load-more request it triggers
                // uses the new category ids.
                selectedParent = parent;
                selectedChild = child;

                refreshHelper.refresh();
            }
        });
    }

    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onContent() {
        loadService.showSuccess();
    }

    /**
     * Starts a new load of the goods list.
     */
    public void refreshGoods() {
        refreshHelper.refresh();
    }

    public class SearchClickHandler {
        public void onSearchClick(View view) {
            navigateTo(SearchGoodsActivity.class);
        }
    }

    private ListContract.LoadMoreListener createRefreshListener() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 分类还没加载出来时，先加载分类
                if (selectedParent == null) {
                    // The page step taken by the refresh is undone, and categories are requested
                    // instead. When they arrive, onCategoriesLoaded starts a new refresh.
                    refreshHelper.rollbackPage();
                    loadCategories();
                    return;
                }

                io.reactivex.Flowable<ResponseResult<CategoryGoods>> goodsObservable;
                // A selected child takes precedence over its parent. nextPage is called while the
                // request is built, and each failure path below calls rollbackPage.
                if (selectedChild != null) {
                    goodsObservable = StoreApiClient.getStoreService().getCategoryGoods(refreshHelper.nextPage(), refreshHelper.getPageSize(), selectedChild.id);
                } else {
                    goodsObservable = StoreApiClient.getStoreService().getCategoryGoods(refreshHelper.nextPage(), refreshHelper.getPageSize(), selectedParent.id);
                }
                disposables.add(RxUtils.subscribeWithCallback(goodsObservable, new ServerErrorListener<ResponseResult<CategoryGoods>>() {
                    @Override
                    public void onResult(ResponseResult<CategoryGoods> data) {
                        // goodsList is replaced with the latest page's items only. The controller
                        // receives them through setData.
                        goodsList = data.result.data;
                        refreshHelper.setData(goodsList);
                    }

                    @Override
                    public void onServerError(ResponseResult<CategoryGoods> error) {
                        Toast.makeText(getActivity(), error.errorMsg, Toast.LENGTH_SHORT).show();
                        // A server error shows its message and reverts the page, the same as a
                        // transport error does.
                        refreshHelper.rollbackPage();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        refreshHelper.rollbackPage();
                    }
                }));
            }
        };
    }

    public void loadCategories() {
        // Reads the int stored under "shopId" in shared preferences.
        int shopId = SharedPrefsHelper.getInt("shopId");
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopCategory(shopId), new ServerErrorListener<ResponseList<Category>>() {

            @Override
            public void onResult(ResponseList<Category> response) {
                onCategoriesLoaded(response);
            }

            @Override
            public void onServerError(ResponseList<Category> error) {
                Toast.makeText(getActivity(), error.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    /**
     * Empty-state view for the goods pane. onRetry returns false, and the layout is inflated from
     * the application instance because onCreateView receives no context.
     */
    public static class EmptyCallback extends Callback {

        @Override
        protected boolean onRetry(Context context, View view) {
            return false;
        }

        @Override
        protected View onCreateView() {
            EmptyGoodsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(App.getInstance()), R.layout.layout_empty_goods, null, false);
            return binding.getRoot();
        }
    }
}
