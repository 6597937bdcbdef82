/*
 * Shows the shops near a chosen address so the buyer can pick one, with a header that holds an ad
 * image, the address label, a search entry and four radio buttons for sorting and category
 * filtering. onCreate reads the stored address and asks for the device position. It then builds
 * the header and hands the list to a RefreshListController, which calls back into this class to
 * create rows, bind rows and reload. All four coordinate fields start at zero, and every server
 * request waits until all of them are positive, so the first shop load comes from the location
 * callback. A filter dialog, rebuilt on each opening, shares categoryId with its category grid,
 * and tapping a shop opens MainActivity for it and closes this screen.
 */
package com.pritera.store.buyer.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.App;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentSelectShopBinding;
import com.pritera.store.buyer.databinding.ItemShopBinding;
import com.pritera.store.buyer.databinding.SelectShopHeadBinding;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.model.AdvertisingInfo;
import com.pritera.store.buyer.model.Promotion;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.model.ShopType;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.BaseSwipeActivity;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.LocationHelper;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.util.UserPrefs;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.mapsdk.raster.model.LatLng;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the row binder and the load-more listener for pageLoader, which is why both
 * interfaces are implemented here rather than in a separate adapter.
 */
public class SelectShopActivity extends BaseSwipeActivity implements ListContract.ItemBinder<ShopInfo>, ListContract.LoadMoreListener {

    /**
     * Static, so it is shared by every instance. It is true only during the two-second window
     * after a first back press.
     */
    private static Boolean backPressedOnce = false;
    private ContentSelectShopBinding contentBinding;
    private RefreshListController<String> pageLoader;
    private SelectShopHeadBinding headerBinding;
    /**
     * myLatitude and myLongitude hold the device's first location fix. Zero means no fix yet.
     */
    private double myLatitude;
    private double myLongitude;
    /**
     * The chosen delivery address. It comes from UserPrefs, or from the device fix when nothing is
     * stored, and stays zero until one of these is known.
     */
    private double addressLatitude;
    private double addressLongitude;
    /**
     * Id of the tapped shop type, kept as a string. The category grid sets it, and it is cleared
     * to "" when the header's rb4 loses its check.
     */
    private String categoryId;
    private Dialog filterDialog;
    private CategoryAdapter categoryAdapter;
    private RecyclerView filterRecycler;
    /**
     * The currently highlighted category label, kept so its style can be reset when another
     * category is tapped.
     */
    TextView selectedCategoryView;
    /**
     * 排序方式
     *
     */
    private String sortType = "sale";

    /**
     * Stores the address position in UserPrefs before the screen starts, so fetchLocation in
     * onCreate picks it up. A null address leaves the earlier stored position in place, while the
     * stored shop id is cleared in every case.
     */
    public static Intent newIntent(Context context, Address address) {
        Intent intent = new Intent(context, SelectShopActivity.class);
        if (address != null) {
            intent.putExtra("address", address);
            UserPrefs.setLocation(new LatLng(address.lat, address.lng));
        }
        UserPrefs.clearShopId();
        return intent;
    }

