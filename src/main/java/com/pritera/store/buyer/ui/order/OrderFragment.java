/*
 * Shows the buyer's paged order list and the actions available on each order.
 * RefreshListController drives the outer list: a refresh or a scroll calls onLoadMore, which
 * requests the next page and either hands the data back or rolls the page counter back.
 * bindBinding fills each order row, picks which action buttons to show from the order status,
 * builds a nested goods list, and attaches an ItemPresenter. Button clicks are routed by the
 * button's current text to a confirmation dialog, which then sends a delete, cancel or receipt
 * request that trims or reloads the list. All requests and the bus subscription go into
 * disposables, and binding must be inflated before initViews runs.
 */
package com.pritera.store.buyer.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.FragmentOrderBinding;
import com.pritera.store.buyer.databinding.ItemFragmentOrderBinding;
import com.pritera.store.buyer.databinding.OrderGoodsBinding;
import com.pritera.store.buyer.model.Goods;
import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.ResponseResult;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.LoadingFragment;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.TintUtils;
import com.garvario.recyclerrefresh.RefreshListController;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Serves as both the row binder and the page loader for the outer list; initViews passes this
 * instance to RefreshListController.create for both roles.
 */
public class OrderFragment extends LoadingFragment implements ItemBinder<OrderInfo>, LoadMoreListener {
    /**
     * Created in initViews. It holds the loaded orders and the page counter that onLoadMore
     * advances and rolls back.
     */
    private RefreshListController refreshHelper;
    private FragmentOrderBinding binding;
    /**
     * Reassigned on every bindBinding call, so it always holds the goods controller of the row
     * bound most recently.
     */
    private SimpleListController goodsAdapter;

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Passes false for attach-to-parent because the RecyclerView adds the row view itself.
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_order, parent, false);
    }

    @Override
    public void bindBinding(final OrderInfo orderInfo, ViewDataBinding holder, int position) {
        // The cast holds because createBinding always inflates item_fragment_order.
        ItemFragmentOrderBinding itemBinding = (ItemFragmentOrderBinding) holder;
        itemBinding.setPresenter(new ItemPresenter(orderInfo));
        itemBinding.goodsCountText.setTextColor(TintUtils.getThemeColor(getActivity()));
        itemBinding.totalText.setTextColor(TintUtils.getThemeColor(getActivity()));
        TintUtils.setImageTint(itemBinding.shopIconView, getActivity());
        TintUtils.setBackgroundTinted(itemBinding.contactButton, getActivity());


        // The total is summed only while it is zero and is written back into orderInfo. Rebinding
        // the same object therefore does not add again: quantities 2 and 3 give 5, and the next
        // bind sees 5 and skips the loop.
        List<Goods> goods = orderInfo.goods;
        //计算 多个商品总件数
        if (orderInfo.totalGoodsNum == 0) {
            for (int i = 0; i < goods.size(); i++) {
                orderInfo.totalGoodsNum += goods.get(i).quantity;
            }
        }
        itemBinding.setOrderInfo(orderInfo);

        //根据订单状态设置操作按钮
        itemBinding.payButton.setVisibility(View.GONE);
        // Both buttons start hidden and the pay button's text is reset because row views are
        // recycled; the branches below only turn buttons on or change their labels.
        itemBinding.contactButton.setVisibility(View.GONE);
        itemBinding.payButton.setText("取消订单");
        // Status 1 shows the cancel button and the pay label, and status 2 shows only the cancel
        // button. Status 5 shows the receipt label, plus the urge label when shipType is 1. Status
        // 6 shows the comment label, and status 3 with shipType 1 shows the urge label. Any other
        // status leaves both buttons hidden.
        if (orderInfo.status == 2 || orderInfo.status == 1) {
            itemBinding.payButton.setVisibility(View.VISIBLE);
            if (orderInfo.status == 1) {
                itemBinding.contactButton.setVisibility(View.VISIBLE);
                itemBinding.contactButton.setText("去支付");
            }
        }
        if (orderInfo.status == 6 || orderInfo.status == 5) {
            itemBinding.contactButton.setVisibility(View.VISIBLE);
            if (orderInfo.status == 6) {
                itemBinding.contactButton.setText("去评价");
            } else {
                if (orderInfo.shipType == 1) {
                    itemBinding.payButton.setVisibility(View.VISIBLE);
                    itemBinding.payButton.setText("催单");
                }
                itemBinding.contactButton.setText("确认收货");
            }
        }
        if (orderInfo.status == 3) {
            if (orderInfo.shipType == 1) {
                itemBinding.payButton.setText("催单");
                itemBinding.payButton.setVisibility(View.VISIBLE);
            }
        }

        // A new controller is built for the nested goods RecyclerView on each bind. Its load-more
        // callback makes no request; it just sets orderInfo.goods as the data.
        goodsAdapter = SimpleListController.create(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                goodsAdapter.setData(orderInfo.goods);
            }
        }, new ItemBinder<Goods>() {
            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_order_goods, parent, false);
            }

            @Override
            public void bindBinding(final Goods goods, ViewDataBinding binding, final int position) {
                final OrderGoodsBinding goodsBinding = (OrderGoodsBinding) binding;
                goodsBinding.setGoods(goods);
                ImageLoader.loadBitmapWithPlaceholder(goodsBinding.icGoods, goods.imgUrl, R.mipmap.img_default_goods);
                // Only the last goods entry hides its divider line; the index is checked against
                // this order's goods count.
                if (position == orderInfo.goods.size() - 1) {
                    goodsBinding.line.setVisibility(View.INVISIBLE);
                }
                goodsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on any goods row fetches the whole order, the same path as
                        // onOrderCardClick.
                        loadOrderDetails(orderInfo.id);
                    }
                });

                // With promotionType 2, the main price shows the discount price and falls back to
                // the regular price when the formatted discount is empty; the regular price is
                // then shown struck through. For example, a discount that formats to "" shows the
                // regular price in both places.
                if (orderInfo.promotionType == 2) {
                    goodsBinding.tvPrice.setText(TextUtils.isEmpty(NumberFormatUtils.formatNumber(goods.discountPrice)) ? getString(R.string.rmb_s, NumberFormatUtils.formatNumber(goods.price)) : getString(R.string.rmb_s, NumberFormatUtils.formatNumber(goods.discountPrice)));
                    goodsBinding.tvPriceStrikethrough.setVisibility(View.VISIBLE);
                    goodsBinding.tvPriceStrikethrough.setText(TextUtils.isEmpty(NumberFormatUtils.formatNumber(goods.price)) ? "" : getString(R.string.rmb_s, NumberFormatUtils.formatNumber(goods.price)));
                    // setFlags replaces every paint flag with strike-through alone rather than
                    // adding to the existing flags.
                    goodsBinding.tvPriceStrikethrough.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    goodsBinding.ivDiscount.setVisibility(View.VISIBLE);
                } else {
                    // Without the promotion, the discount icon is hidden but the strike-through
                    // view is left as it is.
                    goodsBinding.tvPrice.setText(getString(R.string.rmb_s, NumberFormatUtils.formatNumber(goods.price)));
                    goodsBinding.ivDiscount.setVisibility(View.GONE);
                }

                //展示购买商品sku tvAttrValues
                String[] values = goods.getSkuValues();
                final String separator = "，";
                // The separator is appended after each value, so {"Red","XL"} becomes "Red，XL，".
                // When values is null the text is left untouched.
                if (values != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < values.length; i++) {
                        builder.append(values[i] + separator);
                    }
                    goodsBinding.tvAttrValues.setText(builder.toString());
                }
            }
        }).attachVertical(itemBinding.goodsRecyclerView).build();

        // Fires the load-more callback defined above, which is how this order's goods reach the
        // nested list.
        goodsAdapter.loadMore();
    }

    @Override
    public void onLoadMore() {
        // nextPage advances the counter before the request is sent. Both failure callbacks, and a
        // null result, call rollbackPage so the next attempt asks for the same page again.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getOrderList(refreshHelper.nextPage(), refreshHelper.getPageSize()), new ServerErrorListener<ResponseResult<OrderInfo>>() {
            @Override
            public void onError(Throwable throwable) {
                refreshHelper.rollbackPage();
            }

            @Override
            public void onResult(ResponseResult<OrderInfo> responseResult) {
                // The empty layout is shown only when nothing is loaded yet and this response has
                // no data. Once any order is in the list, it stays hidden.
                if (refreshHelper.getDataList().size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                } else if (responseResult.result == null || responseResult.result.data == null || responseResult.result.data.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }

                if (refreshHelper.getDataList().size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                if (responseResult.result == null) {
                    refreshHelper.rollbackPage();
                } else {
                    // The page is handed to the controller only when a result object exists; the
                    // go-shopping button is tinted again on each successful page.
                    refreshHelper.setData(responseResult.result.data);
                    TintUtils.setBackgroundTinted(binding.goShopping, getActivity());
                }
            }

            @Override
            public void onServerError(ResponseResult<OrderInfo> responseResult) {
                refreshHelper.rollbackPage();
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned first because initViews and the list callbacks read views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        binding.setHandler(new OrderListFragment());
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription and the requests end with the view; initViews starts them again.
        disposables.clear();
    }


    public class OrderListFragment {

    }

    /**
     * 查看订单详情
     */
    private void loadOrderDetails(int orderId) {
        // On success, opens OrderDetailsActivity with the freshly fetched order under
        // "EXTRA_KEY_OBJECT". Server errors and exceptions are ignored, so a failed tap does
        // nothing visible.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getOrderInfo(orderId), new ServerErrorListener<Response<OrderInfo>>() {
            @Override
            public void onResult(Response<OrderInfo> orderInfoResponse) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", orderInfoResponse.result);
                startActivity(intent);
            }

            @Override
            public void onServerError(Response<OrderInfo> orderInfoResponse) {

            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    private void deleteOrder(final OrderInfo orderInfo) {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().deleteOrder(orderInfo.id), new ErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> objectResponse) {
                // The order is removed from the local list without a reload. When the last order
                // is removed, the empty layout is shown.
                refreshHelper.removeItem(orderInfo);
                if (refreshHelper.getDataList().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    private void cancelOrder(OrderInfo orderInfo) {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().cancelOrder(orderInfo.id), new ErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> objectResponse) {
                // A cancel reloads the whole list from the first page, so the changed status and
                // its buttons come from the server.
                refreshHelper.refresh();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    private void confirmReceipt(final OrderInfo orderInfo) {
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().receipt(orderInfo.id), new ErrorListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> objectResponse) {
                // Like cancelOrder, a confirmed receipt reloads the list so the row is bound again
                // with its new status.
                refreshHelper.refresh();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    private void initViews() {
        TintUtils.setTextThemeColor(binding.goShopping, getActivity());
        TintUtils.setBackgroundTinted(binding.goShopping, getActivity());
        // This fragment is both the binder and the loader. refresh() starts the first page request
        // through onLoadMore.
        refreshHelper = RefreshListController.create(this, this).attachRefresh(binding.swipeRefreshLayout, binding.recyclerView).build();
        refreshHelper.refresh();

        // Any MyComment posted on RxBus reloads the list. The subscription lives in disposables,
        // so onDestroyView ends it along with pending requests.
        disposables.add(RxBus.getInstance().subscribe(MyComment.class, new Consumer<MyComment>() {
            @Override
            public void accept(MyComment myComment) throws Exception {
                refreshHelper.refresh();
            }
        }));
    }

    /**
     * Created once per bound row and set as that row's presenter. It keeps the row's order so the
     * click handlers know which order they act on.
     */
    public class ItemPresenter {
        private OrderInfo orderInfo;

        public ItemPresenter(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void onContactClick(View view) {
            // The same button carries different actions depending on status, so the handler
            // branches on the label that bindBinding set; these strings must match those labels
            // exactly. When orderInfo is null, nothing happens.
            String text = ((TextView) view).getText().toString().trim();
            if (orderInfo != null) {
                if (text.equals("确认收货")) {
                    showOrderActionDialog(orderInfo, 2);
                } else if (text.equals("去评价")) {
                    Intent intent = new Intent(getContext(), OrderCommentActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", orderInfo);
                    startActivity(intent);
                } else if (text.equals("去支付")) {
                    Toast.makeText(getActivity(), "在线支付还没有实现", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void onPayClick(View view) {
            // Reads the label the same way as onContactClick. The cancel label opens the dialog
            // with action 1, and the urge label only shows a toast.
            String text = ((TextView) view).getText().toString().trim();
            if (orderInfo != null) {
                if (text.equals("取消订单")) {
                    showOrderActionDialog(orderInfo, 1);
                } else if (text.equals("催单")) {
                    Toast.makeText(OrderFragment.this.getActivity(), "该功能还未实现", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void onDetailClick(View view) {
            // Opens the confirmation dialog with action 0, which deletes the order.
            showOrderActionDialog(orderInfo, 0);
        }

        public void onOrderCardClick(View view) {
            loadOrderDetails(orderInfo.id);
        }
    }

    /**
     * action 0 deletes the order, 1 cancels it, and any other value confirms receipt; the same
     * value picks both the prompt text and the request. show() runs before the window content is
     * replaced, because AlertDialog installs its own layout when it is first shown and would cover
     * content set earlier.
     */
    private void showOrderActionDialog(final OrderInfo orderInfo, final int action) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);
        if (action == 0) {
            tvDetails.setText("确定删除此订单?");
        } else if (action == 1) {
            tvDetails.setText("确定取消此订单?");
        } else {
            tvDetails.setText("确定已收到商品了?");
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action == 0) {
                    deleteOrder(orderInfo);
                } else if (action == 1) {
                    cancelOrder(orderInfo);
                } else {
                    confirmReceipt(orderInfo);
                }
                // Dismisses as soon as the request starts. The list updates later, in that
                // request's onResult.
                dialog.dismiss();
            }
        });
    }
}
