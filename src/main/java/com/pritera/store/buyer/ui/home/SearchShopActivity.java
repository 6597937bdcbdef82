/*
 * Searches shops by name near a location. createIntent packs the current and chosen coordinates,
 * and createContentView reads them back and builds a SimpleListController that calls createBinding
 * and bindBinding for each row. A search runs only when the search button is pressed with a
 * non-blank name, and a successful getShopList response replaces the rows. Tapping a shop opens
 * MainActivity for it and closes this screen.
 */
package com.pritera.store.buyer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ItemShopBinding;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.model.Promotion;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;

import java.util.List;

public class SearchShopActivity extends TitleTemplateActivity implements ListContract.ItemBinder<ShopInfo>, ListContract.LoadMoreListener {

    /**
     * Built in createContentView with this activity as both item binder and load-more listener.
     */
    private SimpleListController adapter;

    private EditText searchInput;

    /**
     * Read from intent extras with 0 as the default; searchShops does nothing while any of them is
     * 0 or below.
     */
    private double currentLat,currentLng,takeLat,takeLng;

    private View contentView;

    /**
     * Does nothing, so no page after the first response is loaded.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * These key names must match the ones read back in createContentView.
     */
    public static Intent createIntent(Context context,double currentLat,double currentLng,double takeLat,double takeLng) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        intent.putExtra("currentLat",currentLat);
        intent.putExtra("currentLng",currentLng);
        intent.putExtra("takeLat",takeLat);
        intent.putExtra("takeLng",takeLng);
        return intent;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_shop, parent, false);
    }

    @Override
    public void bindBinding(final ShopInfo shopInfo, ViewDataBinding binding, int position) {
        // Runs for each visible row, including recycled ones, so each visibility below is set
        // explicitly rather than left from an earlier shop.
        final ItemShopBinding shopBinding = (ItemShopBinding) binding;

        shopBinding.setShopInfo(shopInfo);

        // 店铺头像
        ImageLoader.loadImage(shopBinding.shopIcon, shopInfo.shopIcon);

        //加载店铺服务评分
        shopBinding.commentView.setScore((float) shopInfo.averageScore);

        //点击进入店铺
        shopBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shop's main screen and finishes this one, so back does not return to
                // the search.
                startActivity(MainActivity.newIntent(SearchShopActivity.this , shopInfo));
                SearchShopActivity.this.finish();
            }
        });

        List<Promotion> promotions = shopInfo.promotionList;
        // Both promotion rows start hidden, so a shop without promotions shows neither.
        shopBinding.llManJian.setVisibility(View.GONE);
        shopBinding.llDiscount.setVisibility(View.GONE);

        if (promotions != null && promotions.size() > 0) {
            for (int i = 0; i < promotions.size(); i++) {
                Promotion promotion = promotions.get(i);

                // Type 1 fills the full-reduction row and type 2 the discount row, and a later
                // promotion of the same type overwrites the text. Any other type hides both rows,
                // even rows an earlier entry showed: [type 1, type 5] ends with neither row
                // visible.
                switch (promotion.type) {
                    case 1://满减
                        shopBinding.llManJian.setVisibility(View.VISIBLE);
                        shopBinding.tvManJian.setText("" + promotion.info);
                        break;
                    case 2://打折
                        shopBinding.llDiscount.setVisibility(View.VISIBLE);
                        shopBinding.tvDiscount.setText("" + promotion.info);
                        break;
                    default:
                        shopBinding.llManJian.setVisibility(View.GONE);
                        shopBinding.llDiscount.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    private void searchShops(String shopName) {

        // Any coordinate at 0 or below, such as the 0 default of a missing extra, skips the
        // request without a message; with takeLat 0, nothing is sent.
        if(currentLng <= 0 || currentLat <=0 || takeLat <= 0 || takeLng <= 0){
            return;
        }

        Log.e("8" , "请求店铺列表 " + "参数：我的位置=" +currentLat+ ","+currentLng+"+"
				+",用户选择的地址="+takeLat+","+takeLng+",店铺类别=null,排序方式=null" +
				"搜索店铺名称="+shopName);

        // The chosen address is passed before the current location, and the two nulls leave
        // category and sort unset, as the log line above spells out.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopList(
                takeLat, takeLng,// 用户选择的地址
                currentLat, currentLng,// 我的位置
                null, null, shopName
        ), new ServerErrorListener<ResponseList<ShopInfo>>() {
            @Override
            public void onResult(ResponseList<ShopInfo> response) {
                if (response.success) {
                    Log.e("8","请求店铺列表 返回的结果: response="+response.result);
                    // Replaces the rows only when the success flag is set; onServerError shows the
                    // server's errorMsg instead.
                    adapter.setData(response.result);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("8" , "请求店铺列表 onError" + e.getMessage());
            }

            @Override
            public void onServerError(ResponseList<ShopInfo> response) {
                Toast.makeText(SearchShopActivity.this , response.errorMsg , Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void bindListeners() {
        contentView.findViewById(R.id.btn_searchShop_searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopName = searchInput.getText().toString().trim();

                // A blank trimmed name clears the current results and shows a hint instead of
                // searching.
                if (TextUtils.isEmpty(shopName)) {
                    Toast.makeText(SearchShopActivity.this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                    adapter.clearItems();
                } else {
                    searchShops(shopName);
                }
            }
        });

        searchInput = (EditText) contentView.findViewById(R.id.et_searchShop_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only toggles the clear button; it never starts a search.
                if (s.toString().length() > 0) {
                    contentView.findViewById(R.id.ib_searchShop_empty).setVisibility(View.VISIBLE);
                } else {
                    contentView.findViewById(R.id.ib_searchShop_empty).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contentView.findViewById(R.id.ib_searchShop_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher, which hides this button again.
                searchInput.setText("");
            }
        });
    }

    @Override
    public String getTitleText() {
        return "搜索店铺";
    }

    @Override
    public View createContentView() {
        contentView = View.inflate(this, R.layout.content_search_shop, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_shop);
        // The controller attaches the list vertically to rv_shop and calls back into this activity
        // for row bindings.
        adapter = SimpleListController.create(this, this).attachVertical(recyclerView).build();

        bindListeners();

        // 0 is the default when an extra is missing, which searchShops treats as no location.
        currentLat = getIntent().getDoubleExtra("currentLat",0);
        currentLng = getIntent().getDoubleExtra("currentLng",0);
        takeLat = getIntent().getDoubleExtra("takeLat",0);
        takeLng = getIntent().getDoubleExtra("takeLng",0);

        return contentView;
    }
}
