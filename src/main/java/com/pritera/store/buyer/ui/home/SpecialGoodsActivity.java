/*
 * Lists the goods of one special under a header image, each row with a buy button that opens
 * GoodsDetailActivity for that goods id. The load listener first shows the SpecialGoods passed in
 * the Intent, if there is one. It then fetches the specials for the shop id in UserPrefs and, on a
 * non-empty success, replaces the list and header with the first one. The controller gets that
 * listener and the row binder, and refresh is called once at the end of createContentView. Both
 * failure callbacks roll back the controller's page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentSpecialGoodsBinding;
import com.pritera.store.buyer.databinding.ItemSpecialGoodsBinding;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.SpecialGoods;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import java.util.List;

public class SpecialGoodsActivity extends TitleTemplateActivity {

    private ContentSpecialGoodsBinding contentBinding;
    private RefreshListController<String> goodsAdapter;
    /**
     * Created in createContentView and handed to the controller as its header view. Both the
     * Intent path and the server path load the special's image into it.
     */
    private ImageView headerImage;

    public static Intent newIntent(Context context, SpecialGoods specialGoods) {
        Intent intent = new Intent(context, SpecialGoodsActivity.class);
        intent.putExtra("goods", specialGoods);
        return intent;
    }

    /**
     * Reads the extra on every call. Without it, only the server result fills the list. With it,
     * the passed goods show at once and a non-empty server result then replaces them. Either way
     * each call makes exactly one request.
     */
    private LoadMoreListener createLoadListener() {
        return new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("8", "loadData()");

                SpecialGoods specialGoods = (SpecialGoods) getIntent().getSerializableExtra
                        ("goods");
                if (specialGoods == null) {
                    loadShopGoods();
                    return;
                }
                List<CategoryGoods> goodsList = specialGoods.goods;
                goodsAdapter.setData(goodsList);
                ImageLoader.loadImage(headerImage, specialGoods.imgUrl);

                loadShopGoods();

            }
        };
    }

    /**
     * Binds each CategoryGoods to its row. Only the buy button, not the whole row, opens the
     * detail screen, using item.id. The button's background tint is reapplied on every bind.
     */
    private ItemBinder createGoodsItemBinder() {
        return new ItemBinder<CategoryGoods>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(SpecialGoodsActivity.this), R.layout
                        .item_special_goods, parent, false);
            }

            @Override
            public void bindBinding(final CategoryGoods item, ViewDataBinding binding, int position) {
                ItemSpecialGoodsBinding itemBinding = (ItemSpecialGoodsBinding) binding;
                itemBinding.setCategoryGoods(item);
                itemBinding.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(GoodsDetailActivity.createIntent(SpecialGoodsActivity.this,
                                item.id));
                    }
                });

                TintUtils.setBackgroundTinted(itemBinding.buyButton, SpecialGoodsActivity.this);
            }
        };
    }


    /**
     * The shop id is read from UserPrefs at call time, and the subscription is kept in
     * disposables.
     */
    private void loadShopGoods() {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService()
                        .getShopSpecialGoodsList(UserPrefs.getShopId())
                , new ServerErrorListener<ResponseList<SpecialGoods>>() {
                    @Override
                    public void onResult(ResponseList<SpecialGoods> response) {
                        if (response.success && response.result.size() > 0) {

                            Log.e("8", "获取店铺专题商品的列表 返回的结果: size=" + response.result.size()
                                    + "  data=" + response.result);

                            // Only the first special in the response is shown; any others are
                            // ignored. With none, the screen keeps what it shows.
                            SpecialGoods specialGoods = response.result.get(0);
                            List<CategoryGoods> goodsList = specialGoods.goods;
                            goodsAdapter.setData(goodsList);
                            ImageLoader.loadImage(headerImage, specialGoods.imgUrl);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("8", "获取店铺专题商品的列表 onError" + e.getMessage());
                        // Both failure paths roll back the controller's page. Only onServerError also
                        // shows the server's errorMsg.
                        goodsAdapter.rollbackPage();
                    }

                    @Override
                    public void onServerError(ResponseList<SpecialGoods> response) {
                        goodsAdapter.rollbackPage();
                        Toast.makeText(SpecialGoodsActivity.this, response.errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public String getTitleText() {
        return "专场商品";
    }

    @Override
    public View createContentView() {

        // The header is built before the controller because setHeaderView takes it and the load
        // listener loads into it. It spans the full width, is 150 dp tall converted to px, and is
        // cropped to fill.
        headerImage = new ImageView(this);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(this, 150f));
        headerImage.setLayoutParams(headerLayoutParams);


        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.content_special_goods,
                null, false);
        // Ties the load listener and row binder to the swipe layout and recycler, with headerImage
        // above the rows and setEnabled(false, false) passed as is. refresh is then the screen's
        // only startup call.
        goodsAdapter = RefreshListController.create(createLoadListener(), createGoodsItemBinder())
                .attachRefresh(
                        contentBinding.swipeRefreshLayout,
                        contentBinding.recyclerView)
                .setHeaderView(headerImage)
                .setEnabled(false, false)
                .build();
        goodsAdapter.refresh();

        return contentBinding.getRoot();

    }

    /**
     * Left empty: the list's loads go through the listener from createLoadListener, not through
     * this method.
     */
    @Override
    public void onLoadMore() {

    }


}
