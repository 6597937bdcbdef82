/*
 * Lets the user pick a delivery address from two lists. One list holds the saved addresses, loaded
 * from the server by loadAddressList. The other holds nearby points of interest, found by
 * reverse-geocoding the device location. A tap in either list builds or passes an Address to
 * SelectShopActivity and finishes this screen. The location callback, the locate button and the
 * new-address bus event all feed these lists, and the stored latitude/longitude pair is shared by
 * requestLocation and searchNearbyAddress.
 */
package com.pritera.store.buyer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentSelectTakeAddressBinding;
import com.pritera.store.buyer.databinding.SelectTakeAddress2Binding;
import com.pritera.store.buyer.databinding.SelectTakeAddressBinding;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.order.NewAddressActivity;
import com.pritera.store.buyer.util.LocationHelper;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.mapsdk.raster.model.LatLng;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectTakeAddressActivity extends TitleTemplateActivity implements ItemBinder<Address>, LoadMoreListener {


    private ContentSelectTakeAddressBinding contentBinding;
    private SimpleListController addressAdapter;
    private SimpleListController poiAdapter;
    /**
     * latitude and longitude both at 0.0 mean no fix has arrived yet. requestLocation uses that
     * pair as its first-fix test and afterwards keeps them at the latest fix, and
     * searchNearbyAddress reads them at call time.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * The bus subscription that reloads the saved addresses, made once and disposed with the
     * screen.
     */
    private Disposable addressRefresh;

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectTakeAddressActivity.class);
    }

    /**
     * Only the first non-null fix starts a nearby search. Later fixes only overwrite the stored
     * coordinates, so the list stays tied to the first position until the locate button is
     * pressed. A null fix changes nothing.
     */
    private void requestLocation() {
        LocationHelper.locateWithCallback(new LocationHelper.LatLngCallback() {
            @Override
            public void onLocated(LatLng latLng) {
                if (latLng != null) {
                    // Example: a first fix of 31.2,121.4 sets the fields, searches, then sets them
                    // again to the same values. A second fix of 31.3,121.5 only updates the
                    // fields.
                    if (longitude == 0.0 && latitude == 0.0) {
                        //第一次定位成功去搜索  附近的地址
                        latitude = latLng.getLatitude();
                        longitude = latLng.getLongitude();
                        searchNearbyAddress();
                    }

                    //记录最新经纬度
                    latitude = latLng.getLatitude();
                    longitude = latLng.getLongitude();


                }
            }
        });
    }

    /**
     * Binder for reverse-geocode results. Each row shows the POI title. A tap builds an Address
     * from only the POI's lat, lng and title, opens SelectShopActivity with it and finishes this
     * screen, so going back does not return here.
     */
    private ItemBinder createPoiAdapter() {
        return new ItemBinder<Geo2AddressResultObject.ReverseAddressResult.Poi>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SelectTakeAddressActivity.this), R.layout
                        .item_select_take_address2, parent, false);
            }

            @Override
            public void bindBinding(final Geo2AddressResultObject.ReverseAddressResult.Poi item, ViewDataBinding
                    binding, final int position) {

                SelectTakeAddress2Binding poiBinding = (SelectTakeAddress2Binding) binding;
                poiBinding.tvName.setText(item.title);
                poiBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("8", "点击附近列表第" + position + "条");

                        Address address = new Address();
                        address.lat = item.location.lat;
                        address.lng = item.location.lng;
                        address.title = item.title;

                        SelectTakeAddressActivity.this.startActivity(SelectShopActivity.newIntent
                                (SelectTakeAddressActivity.this, address));
                        SelectTakeAddressActivity.this.finish();
                    }
                });
            }
        };

    }


    /**
     * Uses the stored coordinates narrowed to float for Location; before any fix that is 0.0, 0.0.
     * The callback replaces the whole nearby list with the received POIs and redraws every row.
     */
    private void searchNearbyAddress() {

        Log.e("8", "搜索附近地址 地址=" + latitude + "," + longitude);
        LocationHelper.reverseGeocodeWithCallback(new Location((float) latitude, (float)
                longitude), new LocationHelper.PoiCallback() {
            @Override
            public void onPoisReceived(List<Geo2AddressResultObject.ReverseAddressResult.Poi>
                                               pois) {
                poiAdapter.setData(pois);
                poiAdapter.notifyAllChanged();
            }
        });
    }

    /**
     * 订阅添加新地址后刷新地址列表的事件
     */
    private void subscribeAddressRefresh() {
        // The field doubles as the made-once flag. It is never reset to null, so after the first
        // call this returns at once.
        if (addressRefresh != null) {
            return;
        }
        addressRefresh = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                // Only the exact string "address" reacts; other String events on the bus are
                // ignored. It calls poiAdapter.loadMore, the same call createContentView makes at
                // startup.
                if (event.equals("address")) {
                    poiAdapter.loadMore();
                }
            }
        });
        disposables.add(addressRefresh);
    }

    /**
     * Row layout for the saved-address list, whose ItemBinder is this activity.
     */
    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_select_take_address, parent, false);
    }


    @Override
    public void bindBinding(final Address item, ViewDataBinding binding, final int position) {
        SelectTakeAddressBinding addressBinding = (SelectTakeAddressBinding) binding;
        addressBinding.setAddress(item);
        // Hides the divider on the last row: with 3 addresses, position 2 equals size 3 minus 1.
        if (addressAdapter.getDataList().size() - 1 == position) {
            addressBinding.line.setVisibility(View.INVISIBLE);
        }

        // A tap passes the bound Address itself to SelectShopActivity and finishes this screen.
        addressBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("8", "点击收货地址列表第" + position + "条");
                startActivity(SelectShopActivity.newIntent(SelectTakeAddressActivity.this, item));
                finish();
            }
        });


    }


    public class SelectTakeAddressActions {

        public void onSearchClick(View view) {
            //搜索按钮进入搜索地址界面
            startActivity(SearchAddressActivity.createIntent(SelectTakeAddressActivity.this));
        }

        /**
         * Repeats the nearby search with the latest stored coordinates; it does not request a new
         * fix.
         */
        public void onLocateClick(View view) {
            searchNearbyAddress();
        }

        /**
         * The refresh subscription is made on the first tap of the add button, after the
         * new-address screen is started; later taps keep it.
         */
        public void onAddClick(View view) {
            navigateTo(NewAddressActivity.class);
            //订阅添加新地址的成功事件
            subscribeAddressRefresh();
        }

    }

    @Override
    public String getTitleText() {
        return "选择收货地址";
    }

    /**
     * Both list controllers are built before requestLocation, because the location callback's
     * search writes into poiAdapter.
     */
    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.content_select_take_address,
                null, false);

        contentBinding.setHandler(new SelectTakeAddressActions());
        //我的收货地址
        addressAdapter = SimpleListController.create(this, this)
                .attachVertical(contentBinding.myAddressList)
                .build();
        //附近地址列表
        poiAdapter = SimpleListController.create(this, createPoiAdapter())
                .attachVertical(contentBinding.nearbyAddressList)
                .build();
        // The only load request made at startup; the "address" bus event repeats it.
        poiAdapter.loadMore();

        //开始 系统定位
        requestLocation();

        return contentBinding.getRoot();

    }


    /**
     * LoadMoreListener callback for this activity. Each call reloads the saved-address list from
     * the server in full.
     */
    @Override
    public void onLoadMore() {
        //加载收货地址列表
        Log.e("8", "loadData()");
        loadAddressList();
    }


    /**
     * Requests with the fixed arguments 1 and 50 and, on success, replaces every row of
     * addressAdapter with result.result.data. The subscription is kept in disposables.
     */
    public void loadAddressList() {
        // The list is replaced only when the response is marked success and has a non-null result.
        // onError and onServerError leave the current rows unchanged.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService()
                .getAddressList(1, 50), new ServerErrorListener<ResponseResult<Address>>() {
            @Override
            public void onResult(ResponseResult<Address> result) {
                if (result.success && result.result != null) {
                    addressAdapter.setData(result.result.data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onServerError(ResponseResult<Address> result) {

            }
        }));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("8", "onDestroy()  选择收货地址界面销毁");
    }
}
