/*
 * Shows one product in a screen: onLoadMore fetches its detail by the "id" extra, and
 * onDetailResult fills the square image banner, prices, cart controls, an HTML description and the
 * newest comment. A Realm query on every ShopCartGoods row drives the cart badge, so edits made
 * from this screen or from SkuDialog update the count. ActionHandler is bound into the layout and
 * handles add, minus, spec choice, comments and checkout. The "isRest" preference sets a closed
 * flag that hides the cart controls and turns purchase taps into a toast. Most steps read
 * goodsDetail, so they assume the detail response has already arrived.
 */
package com.pritera.store.buyer.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.callback.ErrorCallback;
import com.pritera.store.buyer.databinding.ContentGoodsDetailBinding;
import com.pritera.store.buyer.databinding.ItemGoodsCommentBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.Detail;
import com.pritera.store.buyer.model.GoodsComment;
import com.pritera.store.buyer.model.GoodsDetail;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.LoadSirActivity;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.view.FixedDurationScroller;
import com.pritera.store.buyer.view.SkuDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * disposables and loadService are inherited from LoadSirActivity. Every request and timer here
 * goes into disposables, and loadService switches between the error page and the loaded content.
 */
public class GoodsDetailActivity extends LoadSirActivity {

    private ContentGoodsDetailBinding contentBinding;
    /**
     * Stays null until the first successful detail response. onBuyClick, onCommentClick and
     * onSubmitClick check for null, but onSkuClick, onCountRefresh, onMinusClick, loadComments and
     * buildDetailHtml read it directly, so they expect the detail to be loaded.
     */
    private GoodsDetail goodsDetail;
    //购物车查询结果
    private RealmResults<ShopCartGoods> cartResults;
    //购物车变化监听
    private RealmChangeListener realmChangeListener;

    /**
     * onCreate reads this flag after it has called onLoadMore, so onDetailResult only hides the
     * controls if the result arrives after onCreate has set it.
     */
    private boolean isClosed;

