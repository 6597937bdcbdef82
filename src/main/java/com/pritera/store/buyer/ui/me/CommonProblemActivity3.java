/*
 * Shows a fixed vertical list of three rows in the problem item layout and makes no network
 * request. The activity binds nothing into the rows, so each row shows only the layout's own
 * content. Every onLoadMore call resets the list to the same three entries.
 */
package com.pritera.store.buyer.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentCommonProblemBinding;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity3 extends TitleTemplateActivity implements ListContract.ItemBinder<String>, ListContract.LoadMoreListener {

    private ContentCommonProblemBinding contentBinding;
    private SimpleListController<String> adapter;

    private void setupList() {
        adapter = SimpleListController.create(this, this).attachVertical(contentBinding.recyclerView).build();
        onLoadMore();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_problem, null, false);
    }

    @Override
    public void bindBinding(String item, ViewDataBinding binding, int position) {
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
        // Three empty strings give three rows; only the count matters, because nothing is bound.
        List<String> items = new ArrayList<>();
        items.add("");
        items.add("");
        items.add("");
        adapter.setData(items);
    }
}
