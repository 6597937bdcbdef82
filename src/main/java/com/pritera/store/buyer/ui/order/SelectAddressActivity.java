/*
 * Lists the delivery addresses offered for the shop whose id is stored in shared preferences, and
 * lets the user pick one. The SimpleListController is built with this activity as both item binder
 * and load-more listener. It calls createBinding and bindBinding for rows and onLoadMore to fetch
 * data. Each load replaces the whole list. A "address" String posted on RxBus triggers a reload.
 * Tapping an available address posts that Address on RxBus and closes the screen; unavailable ones
 * only show a toast.
 */
package com.pritera.store.buyer.ui.order;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivitySelectAddressBinding;
import com.pritera.store.buyer.databinding.ItemAddressBinding;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

import io.reactivex.functions.Consumer;

public class SelectAddressActivity extends TitleTemplateActivity implements ListContract.ItemBinder<Address>, ListContract.LoadMoreListener {
    /**
     * Created in initData. bindBinding reads its data list to find the last row, so rows are bound
     * only after it exists.
     */
    private SimpleListController<Address> addressAdapter;
    private ActivitySelectAddressBinding binding;
    private int pageIndex = 1;
    private int pageSize = 50;

    private void initData() {
        TintUtils.setImageTint(binding.ivAdd, this);
        binding.setHandler(new SelectAddressClickHandler());
        addressAdapter = SimpleListController.create(this, this).attachVertical(binding.recyclerView).build();
        // The first fetch goes through the controller, which in turn calls onLoadMore.
        addressAdapter.loadMore();

        // Reload the list when an "address" event is posted on the bus
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Only the exact string "address" reloads the list; any other String event is
                // ignored.
                if (s.equals("address")) {
                    addressAdapter.loadMore();
                }
            }
        }));
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_address, parent, false);
    }

    @Override
    public void bindBinding(final Address address, ViewDataBinding binding, int position) {
        ItemAddressBinding itemBinding = (ItemAddressBinding) binding;
        itemBinding.setAddress(address);
        // A gender of 0 appends the first title word, and any other value appends the second.
        itemBinding.tvName.setText(address.contact + " " + (address.gender == 0 ? "先生" : "女士"));
        // This hides the divider under the last row only. With 3 addresses, position 2 equals size
        // 3 minus 1, so its line is INVISIBLE. The else branch is needed because a reused row view
        // could otherwise keep a hidden divider.
        if (addressAdapter.getDataList().size() - 1 == position) {
            itemBinding.viewLine.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.viewLine.setVisibility(View.VISIBLE);
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting happens before finish so that subscribers receive the chosen Address
                // while the selection completes.
                if (address.available) {
                    RxBus.getInstance().post(address);
                    finish();
                } else {
                    Toast.makeText(SelectAddressActivity.this,"地址不在配送范围内!",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public String getTitleText() {
        return "选择收货地址";
    }

    @Override
    public View createContentView() {
        // initData must run after inflation because it uses the binding's views and attaches the
        // list.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_select_address, null, false);
        initData();
        return binding.getRoot();
    }


    public class SelectAddressClickHandler {
        public void onAddClick(View v) {
            navigateTo(NewAddressActivity.class);
        }
    }

    @Override
    public void onLoadMore() {
        // The shop id is read from preferences on every load. The request carries no page values,
        // so each call fetches the full list.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getAddressAvailable(SharedPrefsHelper.getInt("shopId")), new ServerErrorListener<ResponseList<Address>>() {
            @Override
            public void onResult(ResponseList<Address> addressResponseList) {
                // A null result keeps the rows already shown. Errors reach the empty callbacks
                // below and also leave the list unchanged.
                if (addressResponseList.result != null) {
                    addressAdapter.setData(addressResponseList.result);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onServerError(ResponseList<Address> addressResponseList) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
