/*
 * Shows one shop's details: a map centred on the shop with a single marker, a horizontal strip of
 * shop photos, and data-bound buttons that re-centre on the shop, open the qualification images,
 * dial the service phone and report the shop. onCreateView takes the ShopInfo from the host
 * ShopInfoActivity before initMap and initContent, because both read it. Location and phone access
 * use request codes 11 and 12, and EasyPermissions routes their results back to
 * onPermissionsGranted or onPermissionsDenied. The fragment forwards its pause, resume, stop and
 * destroy calls to the map view.
 */
package com.pritera.store.buyer.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.FragmentShopsBinding;
import com.pritera.store.buyer.databinding.ItemShopImgBinding;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.TintUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailFragment extends LoadingFragment implements EasyPermissions.PermissionCallbacks {

    private FragmentShopsBinding binding;
    private ShopInfo shopInfo;
    private TencentMap map;
    /**
     * The only marker on the map. showLocation removes it before adding a new one, so the shop
     * position and the device fix are never shown together.
     */
    private Marker marker;
    private TencentLocationManager locationManager;
    private TencentLocationListener locationListener;
    private SimpleListController imageList;
    /**
     * Photo URLs for the strip, filled in initContent with the shopEnv entries first and then the
     * shopFace ones. The whole list is also passed to the image viewer.
     */
    private List<String> shopImages = new ArrayList<>();
    /**
     * Rebuilt on each showQualifications call from the entries of shopQualifications that start
     * with "http".
     */
    private List<String> qualificationImages = new ArrayList<>();


    private void showLocation(LatLng latLng) {
        // Centres at the current zoom, so callers that want a fixed zoom set it first, as initMap
        // and zoomToShop do with 15.
        map.setCenter(latLng);
        if (marker != null) marker.remove();
        // 添加Marker
        marker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requests made through the fragment's requestPermissions arrive here. EasyPermissions
        // then calls onPermissionsGranted or onPermissionsDenied with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 11: 定位相关权限, 12: 拨打电话权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 11) {
            startLocating();
        }
        if (requestCode == 12) {
            // Code 12 is requested only by callServicePhone, so granting it completes the dial
            // that was waiting.
            dialPhone(shopInfo.servicePhone);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 11) {
            // A denial only shows a toast, and for code 11 the marker stays on the shop.
            Toast.makeText(getActivity(), "您拒绝了地图定位权限请求", Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 12) {
            Toast.makeText(getActivity(), "您拒绝了拨打电话权限请求", Toast.LENGTH_SHORT).show();
        }
    }

    // 页面按钮的点击处理, 通过数据绑定设置
    public class ClickHandler {

        /**
         * Reverses a move to the device's fix by setting zoom 15 again and putting the marker back
         * on the shop's stored coordinates.
         */
        public void zoomToShop(View view) {
            map.setZoom(15);
            map.setCenter(new LatLng(shopInfo.latitude,shopInfo.longitude));
            showLocation(new LatLng(shopInfo.latitude,shopInfo.longitude));
        }

        public void showQualifications(View view) {
            qualificationImages.clear();
            // Splits on commas and keeps the entries that start with "http". For example, the
            // three entries "http…a", "" and "b.png" yield one URL; when nothing is kept, no
            // viewer opens.
            for (String url:shopInfo.shopQualifications.split(",")) {
                if (url.startsWith("http")) {
                    qualificationImages.add(url);
                }
            }
            if (qualificationImages.size()>0){
                Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                // The cast holds because the field is created as an ArrayList.
                intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) qualificationImages);
                startActivity(intent);
            }
        }

        public void callService(View view) {
            callServicePhone();
        }

        public void reportShop(View view){
            // Without a shop there is nothing to report, so the tap does nothing.
            if (shopInfo != null){
                Intent intent = new Intent(getActivity(),ReportShopActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT",shopInfo);
                startActivity(intent);
            }
        }
    }

    private void dialPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_shops, container, false);
        // Casts the host activity, so this fragment works only inside ShopInfoActivity.
        shopInfo = ((ShopInfoActivity) getActivity()).getShopInfo();
        initMap();
        initContent();
        return binding.getRoot();
    }

    private void initMap() {
        map = binding.mapView.getMap();
        map.setZoom(15);
        map.setCenter(new LatLng(shopInfo.latitude, shopInfo.longitude));
        showLocation(new LatLng(shopInfo.latitude, shopInfo.longitude));
    }

    private void initContent() {
        TintUtils.setBackgroundTinted(binding.navigateButton,getActivity());
        binding.setHandler(new ClickHandler());
        binding.setShopInfo(shopInfo);
        // Either field may be null. Each one that is present is split on commas, so "a.jpg,b.jpg"
        // followed by "c.jpg" gives the list a, b, c.
        if (shopInfo.shopEnv != null) {
            for (String image:shopInfo.shopEnv.split(",")) {
                shopImages.add(image);
            }
        }
        if (shopInfo.shopFace != null) {
            for (String image:shopInfo.shopFace.split(",")) {
                shopImages.add(image);
            }
        }

        // The load-more callback only hands over the shopImages list built above. The loadMore
        // call below triggers it once to fill the strip.
        imageList = SimpleListController.create(new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                imageList.setData(shopImages);
            }
        }, new ListContract.ItemBinder<String>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_shop_img, parent, false);
            }

            @Override
            public void bindBinding(final String shopImage, ViewDataBinding binding, final int position) {
                ItemShopImgBinding imgBinding = (ItemShopImgBinding) binding;
                ImageLoader.loadBitmapWithPlaceholder(imgBinding.shopImg, shopImage, R.mipmap.img_default_goods);
                // Only the last photo gets 15dp of right padding, so the strip ends with a gap.
                // With three photos, that is position 2.
                if (position == shopImages.size() - 1) {
                    imgBinding.getRoot().setPadding(0, 0, ScreenUtil.dpToPx(getActivity(),15.0f), 0);
                }
                imgBinding.shopImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) shopImages);
                        // The viewer opens on the tapped photo within the full shopImages list.
                        intent.putExtra("EXTRA_KEY_INDEX", position);
                        startActivity(intent);
                    }
                });
            }
        }).attachHorizontal(binding.imgRecyclerView).build();
        imageList.loadMore();

        // These are requested under code 11, whose callback starts locating; once granted,
        // locating starts at once.
        final String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
            requestPermissions(permissions, 11);
        } else {
            startLocating();
        }
    }

    private void startLocating() {
        // One-shot listener: the first successful update moves the marker to the device and then
        // unregisters the listener, so no later updates arrive.
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Only error code 0 is handled. Any other callback is ignored, and updates keep
                // coming until a fix arrives or onDestroy removes them.
                if (error == 0) {
                    Log.e("==", "lat=" + location.getLatitude());
                    Log.e("==", "lng=" + location.getLongitude());
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    showLocation(latLng);
                    if (locationManager != null)
                        locationManager.removeUpdates(locationListener);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {

            }
        };
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(0);
        // locationManager is assigned only here. onDestroy checks it for null because locating may
        // never start, for example when code 11 is denied.
        locationManager = TencentLocationManager.getInstance(getActivity());
        locationManager.requestLocationUpdates(request, locationListener);
    }

    private void callServicePhone(){
        // Dials at once when CALL_PHONE is already held. Otherwise it asks under code 12, and
        // dialling resumes in onPermissionsGranted.
        final String[] permissions = new String[]{
                android.Manifest.permission.CALL_PHONE
        };
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            dialPhone(shopInfo.servicePhone);
        } else {
            requestPermissions(permissions, 12);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // A locating run that got no fix yet stops with the screen.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle call to the map view after the super call; onResume, onStop and
        // onDestroy do the same.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }
}