    /**
     * Must run before pageLoader is built, because the controller takes headerBinding's root as
     * its header view. The ad request is started first, and its result is shown later in the
     * inflated header image.
     */
    private void initHeader() {

        loadAdvertisement();

        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_select_shop_head, null, false);
        // One listener serves all six header views and dispatches by view id. The code treats
        // rb1/rb4 as the category choice (all or filtered) and rb2/rb3 as the sort choice, so a
        // tapped button is paired with whichever button of the other pair is checked. For example,
        // tapping rb2 while rb4 is checked loads categoryId sorted by "sale".
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_header_SearchShop://搜索店铺
                        startActivity(SearchShopActivity.createIntent(SelectShopActivity.this, myLatitude, myLongitude, addressLatitude, addressLongitude));
                        break;
                    case R.id.item_header_SelectAddress://选择地址
                        SelectShopActivity.this.startActivity(SelectTakeAddressActivity.newIntent(SelectShopActivity.this));
                        break;
                    // Reloads without a category, keeping the sort that is checked. If neither rb2
                    // nor rb3 is checked, nothing is loaded.
                    case R.id.rb1://全部
                        Log.e("8","1");
                        if (headerBinding.rb2.isChecked()){
                            loadShopList(null, "sale");
                        }else if (headerBinding.rb3.isChecked()){
                            loadShopList(null, "distance");
                        }
                        break;
                    case R.id.rb2://销量最高
                        Log.e("8","2 ");
                        if (headerBinding.rb1.isChecked()){
                            loadShopList(null,"sale");
                        }else if (headerBinding.rb4.isChecked()){
                            loadShopList(categoryId,"sale");
                        }
                        break;
                    case R.id.rb3://最近距离
                        Log.e("8","3");
                        if (headerBinding.rb1.isChecked()){
                            loadShopList(null,"distance");
                        }else if (headerBinding.rb4.isChecked()){
                            loadShopList(categoryId,"distance");
                        }
                        break;
                    // Only opens the dialog. A category filter is sent only when the dialog's done
                    // button is pressed.
                    case R.id.rb4://行业筛选
                        Log.e("8","4");
                        showFilterDialog();
                        break;
                }
                // Runs after every click, including the address and search taps, and logs the four
                // check states.
                Log.e("8", "按钮选中状态=" + headerBinding.rb1.isChecked()+","+headerBinding.rb2.isChecked()+","+headerBinding.rb3.isChecked()+","+headerBinding.rb4.isChecked());
            }
        };

        headerBinding.tvSelectAddress.setOnClickListener(onClickListener);
        headerBinding.tvSearchShop.setOnClickListener(onClickListener);
        headerBinding.rb1.setOnClickListener(onClickListener);
        headerBinding.rb2.setOnClickListener(onClickListener);
        headerBinding.rb3.setOnClickListener(onClickListener);
        headerBinding.rb4.setOnClickListener(onClickListener);
    }

    /**
     * Requests the ad list with argument 2 and shows the first entry's imgUrl in the header image.
     * An empty or null list leaves the image unchanged. A server error shows its message as a
     * toast, while a transport error is only logged.
     */
    private void loadAdvertisement() {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getViewPageInfoList(2),new ServerErrorListener<ResponseList<AdvertisingInfo>>() {
            @Override
            public void onError(Throwable throwable) {
                Log.e("8", "请求广告 onError" + throwable.getMessage());
            }

            @Override
            public void onResult(ResponseList<AdvertisingInfo> response) {
                if (response.success) {
                    Log.e("8", "请求广告 返回的结果: size=" + response.result.size() + "  data=" + response.result);
                    if (response.result != null && response.result.size()>0){
                        AdvertisingInfo advertisingInfo = response.result.get(0);
                        ImageLoader.loadImage(headerBinding.ivAdvertising,advertisingInfo.imgUrl);
                    }

                }
            }

            @Override
            public void onServerError(ResponseList<AdvertisingInfo> response) {
                Toast.makeText(SelectShopActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Acts only on API 23 and above. Only the coarse-location grant decides whether to ask, and
     * all three permissions are then requested with code 0. Nothing here waits for the answer.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                Log.e("8", "申请权限");
                requestPermissions(permissions, 0);
            } else {
                Log.e("8", "权限已申请过");
            }
        }
    }

    /**
     * Does nothing unless all four coordinates are positive, so calls made before the first
     * location fix are dropped. The last argument is always null. The controller's page counter is
     * rolled back on any failure, and on success it is reset to 0 before the list data is
     * replaced.
     */
    private void loadShopList(String shopType,String sortType) {
        if (myLongitude>0 && myLatitude >0 && addressLatitude>0 && addressLongitude>0){
            // Stored only when the request is actually sent, so onLoadMore reuses the last sort
            // that really went out.
            this.sortType = sortType ;
            Log.e("8", "请求店铺列表 参数：我的位置=" + myLatitude + "," + myLongitude + "+,用户选择的地址=" + addressLatitude + "," + addressLongitude+",店铺类别="+shopType+",排序方式="+sortType);
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopList(
                    addressLatitude,
                    addressLongitude,
                    myLatitude,
                    myLongitude,
                    shopType,
                    sortType,
                    null),
                    new ServerErrorListener<ResponseList<ShopInfo>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            pageLoader.rollbackPage();
                            Log.e("8", "请求店铺列表 onError" + throwable.getMessage());
                        }
                        @Override
                        public void onResult(ResponseList<ShopInfo> response) {
                            if (response.success) {
                                Log.e("8", "请求店铺列表 返回的结果: response=" + response.result);
                                // The whole result is handed over as page 0 rather than as a
                                // further page.
                                pageLoader.setPage(0);
                                pageLoader.setData(response.result);
                            }
                        }
                        @Override
                        public void onServerError(ResponseList<ShopInfo> response) {
                            Toast.makeText(SelectShopActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            pageLoader.rollbackPage();
                        }
                    }));
        }
    }

    /**
     * Reverse-geocodes the chosen address, narrowed to float, and shows the first point of
     * interest's title in the address label. A null or empty result leaves the label unchanged.
     */
    private void searchNearbyAddress() {
        Log.e("8","搜索附近地址 地址="+addressLatitude+","+addressLongitude);
        LocationHelper.reverseGeocodeWithCallback(new Location((float) addressLatitude,(float) addressLongitude), new LocationHelper.PoiCallback() {
            @Override
            public void onPoisReceived(List<Geo2AddressResultObject.ReverseAddressResult.Poi> pois) {
                if (pois != null && !pois.isEmpty()) {
                    headerBinding.tvSelectAddress.setText(""+pois.get(0).title);
                }
            }
        });
    }


    /**
     * Called after show(), so findViewById finds the views of the dialog's content. The dialog
     * radios start as copies of the header radios and forward each tap through performClick on the
     * matching header radio, which lets the header listener do the loading.
     */
    private void initFilterDialog() {
        filterRecycler = (RecyclerView) filterDialog.findViewById(R.id.rv_saixuan);
        categoryAdapter = new CategoryAdapter();
        filterRecycler.setLayoutManager(new GridLayoutManager(this,3));
        filterRecycler.setAdapter(categoryAdapter);

        final RadioButton dialogRb1 = (RadioButton) filterDialog.findViewById(R.id.dialog_rb1);
        final RadioButton dialogRb2 = (RadioButton) filterDialog.findViewById(R.id.dialog_rb2);
        final RadioButton dialogRb3 = (RadioButton) filterDialog.findViewById(R.id.dialog_rb3);
        final RadioButton dialogRb4 = (RadioButton) filterDialog.findViewById(R.id.dialog_rb4);

        dialogRb1.setChecked(headerBinding.rb1.isChecked());
        dialogRb2.setChecked(headerBinding.rb2.isChecked());
        dialogRb3.setChecked(headerBinding.rb3.isChecked());
        dialogRb4.setChecked(headerBinding.rb4.isChecked());

        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.dialog_rb1://全部商家
                        Log.e("8", "点击dialog 全部商家");
                        headerBinding.rb1.performClick();
                        filterDialog.dismiss();
                        break;
                    case R.id.dialog_rb2://销量最高
                        Log.e("8", "点击dialog 销量最高 ");
                        headerBinding.rb2.performClick();
                        filterDialog.dismiss();
                        break;
                    case R.id.dialog_rb3://最近距离
                        Log.e("8", "点击dialog 距离最近");
                        headerBinding.rb3.performClick();
                        filterDialog.dismiss();
                        break;
                    // Does nothing by itself. A category is chosen in the grid and applied by the
                    // done button.
                    case R.id.dialog_rb4://行业筛选
                        Log.e("8", "点击dialog 行业筛选");
                        break;
                }
            }
        };

        // Set on the header's rb4 each time the dialog opens, replacing the previous listener.
        // When rb4 loses its check, for example after rb1 is picked, categoryId is cleared so the
        // old category is neither highlighted nor sent.
        headerBinding.rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("8", "dialog中行业筛选按钮的选中状态=" + isChecked);
                if (!isChecked){
                    categoryId = "";
                }
            }
        });
        dialogRb1.setOnClickListener(dialogClickListener);
        dialogRb2.setOnClickListener(dialogClickListener);
        dialogRb3.setOnClickListener(dialogClickListener);
        dialogRb4.setOnClickListener(dialogClickListener);
        // Requests the category list again on every dialog opening, under the same coordinate
        // guard as the shop list.
        loadShopTypes();

        // Dismisses the dialog and clicks dialogRb1. That click reaches the header's rb1, which
        // reloads without a category.
        filterDialog.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {//清除筛选条件
            @Override
            public void onClick(View v) {
                Log.e("8","点击清楚筛选");
                filterDialog.dismiss();
                dialogRb1.performClick();
                filterDialog.dismiss();
            }
        });

        // Loads with the current categoryId and the checked sort. categoryId may still be null or
        // "" if no category was tapped, and nothing loads when neither rb2 nor rb3 is checked.
        filterDialog.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                Log.e("8","点击完成按钮");
                filterDialog.dismiss();
                if (headerBinding.rb2.isChecked()){
                    loadShopList(categoryId, "sale");
                }else if (headerBinding.rb3.isChecked()){
                    loadShopList(categoryId, "distance");
                }
            }
        });
    }

    /**
     * On success the grid's list is replaced, with a null result keeping the old one, and the
     * whole grid is redrawn. Failures only log or toast, and the grid keeps what it had.
     */
    private void loadShopTypes() {

        if (myLongitude>0 && myLatitude>0 && addressLatitude >0 &&addressLongitude> 0){
            Log.e("8", "请求店铺类别列表 参数：我的位置=" + myLatitude + "," + myLongitude + "+,用户选择的地址=" + addressLatitude + "," + addressLongitude);
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopTypeList(
                    addressLatitude,
                    addressLongitude,
                    myLatitude,
                    myLongitude),
                    new ServerErrorListener<ResponseList<ShopType>>() {

                        @Override
                        public void onError(Throwable throwable) {
                            Log.e("8", "请求店铺类别列表 onError" + throwable.getMessage());
                        }

                        @Override
                        public void onResult(ResponseList<ShopType> response) {
                            if (response.success) {
                                Log.e("8", "请求店铺类别列表 返回的结果: response=" + response.result);
                                categoryAdapter.setShopTypes(response.result);
                                categoryAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onServerError(ResponseList<ShopType> response) {
                            Toast.makeText(SelectShopActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }

    }

    /**
     * A first press sets the flag and shows a toast. A Timer then clears the flag on its own
     * thread after 2000 ms and cancels itself. A second press within that window calls
     * App.exitApp() instead of the default back behaviour.
     */
    private void handleBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtil.showToast(getString(R.string.click_back_again) + getString(R.string.app_name));
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            App.getInstance().exitApp();
        }
    }

    /**
     * Called by the list controller for each new row view.
     */
    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_shop, parent, false);
    }

    /**
     * Rows are reused, so both promotion views are hidden first and then shown again for type 1 or
     * type 2 entries. A later entry of the same type overwrites the earlier text, and any other
     * type hides both views, including ones shown by earlier entries.
     */
    @Override
    public void bindBinding(final ShopInfo shopInfo, ViewDataBinding binding, int position) {
        ItemShopBinding itemBinding = (ItemShopBinding) binding;
        itemBinding.setShopInfo(shopInfo);
        ImageLoader.loadImage(itemBinding.shopIcon, shopInfo.shopIcon);
        itemBinding.commentView.setScore((float) shopInfo.averageScore);
        // Opens MainActivity for this shop and finishes this screen.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.newIntent(SelectShopActivity.this, shopInfo));
                finish();
            }
        });
        List<Promotion> promotionList = shopInfo.promotionList;
        itemBinding.llManJian.setVisibility(View.GONE);
        itemBinding.llDiscount.setVisibility(View.GONE);
        if (promotionList != null && promotionList.size() > 0) {
            for (int j = 0; j < promotionList.size(); j++) {
                Promotion promotion = promotionList.get(j);
                switch (promotion.type) {
                    case 1:
                        itemBinding.llManJian.setVisibility(View.VISIBLE);
                        itemBinding.tvManJian.setText(""+promotion.info);
                        break;
                    case 2:
                        itemBinding.llDiscount.setVisibility(View.VISIBLE);
                        itemBinding.tvDiscount.setText(""+promotion.info);
                        break;
                    default:
                        itemBinding.llManJian.setVisibility(View.GONE);
                        itemBinding.llDiscount.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }

    /**
     * Reloads the ad, the shop list without a category using the last sent sort, and the address
     * label. Each part keeps its own guard, so none of them can fail the others.
     */
    @Override
    public void onLoadMore() {
        loadAdvertisement();
        loadShopList(null, sortType);
        searchNearbyAddress();
    }


    /**
     * Hides the back button as a side effect, because the header provides its own controls.
     */
    @Override
    public String getPageTitle() {
        hideBackButton();
        return "选择店铺";
    }

    /**
     * contentBinding is set here, and onCreate needs it to hand the recycler view to pageLoader.
     */
    @Override
    public View getContentView() {
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.content_select_shop, null, false);
        return contentBinding.getRoot();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Copies the stored address position into the address fields. With nothing stored they stay
     * zero, and the first location fix fills them in.
     */
    public void fetchLocation(){
        LatLng location = UserPrefs.getLocation();
        if (location != null){
            addressLatitude = location.getLatitude();
            addressLongitude = location.getLongitude();
        }
    }

    /**
     * The order matters. The stored address is read before the location request, so the callback
     * can tell whether to fall back to the device position, and the header is built before
     * pageLoader, which needs its root view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("8", "onCreate()  店铺选择界面");
        binding.appBar.setBackgroundResource(R.color.dynamic_alteration);
        binding.toolbar.setBackgroundResource(R.color.dynamic_alteration);
        requestLocationPermission();//申请定位权限
        fetchLocation();
        LocationHelper.locateWithCallback(new LocationHelper.LatLngCallback() {
            @Override
            public void onLocated(LatLng latLng) {
                // Only the first fix is taken, because later callbacks find the device fields
                // already at or above 1. For example, with a stored address of (31.2, 121.4) and a
                // fix of (30.5, 114.3), the device fields become 30.5/114.3 and the address stays.
                // With nothing stored, the address becomes 30.5/114.3 as well.
                if (latLng != null && myLatitude < 1 && myLongitude < 1) {
                    myLatitude = latLng.getLatitude();
                    myLongitude = latLng.getLongitude();
                    if (addressLatitude < 1 || addressLongitude < 1) {
                        addressLatitude = myLatitude;
                        addressLongitude = myLongitude;
                    }

                    // The first shop load is made here, once all coordinates are known, sorted by
                    // "sale" and without a category.
                    loadShopList(null,"sale");
                    searchNearbyAddress();
                }
            }
        });
        initHeader();
        pageLoader = RefreshListController.create(this, this)
                .attachRefresh(binding.refreshLayout, contentBinding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setEnabled(true, true)
                .build();
        pageLoader.refresh();
    }
    /**
     * Creates a new dialog on each call and places it just under the toolbar. For example, on a
     * 1920-pixel-high display with a 168-pixel toolbar and a 72-pixel status bar, y is 240 and the
     * height is 1680.
     */
    public void showFilterDialog(){
        filterDialog = new Dialog(this, R.style.dialog_select_shop);
        filterDialog.setContentView(R.layout.dialog_select_shop);
        filterDialog.setCanceledOnTouchOutside(true);

        Window window = filterDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = binding.toolbar.getHeight()+getStatusBarHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = getResources().getDisplayMetrics().heightPixels - (binding.toolbar.getHeight()+getStatusBarHeight());
        window.setAttributes(attributes);
        window.setGravity(Gravity.TOP);
        filterDialog.show();
        initFilterDialog();
    }
    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * is not found.
     */
    public int getStatusBarHeight(){
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if(resourceId > 0){
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Stops the location helper's updates when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * An inner class, so it can read and set the activity's categoryId and selectedCategoryView
     * directly.
     */
    class CategoryAdapter extends RecyclerView.Adapter{
        List<ShopType> shopTypes = new ArrayList<>();
        /**
         * A null list keeps the current one. Otherwise the given list is held as-is, without a
         * copy.
         */
        public void setShopTypes(List<ShopType> shopTypes) {
            if (shopTypes != null) {
                this.shopTypes = shopTypes;
            }
        }
        @Override
        public int getItemCount() {
            return shopTypes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((CategoryViewHolder) holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent,viewType);
        }
        /**
         * The click listener is made once per holder and reads getAdapterPosition() at click time,
         * so it follows whatever row the holder currently shows. It moves the highlight to this
         * label and sets categoryId, but makes no request.
         */
        public CategoryViewHolder createItemHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select_shop, parent, false);
            final CategoryViewHolder holder = new CategoryViewHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedCategoryView != null) {
                        selectedCategoryView.setTextColor(getResources().getColor(R.color.text_color_999999));
                        selectedCategoryView.setBackground(getResources().getDrawable(R.drawable.shape_tv_border_eaeaea));
                    }
                    holder.nameView.setTextColor(getResources().getColor(R.color.dynamic_alteration));
                    holder.nameView.setBackground(getResources().getDrawable(R.drawable.shape_tv_bg_red));
                    selectedCategoryView = holder.nameView;

                    ShopType shopType = shopTypes.get(holder.getAdapterPosition());
                    categoryId = ""+shopType.id;

                }
            });
            return holder;
        }

        /**
         * Highlights the row whose id, turned into a string, equals categoryId; for example, id 7
         * matches "7". Rows that don't match are not restyled here.
         */
        public void bindItemHolder(final CategoryViewHolder holder,int position){
            ShopType shopType = shopTypes.get(position);
            holder.nameView.setText(shopType.categoryName + "(" + shopType.shopNum + ")");
            String shopTypeIdStr = "" + shopType.id;
            if (shopTypeIdStr.equals(categoryId)){//已选择的类别
                holder.nameView.setTextColor(getResources().getColor(R.color.dynamic_alteration));
                holder.nameView.setBackground(getResources().getDrawable(R.drawable.shape_tv_bg_red));
                selectedCategoryView = holder.nameView;
            }
        }


        /**
         * Keeps the row's name label so binding and clicks don't need to look it up again.
         */
        class CategoryViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            TextView nameView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameView = (TextView) itemView.findViewById(R.id.item_tv_name);
            }
        }
    }
}
