/*
 * Builds the store home screen: a refreshable list of hot goods whose header holds an
 * auto-scrolling advertisement banner, shop details and notices, promotion labels, and horizontal
 * rows of categories and featured goods. The load listener given to each of the three list
 * controllers fires four independent requests: advertisements, shop info, categories and featured
 * goods. The shop-info success handler then starts the paged hot-goods request, so hot goods load
 * only after shop info succeeds. Every request and the banner timer are added to the inherited
 * disposables collection. The handlers write into the header binding created in onCreateView.
 */
package com.pritera.store.buyer.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.adapter.CategoryGoodsAdapter;
import com.pritera.store.buyer.databinding.FragmentHomeBinding;
import com.pritera.store.buyer.databinding.HomeCategoryItemBinding;
import com.pritera.store.buyer.databinding.HomeHeaderItemBinding;
import com.pritera.store.buyer.databinding.ItemFromHomeHeaderBinding;
import com.pritera.store.buyer.model.AdvertisingInfo;
import com.pritera.store.buyer.model.Category;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.Promotion;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.model.SpecialGoods;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.ui.category.SearchGoodsActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.FixedDurationScroller;
import com.tencent.mapsdk.raster.model.LatLng;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.SimpleListController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Expects to be hosted by MainActivity: category clicks and the closed-shop styling cast
 * getActivity() to it without a check.
 */
public class HomeFragment extends LoadingFragment {
    /**
     * Binding for the fragment's own layout, which holds the title text, the swipe refresh layout
     * and the recycler view of hot goods.
     */
    private FragmentHomeBinding homeBinding;
    /**
     * Inflated without a parent because it becomes the hot-goods list's header view; every load
     * handler writes into it, so it must exist before any request returns.
     */
    private ItemFromHomeHeaderBinding headerBinding;
    /**
     * Controller for the paged hot-goods list; its page counter is read through nextPage when the
     * request is built, and rollbackPage is called on both failure paths.
     */
    private RefreshListController<String> refreshHelper;
    /**
     * Horizontal controllers for the header's category row and featured-goods row, filled by
     * loadCategories and loadSpecialGoods respectively.
     */
    private SimpleListController<String> categoryAdapter;
    private SimpleListController<String> specialGoodsAdapter;
    /**
     * Banner source list, replaced wholesale by a non-empty server result; the banner adapter and
     * page listener read it live and index it modulo its size.
     */
    private List<AdvertisingInfo> advertisings = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    /**
     * Handle of the banner auto-scroll timer, kept so startBannerTimer can tell whether a timer is
     * still running.
     */
    private Disposable timerDisposable;
    private ShopInfo shopInfo;
    /**
     * Cleared once the closed-shop dialog has been shown, so later shop-info reloads in this
     * fragment instance do not show it again.
     */
    private boolean shouldShowClosedDialog = true;
    /**
     * Last selected location, copied from UserPrefs by updateLocation and sent with the shop-info
     * request; it stays 0.0 until a saved location exists.
     */
    private double latitude;
    private double longitude;

