/*
 * Lists help categories fetched from the store service with type "2" and opens
 * CommonProblemActivity2 for the tapped one. The activity is its own item binder and load
 * listener. createContentView builds the list and runs the first load, and each load hands the
 * whole response list to the controller.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentCommonProblemBinding;
import com.pritera.store.buyer.databinding.ItemCommonProblemBinding;
import com.pritera.store.buyer.model.CommonProblem;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

public class CommonProblemActivity extends TitleTemplateActivity implements ListContract.ItemBinder<CommonProblem>, ListContract.LoadMoreListener {

    private ContentCommonProblemBinding contentBinding;
    private SimpleListController<CommonProblem> adapter;

    private void setupList() {
        adapter = SimpleListController.create(this, this).attachVertical(contentBinding.recyclerView).build();
        // The first fetch starts as soon as the list is attached, inside createContentView.
        onLoadMore();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_problem, null, false);
    }

    @Override
    public void bindBinding(final CommonProblem item, ViewDataBinding binding, int position) {
        ItemCommonProblemBinding itemBinding = (ItemCommonProblemBinding) binding;
        itemBinding.setProblem(item);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped category is sent whole as EXTRA_KEY_OBJECT. CommonProblemActivity2
                // reads its name for the title and its id for the page request.
                Intent intent = new Intent(CommonProblemActivity.this, CommonProblemActivity2.class);
                intent.putExtra("EXTRA_KEY_OBJECT", item);
                startActivity(intent);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "常见问题";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_common_problem, null, false);
        setupList();
        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // Runs with the loading indicator through RxUtils, and the subscription is kept in
        // disposables.
        disposables.add(RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService().listCategoryByType("2"), new ErrorListener<ResponseList<CommonProblem>>() {
            @Override
            public void onResult(ResponseList<CommonProblem> responseList) {
                // The whole result list is set at once; this screen does no paging.
                adapter.setData(responseList.result);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }
}
