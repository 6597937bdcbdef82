/*
 * Lets the user pick an address on a map, either from points of interest near the device's
 * position or from a keyword search within the current city. One location fix centers the map,
 * places a marker and starts a reverse geocode. The nearby points from that geocode fill the list
 * run by the list controller. Typed or submitted keywords run a paged search, and its results fill
 * a second list that is shown only while it has rows. Choosing an entry posts the chosen objects
 * on the RxBus and finishes the activity. No keyword search runs until the first fix has set
 * tencentLocation.
 */
package com.pritera.store.buyer.ui.order;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivityTcmapBinding;
import com.pritera.store.buyer.databinding.ItemTcmapAddressBinding;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.stat.StatService;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Binds the rows of the nearby-points list and acts as its load-more listener. Loading more for
 * that list reruns the reverse geocode instead of fetching a next page.
 */
public class TCMapActivity extends MapActivity
        implements EasyPermissions.PermissionCallbacks,
        ListContract.ItemBinder<Geo2AddressResultObject.ReverseAddressResult.Poi>, ListContract.LoadMoreListener {
    /**
     * Passed to requestPermissions. The permission callbacks below ignore the code they receive.
     */
    private int requestCode = 22;
    private ActivityTcmapBinding binding;
    /**
     * Last successful reverse geocode result. It is posted together with a chosen nearby point, or
     * on its own after a search result is tapped.
     */
    private Geo2AddressResultObject.ReverseAddressResult reverseResult;
    private TencentSearch search;
    private TencentLocationManager locationManager;
    private TencentLocationListener locationListener;
    private TencentMap map;
    /**
     * Coordinates given to the reverse geocode. They are set from the device fix, and replaced by
     * a search result's location when that result is tapped.
     */
    private Location location;
    private Marker marker;
    /**
     * Latest fix from the listener, stored even when its error is not ERROR_OK. Its city bounds
     * every keyword search.
     */
    private TencentLocation tencentLocation;
    private SimpleListController poiPicker;
    /**
     * Nearby points from the last geocode that returned any. bindBinding uses its size to find the
     * last row.
     */
    private List<Geo2AddressResultObject.ReverseAddressResult.Poi> pois;
    /**
     * Keyword results accumulated across pages. AddressAdapter reads this list directly, and it is
     * cleared whenever a new query starts.
     */
    private List<SearchResultObject.SearchResultData> searchResults = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Page of the keyword search, starting at 1. Example: with pageSize 20, binding row 19 of the
     * first page asks for page 2, and a nonempty page 2 grows the list to 40 rows.
     */
    private int pageIndex = 1;
    /**
     * Created on the first nonempty result set in refreshList and reused after that.
     */
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView below so the inflated layout uses it.
        // Indexes 1, 3, 7 and any unlisted value share one theme.
        int index = UserPrefs.getIndex();
        if (index == 1 || index == 3 || index == 7) {
            setTheme(R.style.theme_1_3_7);
        } else if (index == 2) {
            setTheme(R.style.theme_2);
        } else if (index == 4) {
            setTheme(R.style.theme_4);
        } else if (index == 5 || index == 6) {
            setTheme(R.style.theme_5_6);
        } else if (index == 8) {
            setTheme(R.style.theme_8);
        } else {
            setTheme(R.style.theme_1_3_7);
        }
        // status bar setup
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tcmap);
        initView();
    }


    private void initView() {
        TintUtils.setBackgroundTinted(binding.titleBar, this);
        // initMap creates the search client, which searchPoi and reverseGeocode both rely on. The
        // controller is built with this activity as both row binder and load-more listener.
        initMap();
        poiPicker = SimpleListController.create(this, this)
                .attachVertical(binding.rvPoi)
                .build();

        // All three permissions are checked together. Location starts right away only if every one
        // is held; otherwise it starts from onPermissionsGranted.
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(this, perms))
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.网络定位 \n\n2.辨别手机设备权限 \n\n3.存储设备的读写权限",
                    requestCode,
                    perms);
        else startLocation();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("===", "s=" + s.toString());
                // Each edit restarts the query from page 1 with an empty list, so rows for the old
                // keyword are not mixed with the new ones.
                searchResults.clear();
                pageIndex = 1;
                String key = s.toString();
                // A cleared field sends a single space instead of an empty keyword. A page-1
                // search therefore still runs and its response decides what the list shows.
                if (key.length() == 0) key = " ";
                searchPoi(key);
            }
        });
    }

    private void searchPoi(String key) {
        // The search is bounded to the city of the last location callback, so nothing is searched
        // before onLocationChanged has set tencentLocation.
        if (tencentLocation == null) return;
        // The search region is the city name reported by the last fix.
        SearchParam.Region region = new SearchParam.Region().poi(tencentLocation.getCity());
        SearchParam param = new SearchParam().keyword(key).boundary(region);
        param.page_index(pageIndex);
        param.page_size(pageSize);
        search.search(param, new HttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, BaseObject response) {
                Log.e("===", "搜索成功");
                // The cast relies on search() answering with a SearchResultObject.
                SearchResultObject object = (SearchResultObject) response;
                // An empty later page ends the paging; refreshing on it would rebind the last row, which asks again.
                if (object.data != null && (pageIndex == 1 || object.data.size() > 0)) {
                    for (SearchResultObject.SearchResultData result : object.data) {
                        Log.e("===", "resultData = " + result.address);
                    }
                    // Pages are appended, not replaced, so the list grows as the user scrolls.
                    searchResults.addAll(object.data);
                    refreshList();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("===", "搜索失败");
                // Refreshing on failure still hides the list when nothing has been collected. A shown
                // list is left as is, since refreshing it would rebind its last row, which asks again.
                if (searchResults.isEmpty()) refreshList();
            }
        });
    }

    private void reverseGeocode(boolean back) {
        Geo2AddressParam param = new Geo2AddressParam().location(location);
        // Asks for nearby points in the result, because they are what fill the nearby list.
        param.get_poi(true);
        search.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, BaseObject response) {
                Log.e("===", "逆地址搜索成功");
                Geo2AddressResultObject result = (Geo2AddressResultObject) response;
                reverseResult = result.result;
                // A response without points leaves pois and the shown list as they were, while
                // reverseResult is still replaced.
                if (result.result.pois != null) {
                    pois = result.result.pois;
                    poiPicker.setData(pois);
                }
                // back is true only after a search result was tapped. The address is then posted
                // and the activity closes. On failure nothing is posted and the activity stays
                // open.
                if (back) {
                    RxBus.getInstance().post(reverseResult);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("===", "逆向搜索失败 " + responseString);
            }
        });
    }

    private void initMap() {
        binding.setTitle("选择地址");
        binding.setHandler(new ClickHandler());
        map = binding.mapView.getMap();
        map.setZoom(15);
        UiSettings uiSettings = binding.mapView.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setScaleViewPosition(0);
        uiSettings.setZoomGesturesEnabled(true);
        search = new TencentSearch(this);
        map.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition arg0) {
                Log.e("===", "onCameraChangeFinish");
                map.getMapCenter();
            }
        });
    }

    private void updateMarker() {
        // Removes the previous marker so that only one marker is on the map.
        if (marker != null) marker.remove();
        marker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(new LatLng(location.lat, location.lng))
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true));
        // Asks the controller for more data. Its load-more listener is this activity, whose
        // onLoadMore reverse geocodes the location just set.
        poiPicker.loadMore();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("===", "同意权限请求");
        // Location starts only after every requested permission is granted.
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "您拒绝了地图定位权限的请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    private void startLocation() {
        // Each call builds and registers a fresh listener, so the location button re-centers the
        // map on a new fix.
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation mTencentLocation, int error, String reason) {
                tencentLocation = mTencentLocation;
                if (error == TencentLocation.ERROR_OK) {
                    Log.e("==", "经度 " + mTencentLocation.getLongitude());
                    Log.e("==", "纬度 " + mTencentLocation.getLatitude());
                    Log.e("==", "区 " + mTencentLocation.getDistrict());
                    map.setCenter(new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude()));
                    // The fix is narrowed to float coordinates for the search SDK's Location type.
                    location = new Location().lat((float) mTencentLocation.getLatitude())
                            .lng((float) mTencentLocation.getLongitude());
                    // Must come after location is set, because updateMarker places the marker
                    // there and leads on to the geocode.
                    updateMarker();
                    // a single fix is enough, stop listening
                    if (locationManager != null) {
                        locationManager.removeUpdates(locationListener);
                        locationManager = null;
                    }
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }
        };

        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        // Kept in a field so that the listener, after its first good fix, or onDestroy can
        // unregister it.
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(request, locationListener);
    }

    @Override
    public void onLoadMore() {
        // back is false, so the nearby list is replaced with points around the current location
        // and the activity stays open.
        reverseGeocode(false);
    }

    public class ClickHandler {
        public void onBackClick(View view) {
            finish();
        }

        public void onLocationClick(View view) {
            startLocation();
        }

        public void onSearchClick(View view) {
            // The keyword is trimmed, so whitespace-only input counts as empty and only shows a
            // toast.
            String key = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(TCMapActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            } else {
                // Like a typed query, the search starts again from page 1 with an empty list.
                searchResults.clear();
                pageIndex = 1;
                searchPoi(key);
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_tcmap_address, parent, false);
    }

    @Override
    public void bindBinding(Geo2AddressResultObject.ReverseAddressResult.Poi poi, ViewDataBinding binding, int position) {
        ItemTcmapAddressBinding itemBinding = (ItemTcmapAddressBinding) binding;
        itemBinding.tvTitle.setText(poi.title);
        itemBinding.tvAddress.setText(poi.address);
        // Hides the divider under the last nearby row. pois is the same list that was handed to
        // the controller.
        if (position == pois.size() - 1)
            itemBinding.line.setVisibility(View.INVISIBLE);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the tapped point first, then the whole reverse geocode result, then closes
                // the activity.
                RxBus.getInstance().post(poi);
                RxBus.getInstance().post(reverseResult);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause below so the statistics see this activity's visible
        // periods.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where no good fix arrived before the activity closed. After a fix the
        // listener is already removed and locationManager is null.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }

    /**
     * Holds the row views of the search list, looked up once by id when the row is created.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, addressView;
        View lineView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            lineView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Reads searchResults on every call, so each change to that list must be followed by
     * refreshList for the rows to match.
     */
    class AddressAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return searchResults.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TCMapActivity.this).inflate(R.layout.item_tcmap_address,
                    parent, false);
            return new AddressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            final SearchResultObject.SearchResultData data = searchResults.get(position);
            addressViewHolder.titleView.setText(data.title);
            addressViewHolder.addressView.setText(data.address);
            // reaching the last item requests the next page
            if (position == searchResults.size() - 1) {
                // The page is bumped before searching. The keyword is read back from the field and
                // trimmed, so the next page uses what the field holds now.
                pageIndex++;
                String key = binding.etSearch.getText().toString().trim();
                searchPoi(key);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search result is posted at once, but reverseResult is posted later and
                    // only if reverse geocoding of the tapped result's position succeeds.
                    location = data.location;
                    reverseGeocode(true);
                    // Posted right away, whatever the outcome of the reverse geocode started
                    // above.
                    RxBus.getInstance().post(data);
                }
            });
        }
    }

    private void refreshList() {
        // The first nonempty result set also attaches the layout manager and adapter. Later ones
        // only notify and make sure the list is visible.
        if (searchResults != null && searchResults.size() > 0) {
            if (adapter == null) {
                binding.rvSearch.setVisibility(View.VISIBLE);
                binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
                adapter = new AddressAdapter();
                binding.rvSearch.setAdapter(adapter);
            } else {
                binding.rvSearch.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no results, the existing adapter is notified first so its old rows are dropped,
            // then the list is hidden.
            if (adapter != null)
                adapter.notifyDataSetChanged();
            binding.rvSearch.setVisibility(View.GONE);
        }
    }
}