    private ImagePagerAdapter pagerAdapter;
    private Disposable autoScrollDisposable;
    /**
     * Starts empty and is replaced by the response's image list. The adapter and the page listener
     * take positions modulo its size, so they are only set up once a non-empty list has been
     * assigned.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Uses the same "id" extra key that onLoadMore reads. A missing id falls back to 0 there.
     */
    public static Intent createIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Each listener keeps the shared list and its own index, so a tap reports which of the
     * comment's image slots was touched.
     */
    private void bindImageClick(final View view, final List<String> imgList, final int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClick(imgList, index);
            }
        });
    }

    /**
     * A null argument stops the load. Otherwise the WebView is configured and given the page from
     * buildDetailHtml, which parses goodsDetail.detail again. An empty detail list therefore loads
     * an empty string.
     */
    private void loadDetailHtml(String html) {
        if (html == null) {
            return;
        }
        WebSettings settings = contentBinding.webView.getSettings();

        contentBinding.webView.setVerticalScrollBarEnabled(true);
        contentBinding.webView.setHorizontalScrollBarEnabled(true);
        contentBinding.webView.setSaveEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        contentBinding.webView.requestFocus();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        contentBinding.webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        //data表示带的数据，mime表示MIME类型， encoding表示数据的编码方式
        contentBinding.webView.loadDataWithBaseURL("", buildDetailHtml(), "text/html", "UTF-8", "");
    }

    private void onImageClick(List<String> list, int index) {
    }

    /**
     * 打开商品详情页
     *
     * @param activity
     * @param id
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 初始化购物车变化监听
     */
    private void initCartListener() {
        // findAllAsync returns results that fill in later. The listener fires when they load and
        // on every later change to the ShopCartGoods table. The field keeps the results object
        // strongly reachable, and Realm needs that for the listener to stay registered until
        // onDestroy removes it.
        cartResults = LocalDataManager.getInstance().getRealm().where(ShopCartGoods.class).findAllAsync();

        realmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                updateCartCount();
            }
        };
        cartResults.addChangeListener(realmChangeListener);
    }

    /**
     * 初始化viewPage
     */
    private void initBanner() {
        pagerAdapter = new ImagePagerAdapter();
        contentBinding.viewPager.setAdapter(pagerAdapter);
        // The banner height is set to its width once layout has measured it, for example 1080 px
        // wide gives 1080 px high. The listener then removes itself so later layouts don't reset
        // the height.
        contentBinding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = contentBinding.viewPager.getLayoutParams();
                params.height = (int) (contentBinding.viewPager.getWidth() * 1.0);
                contentBinding.viewPager.setLayoutParams(params);

                contentBinding.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        contentBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the virtual page to a real image index. With 3 images, page 7 gives 7 % 3 =
                // 1, which selects the second indicator dot.
                contentBinding.indicatorView.setSelected(i % imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Replaces ViewPager's private mScroller with a FixedDurationScroller to change how long
        // animated page changes take. If the field is missing or not accessible, the trace is
        // printed and the default scroller stays.
        try {
            Field scrollerField;
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(contentBinding.viewPager, new FixedDurationScroller(contentBinding.viewPager.getContext()));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void startAutoScroll() {
        // The guard keeps repeated calls from starting a second 5-second timer. The timer emits on
        // the main thread, so it can drive the pager directly.
        if (autoScrollDisposable == null || autoScrollDisposable.isDisposed()) {
            autoScrollDisposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            int current = contentBinding.viewPager.getCurrentItem() + 1;
                            // getCount is Integer.MAX_VALUE, so this branch is reached only at the
                            // very end. The pager then jumps back to page 0 without animation, and
                            // other advances animate.
                            if (current == pagerAdapter.getCount()) {
                                contentBinding.viewPager.setCurrentItem(0);
                            } else {
                                contentBinding.viewPager.setCurrentItem(current, true);
                            }
                        }
                    });
            disposables.add(autoScrollDisposable);
        }
    }

    @Override
    public String getTitleText() {
        return "商品详情";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_goods_detail, null, false);
        return contentBinding.getRoot();
    }

    /**
     * 加載詳情
     */
    @Override
    public void onLoadMore() {
        // A missing extra gives id 0, and that value is requested as is.
        final int id = getIntent().getIntExtra("id", 0);
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().getGoodsDetail(id),
                new ServerErrorListener<Response<GoodsDetail>>() {
                    @Override
                    public void onResult(Response<GoodsDetail> response) {
                        onDetailResult(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        //显示错误页面
                        loadService.showCallback(ErrorCallback.class);
                    }

                    @Override
                    public void onServerError(Response<GoodsDetail> response) {
                    }
                }

        ));
    }

    /**
     * Assumes response.result is non-null. The banner and its timer start only when at least one
     * image URL is present, and otherwise the adapter is never set.
     */
    private void onDetailResult(Response<GoodsDetail> response) {
        //加载成功，展示主页面
        loadService.showSuccess();
        goodsDetail = response.result;
        if (null != goodsDetail.imgUrls && goodsDetail.imgUrls.size() > 0) {
            imgUrls = goodsDetail.imgUrls;
            initBanner();
            startAutoScroll();
            contentBinding.indicatorView.setSelected(0);
            // The indicator is told its dot count after selecting dot 0. Both match the image list
            // the adapter now uses.
            contentBinding.indicatorView.setCount(goodsDetail.imgUrls.size());
        }
        contentBinding.setGoods(goodsDetail);
        // Sets the strike-through flag on the original price's Paint so it reads as crossed out
        // beside the current price.
        contentBinding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TintUtils.setCompoundDrawablesTint(contentBinding.discountText, this);
        contentBinding.goodsName.setText(goodsDetail.goodsName);
        contentBinding.goodsSalesNum.setText("月售 " + goodsDetail.goodsSalenum);
        String price;
        // The shown price is the discount price when discountFlag is set, otherwise the regular
        // price, and it is formatted with a "￥" prefix.
        if (goodsDetail.discountFlag){
            price = "￥" + NumberFormatUtils.formatNumber(goodsDetail.discountPrice);
        }else {
            price = "￥" + NumberFormatUtils.formatNumber(goodsDetail.price);
        }
        contentBinding.price.setText(price + "");
        // For single-spec goods (multiKinds 0), the quantity stepper shows only when this product
        // already has a positive amount in the cart, and both controls are hidden otherwise.
        // Multi-spec goods always show the spec button instead.
        if (goodsDetail.multiKinds == 0) {
            ShopCartGoods shopCartGoods = LocalDataManager.getInstance().findByProductId(goodsDetail.id);
            if (null == shopCartGoods) {
                contentBinding.skuButton.setVisibility(View.GONE);
                contentBinding.addProductNumber.setVisibility(View.GONE);
            } else {
                if (shopCartGoods.realmGet$amount() != 0) {
                    contentBinding.totalAmount.setText(shopCartGoods.realmGet$amount() + "");
                    contentBinding.skuButton.setVisibility(View.GONE);
                    contentBinding.addProductNumber.setVisibility(View.VISIBLE);
                } else {
                    contentBinding.skuButton.setVisibility(View.GONE);
                    contentBinding.addProductNumber.setVisibility(View.GONE);
                }
            }
        } else {
            contentBinding.skuButton.setVisibility(View.VISIBLE);
            contentBinding.addProductNumber.setVisibility(View.GONE);
        }
        loadDetailHtml(goodsDetail.detail);
        loadComments();
        //如果店铺打烊
        if (isClosed){
            contentBinding.skuButton.setVisibility(View.GONE);
            contentBinding.addProductNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 加載購物車
     */
    public void updateCartCount() {
        // The badge shows the sum of amounts across all cart rows, not the number of rows. For
        // example, rows with amounts 2 and 3 show "5". An empty cart hides the badge.
        List<ShopCartGoods> list = LocalDataManager.getInstance().getAllCartGoods();
        if (list.size() > 0) {
            contentBinding.shopCartMoney.setVisibility(View.VISIBLE);
            int count = 0;
            for (ShopCartGoods goods : list) {
                count += goods.realmGet$amount();
            }
            contentBinding.shopCartMoney.setText(count + "");
        } else {
            contentBinding.shopCartMoney.setVisibility(View.GONE);
        }
    }

    /**
     * 加載商品評論
     */
    public void loadComments() {
        // Needs goodsDetail.id, which is why it is only called from onDetailResult. Errors are
        // ignored, so the comment block keeps its layout state.
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().listComment(1, 1, goodsDetail.id, 0),
                new ServerErrorListener<ResponseResult<GoodsComment>>() {
                    @Override
                    public void onResult(ResponseResult<GoodsComment> goodsCommentResponse) {
                        onCommentResult(goodsCommentResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onServerError(ResponseResult<GoodsComment> goodsCommentResponse) {
                    }
                }
        ));
    }

    private void onCommentResult(ResponseResult<GoodsComment> goodsCommentResponse) {
        // totalCount fills the header, while only the first entry of data is shown below it.
        contentBinding.userComment.setText("用户评价（" + goodsCommentResponse.result.totalCount + "）");
        if (goodsCommentResponse.result.data.size() > 0) {
            contentBinding.includedComment.getRoot().setVisibility(View.VISIBLE);
            //一条评论

            GoodsComment goodsComment = goodsCommentResponse.result.data.get(0);
            ItemGoodsCommentBinding commentBinding = contentBinding.includedComment;
            commentBinding.setGoodsComment(goodsComment);
            commentBinding.commentView.setScore(goodsComment.score);
            // The list always has three entries, in order, and some may be null. Indexes 0 to 2
            // are bound to the first three children of commentImagesLayout.
            List<String> imgsList = new ArrayList<String>();
            imgsList.add(goodsComment.commentImg1);
            imgsList.add(goodsComment.commentImg2);
            imgsList.add(goodsComment.commentImg3);
            bindImageClick(commentBinding.commentImagesLayout.getChildAt(0), imgsList, 0);
            bindImageClick(commentBinding.commentImagesLayout.getChildAt(1), imgsList, 1);
            bindImageClick(commentBinding.commentImagesLayout.getChildAt(2), imgsList, 2);
        } else {
            contentBinding.includedComment.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Every image is styled to fill the page width. The closing tags are only appended when there
     * is at least one entry, because an empty list returns "" instead.
     */
    public String buildDetailHtml() {
        StringBuffer html = new StringBuffer();
        String htmlStart = "<html>\n" +
                "<head>\n" +
                "    <style>\n" +
                "        img{\n" +
                "           width: 100%;\n" +
                "        \tmax-width: 100%;\n" +
                "        }\n" +
                "    </style></head>\n" +
                "<body>";
        String htmlEnd = "</body>\n" +
                "</html>";
        html.append(htmlStart);
        TypeToken<List<Detail>> detailListType = new TypeToken<List<Detail>>() {
        };
        // goodsDetail.detail is parsed as a JSON list of Detail entries. The type of the first
        // entry decides how every entry is rendered: "image" turns each one into an img tag, and
        // "text" turns each one into a paragraph. Any other first type yields an empty body. An
        // empty detail parses to null and is treated as an empty list.
        List<Detail> detailList = StoreApiClient.gson.fromJson(goodsDetail.detail, detailListType.getType());
        if (detailList != null && detailList.size() > 0) {
            //有详情的才进行拼接处理
            if (detailList.get(0).type.equals("image")) {
                for (Detail detailChild : detailList) {
                    html.append("<img src=\"" + htmlEncode(detailChild.content) + "\">");
                }
            }
            if (detailList.get(0).type.equals("text")) {
                for (Detail detailChild : detailList) {
                    html.append("<p>" + htmlEncode(detailChild.content) + "</p>");
                }
            }
            html.append(htmlEnd);
        } else {
            return "";
        }
        return html.toString();
    }

    /**
     * A null content becomes an empty string rather than "null". Escaping stops content characters
     * such as < or " from breaking the tag or attribute they are placed in.
     */
    private static String htmlEncode(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentBinding is only assigned in createContentView. It must already be set once
        // super.onCreate returns, or this line and all later ones fail.
        contentBinding.setHandler(new ActionHandler());
        // The detail request starts here. The badge is filled once right away, and the Realm
        // listener keeps it current after that.
        onLoadMore();
        updateCartCount();
        initCartListener();
        TintUtils.setTintedImage(this, contentBinding.increaseImage, R.mipmap.ic_increase);
        TintUtils.setTintedImage(this, contentBinding.decreaseImage, R.mipmap.ic_decrease);
        TintUtils.setBackgroundTinted(contentBinding.skuButton, this);
        TintUtils.setBackgroundTinted(contentBinding.shopCartMoney, this);

        // Read after onLoadMore has been called, so this flag must be set before onDetailResult
        // runs for that method to hide the controls.
        isClosed = SharedPrefsHelper.getBoolean("isRest");
        if (isClosed) {
            // In the closed state, both purchase buttons get the selected-state tint colours as a
            // visual cue.
            TintUtils.setBackgroundTintedSelected(contentBinding.addToCartButton, this, R.color.selecttor_nomal_color1);
            TintUtils.setBackgroundTintedSelected(contentBinding.checkoutButton, this, R.color.selecttor_nomal_color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cartResults is assigned in initCartListener during onCreate. Removing the listener stops
        // cart changes from reaching a destroyed view.
        cartResults.removeChangeListener(realmChangeListener);
    }

    /**
     * viewPage适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A near-endless count gives looping swipes in both directions. instantiateImage folds
            // every position back into the image list with a modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its own ImageView, so identity comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateImage(container, position);
        }

        /**
         * Builds a new centre-cropped ImageView for each position, for example position 5 with 2
         * images shows imgUrls[1]. The view is added to the container here and removed again in
         * destroyItem.
         */
        public View instantiateImage(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GoodsDetailActivity.this);
            final int realPos = position % imgUrls.size();
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadGoodsImage(imageView, imgUrls.get(realPos));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Set as the layout's handler in onCreate, and its methods act as click callbacks. Each cart
     * change goes through LocalDataManager, and the Realm listener refreshes the badge.
     */
    public class ActionHandler {

        /**
         * 加入购物车
         *
         * @param view
         */
        public void onBuyClick(View view) {
            // When the shop is closed, only the toast shows. Single-spec goods are added directly
            // and the stepper shows the amount addToCart returns. Multi-spec goods open the spec
            // dialog instead.
            if (isClosed) {
                Toast.makeText(GoodsDetailActivity.this, "店铺打烊了", Toast.LENGTH_SHORT).show();
            } else {
                if (null != goodsDetail) {
                    if (goodsDetail.multiKinds == 0) {
                        contentBinding.skuButton.setVisibility(View.GONE);
                        contentBinding.addProductNumber.setVisibility(View.VISIBLE);
                        contentBinding.totalAmount.setText(LocalDataManager.getInstance().addToCart(goodsDetail) + "");
                        updateCartCount();
                    } else {
                        contentBinding.skuButton.setVisibility(View.VISIBLE);
                        contentBinding.addProductNumber.setVisibility(View.GONE);
                        onSkuClick(null);
                    }
                }
            }
        }

        public void onSkuClick(View view) {
            // Fetches the spec list behind a loading indicator. The dialog is shown first and then
            // given the product and the specs.
            disposables.add(RxUtils.subscribeWithLoading(GoodsDetailActivity.this,
                    StoreApiClient.getStoreService().getGoodsSkuList(goodsDetail.id),

                    new ResultListener<ResponseList<Sku>>() {
                        @Override
                        public void onResult(ResponseList<Sku> skuResponseList) {
                            SkuDialog dialog = new SkuDialog(GoodsDetailActivity.this, R.style.MaterialDialogSheet);
                            dialog.show();
                            dialog.setGoodsAndSkus(goodsDetail, skuResponseList);
                        }
                    }

            ));
        }

        public void onCountRefresh(View view) {
            // Displays whatever amount addToCart returns for this product.
            contentBinding.totalAmount.setText(LocalDataManager.getInstance().addToCart(goodsDetail) + "");
        }

        public void onMinusClick(View view) {
            ShopCartGoods cartGoods = LocalDataManager.getInstance().findByProductId(goodsDetail.id);
            if (null == cartGoods) {
                return;
            } else {
                // An amount of 1 or less removes the whole row and shows "0". A larger amount
                // shows what decreaseAmount returns. The badge updates through the Realm listener,
                // not here.
                if (cartGoods.realmGet$amount() - 1 <= 0) {
                    LocalDataManager.getInstance().removeCartGoods(cartGoods);
                    contentBinding.totalAmount.setText("0");
                } else {
                    contentBinding.totalAmount.setText(LocalDataManager.getInstance().decreaseAmount(goodsDetail) + "");
                }
            }
        }

        public void onCommentClick(View view) {
            if (null != goodsDetail) {
                Intent intent = new Intent(GoodsDetailActivity.this,GoodsCommentActivity.class);
                // GoodsDetail is passed whole under "EXTRA_KEY_OBJECT", so it must be Serializable
                // or Parcelable for this putExtra call.
                intent.putExtra("EXTRA_KEY_OBJECT", goodsDetail);
                startActivity(intent);
            }
        }

        public void onSubmitClick(View view) {
            if (isClosed) {
                Toast.makeText(GoodsDetailActivity.this, "店铺打烊了", Toast.LENGTH_SHORT).show();
            } else {
                if (null != goodsDetail) {
                    ArrayList<ShopCartGoods> list = new ArrayList<>();
                    ShopCartGoods cartGoods = LocalDataManager.getInstance().findByProductId(goodsDetail.id);
                    // If the product is not in the cart yet, a single-spec product is first added
                    // so the order has a row. A multi-spec product opens the spec dialog and
                    // stops, because no spec has been chosen yet.
                    if (null == cartGoods) {
                        if (goodsDetail.multiKinds == 0) {
                            LocalDataManager.getInstance().addToCart(goodsDetail);
                        } else {
                            onSkuClick(null);
                            return;
                        }
                    }
                    // Sends every cart row for this product to the order screen, which can be
                    // several rows when different specs were chosen.
                    List<ShopCartGoods> goods = LocalDataManager.getInstance().getCartGoodsByProduct(goodsDetail.id);
                    list.addAll(goods);
                    Intent intent = new Intent(GoodsDetailActivity.this, SubmitOrderActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", list);
                    startActivity(intent);
                }


            }
        }
    }
}