    /**
     * Inflates the header and wires its two horizontal rows and three buttons; onCreateView calls
     * it before building the hot-goods controller, which takes this header's root as its header
     * view.
     */
    private void initHeader(LayoutInflater inflater) {
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.item_from_home_header,
                null, false);
        TintUtils.setBackgroundTinted(headerBinding.deliveryText, getContext());
        // Both rows get the full reload listener, so loading from either row reruns all four
        // header requests, not only that row's own.
        categoryAdapter = SimpleListController.create(createRefreshListener(),
                createCategoryAdapter())
                .attachHorizontal(headerBinding.categoryRecycler)
                .build();
        specialGoodsAdapter = SimpleListController
                .create(createRefreshListener(), createGoodsAdapter())
                .attachHorizontal(headerBinding.specialRecycler)
                .build();
        // One listener handles the select-shop, search and shop-info buttons by switching on the
        // clicked view's id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_header_SelectShop:
                        startActivity(SelectShopActivity.newIntent(getActivity(), null));
                        // The host activity is finished after shop selection opens, so back
                        // navigation does not return to this home screen.
                        getActivity().finish();
                        break;
                    case R.id.item_header_SearchGoods:
                        startActivity(SearchGoodsActivity.createIntent(getActivity()));
                        break;
                    case R.id.layout_shopInfo:
                        // shopInfo is null until the first successful shop-info response, so taps
                        // before then do nothing.
                        if (shopInfo != null) {
                            startActivity(ShopInfoActivity.newIntent(getActivity(), shopInfo));
                        }
                        break;
                }
            }
        };
        headerBinding.selectShopButton.setOnClickListener(onClickListener);
        headerBinding.searchGoodsButton.setOnClickListener(onClickListener);
        headerBinding.shopInfoLayout.setOnClickListener(onClickListener);
    }

    /**
     * Each call returns a new listener with the same behaviour; the shop-info request it starts
     * also leads, on success, to the next hot-goods page being requested.
     */
    private ListContract.LoadMoreListener createRefreshListener() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("8", "loadData()");
                loadAdvertisements();
                loadShopInfo();
                loadCategories();
                loadSpecialGoods();
            }
        };
    }

    /**
     * Binder for the featured-goods row: each item shows the goods image, falling back to the
     * default goods placeholder, and opens goods detail for that goods id.
     */
    private ListContract.ItemBinder<CategoryGoods> createGoodsAdapter() {
        return new ListContract.ItemBinder<CategoryGoods>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_home_header, parent, false);
            }

            @Override
            public void bindBinding(CategoryGoods goods, ViewDataBinding binding, int position) {
                HomeHeaderItemBinding itemBinding = (HomeHeaderItemBinding) binding;
                itemBinding.setCategoryGoods(goods);
                ImageLoader.loadImageWithPlaceholder(itemBinding.goodsPic,
                        goods.imageUrl, R.mipmap.img_default_goods);
                // The click listener captures this item's goods, so a recycled view gets a fresh
                // listener for its new item on every bind.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().startActivity(GoodsDetailActivity.createIntent(getActivity(),
                                goods.id));
                    }
                });
            }
        };
    }

    /**
     * Binder for the category row; each item's text width is sized so that three items share the
     * screen width after four paddings.
     */
    private ListContract.ItemBinder<Category> createCategoryAdapter() {
        return new ListContract.ItemBinder<Category>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_home_category, parent, false);
            }

            @Override
            public void bindBinding(Category category,
                                    ViewDataBinding binding, int position) {
                HomeCategoryItemBinding itemBinding = (HomeCategoryItemBinding) binding;
                itemBinding.setCategory(category);
                ImageLoader.loadImageWithPlaceholder(itemBinding.goodsPic,
                        category.imgUrl, R.mipmap.img_default_goods);
                int paddingWidth = ScreenUtil.dpToPx(getActivity(), 72);
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Example: on a 1080-pixel-wide screen where 72dp is 216 pixels, the width is
                // (1080 - 216 * 4) / 3 = 72 pixels.
                int itemWidth = (metrics.widthPixels - paddingWidth * 4) / 3;
                itemBinding.contentText.setWidth(itemWidth);
                // The category is posted on the RxBus before MainActivity's pager is switched to
                // index 1.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 这里要找到分类界面的Fragment 再请求对应的数据
                        RxBus.getInstance().post(category);
                        ((MainActivity) getActivity()).binding.viewPager.setCurrentItem(1);
                    }
                });

            }
        };

    }

    /**
     * Pager adapter for an endlessly swipeable banner: it reports Integer.MAX_VALUE pages and maps
     * each page onto the advertisement list modulo its size; initBanner, which attaches it, runs
     * only after a non-empty list has been stored.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        public View createBannerView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            // Example: with three advertisements, page 7 shows advertisement 7 % 3 = 1.
            final int realPosition = position % advertisings.size();
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadGoodsImage(imageView, advertisings.get(realPosition).imgUrl);
            // Tapping a banner opens goods detail with the advertisement's paramId as the goods
            // id.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(GoodsDetailActivity.createIntent(getActivity(),
                            advertisings.get(realPosition).paramId));
                }
            });
            // The view is added to the container here and removed in destroyItem; isViewFromObject
            // can compare by identity because the returned key is the view itself.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createBannerView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Attaches a new banner adapter, sets the banner height, keeps the indicator in step with the
     * page, and installs a fixed-duration scroller; it runs on every non-empty advertisement load.
     */
    private void initBanner() {
        bannerAdapter = new BannerAdapter();
        headerBinding.viewPager.setAdapter(bannerAdapter);
        // The height depends on the pager's measured width, which is only known after layout, so
        // it is set from a global layout callback.
        headerBinding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = headerBinding.viewPager.getLayoutParams();
                // Example: a 1080-pixel-wide pager gets a height of (int) (1080 * 0.48) = 518
                // pixels.
                layoutParams.height = (int) (headerBinding.viewPager.getWidth() * 0.48);
                headerBinding.viewPager.setLayoutParams(layoutParams);
                // Removing the listener makes this run once; otherwise every later layout pass,
                // including the one this height change triggers, would run it again.
                headerBinding.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        headerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page onto the indicator; for example, page 10 with three
                // advertisements selects dot 1.
                headerBinding.indicatorView.setSelected(position % advertisings.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reflection failures are only printed, leaving the pager's default scroller and animation
        // speed in place.
        try {
            /**
             * 通过反射改变Scroller的filed
             * 更改动画滑动速度
             */
            Field field = ViewPager.class.getDeclaredField("mScroller");
            // The field is private in ViewPager, so access has to be opened before set can replace
            // it.
            field.setAccessible(true);
            // 通过反射修改ViewPager的mScroller
            FixedDurationScroller scroller = new FixedDurationScroller(headerBinding.viewPager.getContext());
            field.set(headerBinding.viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Advances the banner every five seconds; the guard keeps a single timer even though
     * advertisements reload, and this method runs again, on each load.
     */
    private void startBannerTimer() {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            // interval emits on a background scheduler, so observeOn moves each tick to the main
            // thread where the pager may be changed; the first tick comes after the initial 5000
            // ms delay.
            timerDisposable =
                    Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    int nextPage = headerBinding.viewPager.getCurrentItem() + 1;
                                    // Reaching the adapter's count, Integer.MAX_VALUE, jumps back
                                    // to page 0 without animation; every other step animates to
                                    // the next page.
                                    if (nextPage == bannerAdapter.getCount()) {
                                        headerBinding.viewPager.setCurrentItem(0);
                                    } else {
                                        headerBinding.viewPager.setCurrentItem(nextPage, true);
                                    }
                                }
                            });
            // Registered in the same disposables collection as the network requests.
            disposables.add(timerDisposable);
        }
    }


    /**
     * Requests the category list for the shop id stored in UserPrefs; transport errors are only
     * logged, and server-reported errors are shown as a toast.
     */
    private void loadCategories() {
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getHomeCategoryList(UserPrefs.getShopId()),
                new ServerErrorListener<ResponseList<Category>>() {

                    @Override
                    public void onResult(ResponseList<Category> categoryResponseList) {
                        handleCategories(categoryResponseList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("8", "获取店铺分类列表 onError" + throwable.getMessage());
                    }

                    @Override
                    public void onServerError(ResponseList<Category> categoryResponseList) {
                        Toast.makeText(getActivity(), categoryResponseList.errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    private void handleCategories(ResponseList<Category> categoryResponseList) {
                        // Only a successful response changes the view; an empty result hides the
                        // category row, and the result is then handed to the adapter.
                        if (categoryResponseList.success) {
                            if (categoryResponseList.result == null || categoryResponseList
                                    .result.size() < 1) {
                                headerBinding.categoryRecycler.setVisibility(View.GONE);
                            }
                            Log.e("8", "获取店铺分类列表 返回的结果: size=" + categoryResponseList
                                    .result.size() + "  data=" +
                                    categoryResponseList
                                            .result);
                            categoryAdapter.setData(categoryResponseList.result);
                        }
                    }
                }));
    }

    /**
     * Requests featured goods; only the first entry of the result is used, with its goods filling
     * the featured row and its image shown as a tappable banner above it.
     */
    private void loadSpecialGoods() {
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getShopSpecialGoodsList(UserPrefs.getShopId()),
                new ServerErrorListener<ResponseList<SpecialGoods>>() {

                    @Override
                    public void onResult(ResponseList<SpecialGoods> specialGoodsResponseList) {
                        handleSpecialGoods(specialGoodsResponseList);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("8", "获取店铺专题商品的列表 onError" + throwable.getMessage());
                    }

                    private void handleSpecialGoods(ResponseList<SpecialGoods> specialGoodsResponseList) {
                        if (specialGoodsResponseList.success) {
                            if (specialGoodsResponseList.result == null || specialGoodsResponseList
                                    .result.size() < 1) {
                                // With no featured entries, both the row and its banner image are
                                // hidden.
                                headerBinding.specialRecycler.setVisibility(View.GONE);
                                headerBinding.headerImage.setVisibility(View.GONE);
                            } else {
                                Log.e("8", "获取店铺专题商品的列表 返回的结果: size=" +
                                        specialGoodsResponseList
                                                .result.size() +
                                        "  data=" + specialGoodsResponseList.result);
                                SpecialGoods specialGoodsInfo = specialGoodsResponseList.result.get
                                        (0);
                                specialGoodsAdapter.setData(specialGoodsInfo.goods);
                                // Without an image URL the banner image is hidden and no click is
                                // wired; with one, tapping it opens the featured-goods screen for
                                // this entry.
                                if (TextUtils.isEmpty(specialGoodsInfo.imgUrl)) {
                                    headerBinding.headerImage.setVisibility(View.GONE);
                                } else {
                                    headerBinding.headerImage.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImage(headerBinding.headerImage,
                                            specialGoodsInfo.imgUrl);
                                    setSpecialGoodsClick(specialGoodsInfo);
                                }

                            }

                        }
                    }

                    @Override
                    public void onServerError(ResponseList<SpecialGoods> specialGoodsResponseList) {
                        Toast.makeText(getActivity(), specialGoodsResponseList.errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Requests the next page of hot goods using the controller's page number and page size; it is
     * called only from the shop-info success path.
     */
    private void loadHotGoods() {
        Log.e("8", "请求热门商品列表 参数" + " 店铺ID=" + UserPrefs.getShopId());
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getHotGoodsList(
                        refreshHelper.nextPage(),
                        refreshHelper.getPageSize(),
                        UserPrefs.getShopId()),
                new ServerErrorListener<ResponseResult<CategoryGoods>>() {

                    @Override
                    public void onResult(ResponseResult<CategoryGoods> hotGoodsInfoResponseList) {
                        handleHotGoods(hotGoodsInfoResponseList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("8", "请求热门商品列表 onError" + throwable.getMessage());
                        // Pairs with the nextPage call used to build this request, as the
                        // server-error path also does.
                        refreshHelper.rollbackPage();
                    }

                    private void handleHotGoods(ResponseResult<CategoryGoods> hotGoodsInfoResponseList) {
                        Log.e("8", "获取订单列表返回的结果: size=" +
                                hotGoodsInfoResponseList
                                        .result.data.size() +
                                "  data=" + hotGoodsInfoResponseList
                                .result.data);
                        // The page's items go to the refresh controller, which lists them under
                        // the header view set in onCreateView.
                        refreshHelper.setData(hotGoodsInfoResponseList.result.data);
                    }

                    @Override
                    public void onServerError(ResponseResult<CategoryGoods> hotGoodsInfoResponseList) {
                        Toast.makeText(getActivity(), hotGoodsInfoResponseList.errorMsg,
                                Toast.LENGTH_SHORT).show();
                        refreshHelper.rollbackPage();
                    }
                }));
    }

    /**
     * Requests the banner advertisements; the banner is rebuilt only when the result is non-empty,
     * otherwise the current banner stays.
     */
    private void loadAdvertisements() {
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getViewPageInfoList(1),
                new ServerErrorListener<ResponseList<AdvertisingInfo>>() {

                    @Override
                    public void onResult(ResponseList<AdvertisingInfo> advertisingInfoResponseList) {
                        handleAdvertisings(advertisingInfoResponseList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("8", "广告详细信息的列表 onError" + throwable.getMessage());
                    }

                    private void handleAdvertisings(ResponseList<AdvertisingInfo> advertisingInfoResponseList) {
                        Log.e("8", "获取广告详细信息的列表返回的结果: size=" + advertisingInfoResponseList
                                .result.size() + "  data=" +
                                advertisingInfoResponseList
                                        .result);
                        if (advertisingInfoResponseList.result != null && advertisingInfoResponseList
                                .result.size() > 0) {
                            // The new list is stored before initBanner so the fresh adapter and
                            // page listener read it.
                            advertisings = advertisingInfoResponseList.result;
                            initBanner();
                            startBannerTimer();
                            // The indicator is reset to the first dot and resized to the
                            // advertisement count, matching the new adapter's starting page 0.
                            headerBinding.indicatorView.setSelected(0);
                            headerBinding.indicatorView.setCount(advertisingInfoResponseList.result
                                    .size());
                        }

                    }

                    @Override
                    public void onServerError(ResponseList<AdvertisingInfo> advertisingInfoResponseList) {
                        Toast.makeText(getActivity(), advertisingInfoResponseList.errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Requests shop details for the stored shop id and the last location; longitude is passed
     * before latitude in the call.
     */
    private void loadShopInfo() {
        Log.e("8", "请求店铺信息 参数：店铺ID=" + UserPrefs
                .getShopId() + "用户最后一次选择的位置=" + longitude+","+latitude);
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopInfo
                        (UserPrefs.getShopId(), longitude, latitude),
                new ServerErrorListener<Response<ShopInfo>>() {

                    @Override
                    public void onResult(Response<ShopInfo> shopInfoResponse) {
                        handleShopInfo(shopInfoResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("8", "请求店铺信息 onError" + throwable.getMessage());

                    }

                    private void handleShopInfo(Response<ShopInfo> shopInfoResponse) {
                        // The success path records the resting flag, updates the title, address,
                        // icon, notices and promotion labels, and only then starts the hot-goods
                        // request.
                        if (shopInfoResponse.success && shopInfoResponse.result != null) {
                            Log.e("8", "请求店铺信息 返回的结果: response=" +
                                    shopInfoResponse);
                            shopInfo = shopInfoResponse.result;
                            if (shopInfo != null) {
                                // The resting flag is saved on every successful load, whether or
                                // not the dialog is shown.
                                SharedPrefsHelper.putBoolean("isRest", shopInfo.isRest);
                                // The closed dialog and the cart restyling happen only on the
                                // first resting response seen by this fragment instance.
                                if (shopInfo.isRest && shouldShowClosedDialog) {
                                    showShopClosedDialog();
                                    shouldShowClosedDialog = false;
                                    // Applies the normal selector colour to MainActivity's cart
                                    // button image and background and to the background of the
                                    // cart amount text.
                                    TintUtils.setImageTintSelected(((MainActivity) getActivity())
                                            .binding.shopCartButton, getActivity(),
                                            R.color.selecttor_nomal_color);
                                    //切换标签栏图标颜色
                                    TintUtils.setBackgroundTintedSelected(((MainActivity)
                                            getActivity()).binding.shopCartButton,
                                            getActivity(),
                                            R.color.selecttor_nomal_color);
                                    TintUtils.setBackgroundTintedSelected(((MainActivity)
                                            getActivity()).binding.shopCartMoneyText,
                                            getActivity(),
                                            R.color.selecttor_nomal_color);
                                }
                            }
                            // The stored phone is overwritten with the shop's service phone on
                            // each successful load.
                            UserPrefs.setPhone(shopInfo.servicePhone);
                            homeBinding.titleText.setText(shopInfo.name);
                            headerBinding.selectShopButton.setText("" + shopInfo.address);
                            headerBinding.setShopInfo(shopInfo);
                            ImageLoader.loadImage(headerBinding.shopIconView, shopInfo.shopIcon);
                            // The notice is split into 8-character pieces for the text switcher;
                            // an empty or null notice is replaced by a single placeholder message.
                            String notice = shopInfo.notice;
                            String[] texts;
                            if (TextUtils.isEmpty(notice)) {
                                Log.e("8", "------------通知为空时 notice=" + notice);
                                texts =
                                        new String[]{"暂时没有通知！"};
                            } else {
                                // The piece count is the length divided by 8, rounded up: a
                                // 20-character notice gives 20 / 8 + 1 = 3 pieces, and a
                                // 16-character one gives exactly 2.
                                int arrayLength = (notice.length() % 8 == 0) ? (notice.length() / 8)
                                        : (notice.length() / 8 + 1);
                                String noticeParts[] = new String[arrayLength];
                                Log.e("8", "------------通知有值时 notice=" + notice + ",数组长度=" + arrayLength);
                                // 把通知按每8个字符切分成多段
                                for (int i = 0, n = 0; i < notice.length(); i++) {
                                    // A notice shorter than 8 characters becomes one piece holding
                                    // the whole text, written again on each pass of the loop.
                                    if (notice.length() < 8) {
                                        Log.e("8", "------------通知长度小于8");
                                        noticeParts[0] = notice.substring(0, notice.length());
                                    } else if ((i % 8) == 0) {
                                        // A piece starts at each index divisible by 8 and ends 8
                                        // characters later or at the end of the text; for 20
                                        // characters the pieces are [0,8), [8,16) and [16,20).
                                        noticeParts[n++] = notice.substring(i, (i + 8 < notice.length()) ? i + 8 : notice.length());
                                    }
                                }
                                texts = noticeParts;
                            }
                            headerBinding.textSwitch.setResources(texts);
                            // Promotions are applied in list order: type 1 shows the
                            // full-reduction label and type 2 the discount label, each with the
                            // promotion's info text.
                            List<Promotion> promotions = shopInfo.promotionList;
                            if (promotions != null && promotions.size() > 0) {
                                for (int i = 0; i < promotions.size(); i++) {
                                    Promotion promotion = promotions.get(i);
                                    switch (promotion.type) {
                                        case 1:
                                            headerBinding.fullReductionLayout.setVisibility(View
                                                    .VISIBLE);
                                            headerBinding.fullReductionText.setText("" + promotion
                                                    .info);
                                            break;
                                        case 2:
                                            headerBinding.discountLayout.setVisibility(View
                                                    .VISIBLE);
                                            headerBinding.discountText.setText("" + promotion
                                                    .info);
                                            break;
                                        // Any other type hides both labels, including one shown by
                                        // an earlier entry; a later type 1 or 2 entry shows its
                                        // label again.
                                        default:
                                            headerBinding.fullReductionLayout.setVisibility(View
                                                    .GONE);
                                            headerBinding.discountLayout.setVisibility(View
                                                    .GONE);
                                            break;
                                    }

                                }
                            } else {
                                headerBinding.fullReductionLayout.setVisibility(View
                                        .GONE);
                                headerBinding.discountLayout.setVisibility(View
                                        .GONE);
                            }

                            // Because hot goods are requested only here, a failed or unsuccessful
                            // shop-info response leaves the list without a new page.
                            loadHotGoods();
                        }

                    }

                    @Override
                    public void onServerError(Response<ShopInfo> shopInfoResponse) {
                        Toast.makeText(getActivity(), shopInfoResponse.errorMsg, Toast.LENGTH_SHORT)
                                .show();
                    }
                }));
    }


    /**
     * Shows a dialog with a custom layout that touches outside do not dismiss; it offers either
     * closing the dialog or choosing another shop.
     */
    private void showShopClosedDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView because the AlertDialog builds its own content when
        // first shown; setting the window content afterwards replaces it with the custom layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A fully transparent window background lets the custom layout's own shape show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setContentView(R.layout.view_shop_close_status);
        ImageView goOtherShop = (ImageView) window.findViewById(R.id.goOtherShop);
        ImageView closeDialog = (ImageView) window.findViewById(R.id.close);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        goOtherShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectShopActivity.newIntent(getActivity(), null));
                dialog.dismiss();
                // Choosing another shop opens shop selection, dismisses the dialog, then finishes
                // the host activity, as the header's select-shop button does.
                getActivity().finish();
            }
        });
    }

    /**
     * Rebinds the featured banner click to this entry; the featured-goods handler calls it only
     * when the entry has an image.
     */
    public void setSpecialGoodsClick(final SpecialGoods goodsInfo) {
        headerBinding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SpecialGoodsActivity.newIntent(getActivity(), goodsInfo));
            }
        });
    }

    /**
     * Returns the last successfully loaded shop info, or null before the first success.
     */
    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    /**
     * Copies the saved location into latitude and longitude; when none is saved, the previous
     * values are kept, which are 0.0 at first.
     */
    public void updateLocation() {
        LatLng location = UserPrefs.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.e("8", "用户最后一次选择的位置=" + latitude+","+longitude);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The location is read first so the first shop-info request carries it.
        updateLocation();
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The header must exist before the hot-goods controller is built, since its root becomes
        // the list header.
        initHeader(inflater);
        // The hot-goods adapter starts with null data, and each page arrives later through
        // refreshHelper.setData.
        refreshHelper = RefreshListController.create(createRefreshListener(),
                new CategoryGoodsAdapter(this,getActivity(), null)) // 热门商品的列表
                .attachRefresh(homeBinding.swipeRefreshLayout, homeBinding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setEnabled(true, true)
                .build();
        // Starts the first load through the hot-goods controller; the view is returned at once,
        // and the handlers fill it as responses arrive.
        refreshHelper.refresh();
        return homeBinding.getRoot();
    }

}
