/*
 * Shows the cart held in local storage and lets the buyer tick items, change amounts, delete goods
 * and check out the ticked ones. Rows come from LocalDataManager through onLoadMore, and each
 * change to a row is written back through LocalDataManager. refreshSummary then rereads all stored
 * cart goods to rebuild selectedGoods, the select-all box, the delete button state and the total.
 * ContentShopCartActions is set as the layout's handler for the edit, delete, select-all and
 * checkout buttons. A "refresh" string on RxBus reloads the list, and shop info is requested from
 * the server when the content view is created.
 */
package com.pritera.store.buyer.ui.category;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.callback.LoadingCallback;
import com.pritera.store.buyer.databinding.ContentShopCartBinding;
import com.pritera.store.buyer.databinding.EmptyShopcartLayoutBinding;
import com.pritera.store.buyer.databinding.ItemShopCartBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.StateListener;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartActivity extends TitleTemplateActivity implements ListContract.ItemBinder<ShopCartGoods>, ListContract.LoadMoreListener, StateListener {
    /**
     * Raw-typed controller whose rows are ShopCartGoods; toggleSelectAll reads its data list and
     * notifies single rows.
     */
    private SimpleListController listAdapter;
    private ContentShopCartBinding contentBinding;
    /**
     * Ticked goods, rebuilt from storage by refreshSummary and deleteChecked; checkout sends this
     * list as it stood after the last rebuild.
     */
    private ArrayList<ShopCartGoods> selectedGoods = new ArrayList<>();

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_shop_cart, null, false);
    }

    /**
     * Sums only checked goods. Without a discount a row costs price times amount. With a discount
     * and price 10, discountPrice 8 and limitNum "2", amount 3 gives 10*(3-2)+8*2 = 26, while
     * amount 2 gives 8*2 = 16. limitNum is parsed as an int, so a non-numeric value throws
     * NumberFormatException. An empty list gives a zero total, formatted to two decimals.
     */
    public static String calcTotalPrice(List<ShopCartGoods> data) {
        BigDecimal total = new BigDecimal(0d);
        for (int i = 0; i < data.size(); i++) {
            ShopCartGoods cartGoods = data.get(i);
            if (cartGoods.realmGet$checked()) {
                // 折扣商品：限购数量内按折扣价，超出部分按原价
                double itemTotal = cartGoods.realmGet$discountFlag() ? (cartGoods.realmGet$amount() > Integer.parseInt(cartGoods.realmGet$limitNum()) ? (cartGoods.realmGet$price() * (cartGoods.realmGet$amount() - Integer.parseInt(cartGoods.realmGet$limitNum())) + cartGoods.realmGet$discountPrice() * Integer.parseInt(cartGoods.realmGet$limitNum())) : cartGoods.realmGet$discountPrice() * cartGoods.realmGet$amount()) : cartGoods.realmGet$price() * cartGoods.realmGet$amount();
                total = total.add(new BigDecimal(itemTotal));
            }
        }
        return NumberFormatUtils.formatTwoDecimals(total.doubleValue());
    }

    @Override
    public void bindBinding(final ShopCartGoods goods, ViewDataBinding dataBinding, int i) {
        Log.e("8", "goods=" + goods);
        final ItemShopCartBinding itemBinding = (ItemShopCartBinding) dataBinding;
        // The tint is applied again on every checked change as well as at bind time.
        TintUtils.setCheckBoxTint(itemBinding.checkBox, this, R.color.selecttor_nomal_color);
        itemBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TintUtils.setCheckBoxTint(itemBinding.checkBox, ShopCartActivity.this, R.color.selecttor_nomal_color);
            }
        });
        // The amount shown comes from the stored cart entry, or 0 when none matches. It is then
        // copied onto the row item so later writes carry the stored amount.
        ShopCartGoods cartGoods = LocalDataManager.getInstance().findCartGoods(goods);
        itemBinding.setCount(cartGoods != null ? cartGoods.realmGet$amount() : 0);
        itemBinding.setGoods(goods);

        goods.realmSet$amount(itemBinding.getCount());
        // Strikes through the original price so it reads as replaced by the shown price.
        itemBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TintUtils.setCompoundDrawablesTint(itemBinding.tvAmountDiscount, this);
        itemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag is changed on the item, then LocalDataManager.updateCartGoods is
                // called. toggleSelectAll uses the same pairing. refreshSummary then rereads every
                // cart item from storage.
                goods.realmSet$checked(itemBinding.checkBox.isChecked());
                itemBinding.notifyChange();

                LocalDataManager.getInstance().updateCartGoods(goods);
                refreshSummary();
            }
        });
        // One listener serves increase, decrease and the row itself; taps on the row reach the
        // default branch and do nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.increase:
                        increaseAmount(itemBinding, goods);
                        break;
                    case R.id.decrease:
                        decreaseAmount(itemBinding, goods);
                        break;
                    default:
                        break;
                }
            }
        };

        itemBinding.increase.setOnClickListener(listener);
        itemBinding.decrease.setOnClickListener(listener);
        itemBinding.getRoot().setOnClickListener(listener);
        TintUtils.setTintedImage(this, itemBinding.increase, R.mipmap.ic_increase);
        TintUtils.setTintedImage(this, itemBinding.decrease, R.mipmap.ic_decrease);
        // Each value is followed by a full-width comma, the last one included, so {"A","B"}
        // becomes "A，B，". With null values the text view is cleared.
        String[] values = goods.getAttrValues();
        // Cleared first because bound views are reused, so a row without values must not keep the
        // previous row's text.
        itemBinding.tvAttrValues.setText("");
        if (values != null) {
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < values.length; j++) {
                builder.append(values[j] + "，");
            }
            itemBinding.tvAttrValues.setText(builder.toString());
        }
    }

    /**
     * Changes nothing when the goods are not in storage. Otherwise the stored amount is raised,
     * and the returned count is mirrored on the binding and on the row item.
     */
    private void increaseAmount(final ItemShopCartBinding itemBinding, ShopCartGoods goods) {
        ShopCartGoods cartGoods = LocalDataManager.getInstance().findCartGoods(goods);
        if (cartGoods != null) {
            int count = LocalDataManager.getInstance().increaseAmount(goods);
            itemBinding.setCount(count);
            goods.realmSet$amount(count);
            refreshSummary();
        }
    }

    /**
     * The custom layout is set on the dialog's window after show(), and its buttons and text are
     * looked up from that window. Confirming removes the goods from storage and from the list
     * before the summary is rebuilt.
     */
    private void confirmDelete(final ShopCartGoods goods) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        final Button cancel = window.findViewById(R.id.btn_cancel);
        final Button sure = window.findViewById(R.id.btn_ok);
        TextView details = window.findViewById(R.id.tv_details);
        details.setText("确认要删除这个商品吗？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDataManager.getInstance().removeCartGoods(goods);
                listAdapter.removeItem(goods);
                dialog.dismiss();
                refreshSummary();
            }
        });

    }

    /**
     * With a stored amount of 1, 1-1 is 0, so the delete dialog opens and the amount stays 1
     * unless deletion is confirmed. With 3 the stored amount drops to 2. refreshSummary runs in
     * both branches, before any dialog choice is made.
     */
    private void decreaseAmount(final ItemShopCartBinding itemBinding, final ShopCartGoods goods) {
        ShopCartGoods cartGoods = LocalDataManager.getInstance().findCartGoods(goods);
        if (cartGoods != null) {
            if (cartGoods.realmGet$amount() - 1 <= 0) {
                confirmDelete(goods);
            } else {
                int count = LocalDataManager.getInstance().decreaseCartAmount(goods);
                itemBinding.setCount(count);
                goods.realmSet$amount(count);
            }
            refreshSummary();
        }
    }


    /**
     * The activity is the item binder and load-more listener, so the controller's loadMore ends in
     * onLoadMore.
     */
    private void initList() {
        listAdapter = SimpleListController.create(this, this).attachVertical(contentBinding.goodsList)
                .setStateListener(this).build();
        TintUtils.setCheckBoxTint(contentBinding.checkBox, this, R.color.selecttor_nomal_color);
        contentBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TintUtils.setCheckBoxTint(contentBinding.checkBox, ShopCartActivity.this, R.color.selecttor_nomal_color);
            }
        });

        // 收到刷新事件时重新加载购物车列表
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            // Only the exact string "refresh" reloads the list; any other String on the bus is
            // ignored.
            private void handleRefresh(String event) throws Exception {
                if ("refresh".equals(event)) {
                    listAdapter.loadMore();
                }
            }

            @Override
            public void accept(String event) throws Exception {
                handleRefresh(event);
            }
        }));
    }

    private void initLoadService() {
        // binding.contentView is wrapped, with LoadingCallback as the default view until the
        // controller reports content or empty. Reloading from a callback view finishes the
        // activity.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback()).addCallback(new LoadingCallback()).setDefaultCallback(LoadingCallback.class).build().register(binding.contentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                finish();
            }
        });
    }

    @Override
    public String getTitleText() {
        return "购物车";
    }

    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public View createContentView() {
        // The request starts here because its callback writes to contentBinding, which must exist
        // first.
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_shop_cart, null, false);
        // The request starts as soon as contentBinding exists, since the callback writes to it.
        loadShopInfo();
        return contentBinding.getRoot();
    }

    @Override
    public void onContent() {
        loadService.showSuccess();
    }

    /**
     * Loads the whole cart from storage in one call; there is no paging.
     */
    @Override
    public void onLoadMore() {
        List<ShopCartGoods> goods = LocalDataManager.getInstance().getAllCartGoods();
        listAdapter.setData(goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentBinding must already be set by createContentView at this point. initList comes before
        // initLoadService, which comes before onLoadMore, so loadService exists before any state
        // callback and the list exists before it is filled.
        contentBinding.setHandler(new ContentShopCartActions());
        initList();
        initLoadService();
        onLoadMore();
        // Runs after the list is filled so the select-all box, delete button and total reflect the
        // stored ticks.
        refreshSummary();
    }

    /**
     * Server and other errors are ignored; only a successful response sets the shop info on the
     * binding.
     */
    public void loadShopInfo() {
        int shopId = SharedPrefsHelper.getInt("shopId");
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopInfo(shopId), new ServerErrorListener<Response<ShopInfo>>() {
            @Override
            public void onServerError(Response<ShopInfo> item) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onResult(Response<ShopInfo> response) {
                contentBinding.setShopInfo(response.result);
            }
        }));
    }

    /**
     * For example, 2 of 3 goods ticked clears the select-all box. An empty cart sets it, since 0
     * equals 0. The delete button is enabled only when something is ticked, and the total is
     * prefixed with the rmb string.
     */
    public void refreshSummary() {
        List<ShopCartGoods> goods = LocalDataManager.getInstance().getAllCartGoods();
        selectedGoods.clear();
        for (ShopCartGoods cartGoods : goods) {
            if (cartGoods.realmGet$checked()) {
                selectedGoods.add(cartGoods);
            }
        }
        if (selectedGoods.size() == goods.size()) {
            contentBinding.checkBox.setChecked(true);
        } else {
            contentBinding.checkBox.setChecked(false);
        }
        if (selectedGoods.size() > 0) {
            contentBinding.deleteButton.setEnabled(true);
        } else {
            contentBinding.deleteButton.setEnabled(false);
        }
        String totalPrice = calcTotalPrice(selectedGoods);
        contentBinding.totalPrice.setText(getString(R.string.rmb) + totalPrice);

    }

    /**
     * Handler methods bound from the content layout; each takes the clicked View.
     */
    public class ContentShopCartActions {
        public void toggleEdit(View v) {
            // Swaps between two modes based on whether the settle button is on screen: one shows
            // the settle button, the other shows the delete button.
            if (contentBinding.settleButton.isShown()) {
                contentBinding.editButton.setText("编辑");
                contentBinding.settleButton.setVisibility(View.GONE);
                contentBinding.deleteButton.setVisibility(View.VISIBLE);
            } else {
                contentBinding.editButton.setText("完成");
                contentBinding.settleButton.setVisibility(View.VISIBLE);
                contentBinding.deleteButton.setVisibility(View.GONE);
            }
        }

        /**
         * Rereads ticks from storage rather than trusting selectedGoods, removes every ticked item
         * without confirmation, then reloads the list and the summary.
         */
        public void deleteChecked(View v) {
            List<ShopCartGoods> goods = LocalDataManager.getInstance().getAllCartGoods();
            selectedGoods.clear();
            for (ShopCartGoods cartGoods : goods) {
                if (cartGoods.realmGet$checked()) {
                    selectedGoods.add(cartGoods);
                }
            }
            if (selectedGoods.size() > 0) {
                for (ShopCartGoods cartGoods : selectedGoods) {
                    LocalDataManager.getInstance().removeCartGoods(cartGoods);
                }
            }
            listAdapter.loadMore();
            refreshSummary();
        }

        /**
         * The box has already toggled when this runs, so its new state is copied to each row that
         * differs. Each such row is stored and redrawn, and rows already in that state are
         * untouched.
         */
        public void toggleSelectAll(View v) {
            if (listAdapter != null) {
                List<ShopCartGoods> data = listAdapter.getDataList();
                for (int i = 0; i < data.size(); i++) {
                    ShopCartGoods goods = data.get(i);
                    if (!goods.realmGet$checked().equals(contentBinding.checkBox.isChecked())) {
                        goods.realmSet$checked(contentBinding.checkBox.isChecked());
                        LocalDataManager.getInstance().updateCartGoods(goods);
                        listAdapter.notifyItemChangedAt(i);
                    }
                }
                refreshSummary();
            }

        }

        /**
         * Does nothing when nothing is ticked; otherwise the ticked goods go to
         * SubmitOrderActivity under "EXTRA_KEY_OBJECT".
         */
        public void checkout(View v) {
            if (selectedGoods.size() > 0) {
                Intent intent = new Intent(ShopCartActivity.this, SubmitOrderActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", selectedGoods);
                startActivity(intent);
            }
        }
    }


    /**
     * Empty-cart view whose add button gets a tinted background.
     */
    public static class EmptyCallback extends Callback {
        @Override
        protected View onCreateView() {
            EmptyShopcartLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_empty_shopcart, null, false);
            TintUtils.setBackgroundTinted(binding.addToShopCar, context);
            return binding.getRoot();
        }
    }
}
