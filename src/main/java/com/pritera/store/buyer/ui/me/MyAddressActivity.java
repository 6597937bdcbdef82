/*
 * Manages the user's list of shipping addresses. A RefreshListController fetches addresses page by
 * page through onLoadMore. This activity acts as the controller's item binder, load-more listener
 * and state listener. Those state callbacks switch a LoadSir wrapper between loading, empty and
 * content. Each row's edit button opens a popup that either opens NewAddressActivity with that
 * address or deletes it on the server. onResume refreshes the list, so changes made on other
 * screens show when the user comes back.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.callback.LoadingCallback;
import com.pritera.store.buyer.databinding.ContentMyAddressBinding;
import com.pritera.store.buyer.databinding.EmptyMyAddressLayoutBinding;
import com.pritera.store.buyer.databinding.MyAddressItemBinding;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.order.NewAddressActivity;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.view.EditAddressPopup;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.StateListener;

public class MyAddressActivity extends TitleTemplateActivity implements ListContract.ItemBinder<Address>, ListContract.LoadMoreListener, StateListener {

    private ContentMyAddressBinding contentBinding;
    /**
     * Owns the paging state (nextPage, rollbackPage) and the loaded rows; onLoadMore,
     * deleteAddress and onResume all act through it.
     */
    private RefreshListController<Address> adapter;

    @Override
    public String getTitleText() {
        return "管理收货地址";
    }

    @Override
    public void onEmpty() {
        // Called by the list controller when it has no addresses; the empty page's reload tap is
        // handled by the listener registered in initLoadService.
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_my_address, null, false);
        // initRefresh runs before initLoadService, and loadService wraps binding.contentView, the
        // base template's container, not the inflated root.
        initRefresh();
        initLoadService();
        return contentBinding.getRoot();
    }

    @Override
    public void onContent() {
        // Removes the loading or empty page and shows the list.
        loadService.showSuccess();
    }

    private void initRefresh() {
        // this is passed as both the item binder and the load-more listener, so createBinding,
        // bindBinding and onLoadMore below all serve this controller.
        adapter = RefreshListController.create(this, this)
                .attachRefresh(contentBinding.swipeRefreshLayout, contentBinding.recyclerView)
                .setStateListener(this)
                .build();
        contentBinding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(NewAddressActivity.class);
            }
        });
        TintUtils.setBackgroundTinted(contentBinding.addAddress, this);
    }

    private void initLoadService() {
        // Loading is the default state and stays until the list reports empty or content, or a
        // request fails. A reload tap on the empty view opens NewAddressActivity rather than
        // fetching again.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        navigateTo(NewAddressActivity.class);
                    }
                });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, which bindBinding's cast relies on.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_my_address, null, false);
    }

    @Override
    public void bindBinding(final Address address, ViewDataBinding binding, int position) {
        // The cast holds because createBinding inflates item_my_address for every row.
        MyAddressItemBinding itemBinding = (MyAddressItemBinding) binding;
        itemBinding.setAddress(address);

        itemBinding.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap; its callbacks capture this row's final
                // address.
                EditAddressPopup editAddressPopup = new EditAddressPopup(MyAddressActivity.this);
                editAddressPopup.setCallback(new EditAddressPopup.EditAddressCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(MyAddressActivity.this, NewAddressActivity.class);
                        // The address travels as an extra, so NewAddressActivity opens to edit it
                        // rather than to create a new one.
                        intent.putExtra("EXTRA_KEY_OBJECT", address);
                        startActivity(intent);
                    }

                    @Override
                    public void onDelete() {
                        deleteAddress(address);
                    }
                });
                editAddressPopup.show(v);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Requests the controller's next page at its own page size and hands the returned page to
        // setData. A failed request rolls the page back and uncovers the list, so a pull retries.
        disposables.add(
                RxUtils.subscribeWithCallback(
                        StoreApiClient.getStoreService().getAddressList(
                                adapter.nextPage(),
                                adapter.getPageSize()
                        ),
                        new ErrorListener<ResponseResult<Address>>() {
                            @Override
                            public void onResult(ResponseResult<Address> response) {
                                adapter.setData(response.result.data);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                adapter.rollbackPage();
                                onContent();
                            }
                        }
                )
        );
    }

    private void deleteAddress(final Address address) {
        disposables.add(
                RxUtils.subscribeWithLoading(this, StoreApiClient.getStoreService()
                        .deleteAddress(address.id, address.memberId), new ErrorListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> response) {
                        // The row is removed only when the server reports success; the message is
                        // shown in both cases.
                        if (response.success) {
                            adapter.removeItem(address);
                        }
                        ToastUtil.showToast(response.errorMsg());
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so additions or edits made
        // in NewAddressActivity appear when the user returns.
        adapter.refresh();
    }
    /**
     * LoadSir empty page with its own tinted add button; context is the field the LoadSir Callback
     * base provides.
     */
    public static class EmptyCallback extends Callback {

        @Override
        protected View onCreateView() {
            EmptyMyAddressLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_empty_my_address, null, false);
            TintUtils.setBackgroundTinted(binding.addAddress, context);
            return binding.getRoot();
        }
    }
}
