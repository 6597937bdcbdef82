/*
 * Shows the confirmation screen after an order is submitted, filling the tinted total and
 * payment-type labels from the OrderInfo passed in the launching intent. createContentView
 * inflates the binding, then initData reads the order and attaches the click handler. The handler
 * either returns home or refetches the order by its id and opens the details screen with the
 * server's copy. In both cases this screen finishes once it navigates away. orderInfo is set in
 * initData and must be non-null before onDetailsClick reads its id.
 */
package com.pritera.store.buyer.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.OrderDoneBinding;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.TintUtils;

public class OrderDoneActivity extends TitleTemplateActivity {
    private OrderDoneBinding binding;
    private OrderInfo orderInfo;

    private void initData() {
        TintUtils.setImageTint(binding.doneImage, this);
        TintUtils.setTextThemeColor(binding.shipTypeText, this);
        TintUtils.setTextThemeColor(binding.totalMoneyText, this);
        binding.setHandler(new OrderDoneClickHandler());
        // Precondition: the launching intent carries an OrderInfo under "EXTRA_KEY_OBJECT". Its
        // totalMoney is used just below, and its id is used later by onDetailsClick.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.totalMoneyText.setText(getResources().getString(R.string.rmb_s, NumberFormatUtils.formatTwoDecimals(orderInfo.totalMoney)));
        // A shipType of 0 selects the first label. Every other value, including codes outside the
        // expected ones, shows the second label.
        binding.shipTypeText.setText(orderInfo.shipType==0?"到店付款":"货到付款");
    }

    @Override
    public String getTitleText() {
        return "提交成功";
    }

    @Override
    public View createContentView() {
        // initData must run after inflation because it writes into the binding's views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_order_done, null, false);
        initData();
        return binding.getRoot();
    }


    @Override
    public void onLoadMore() {

    }

    /**
     * An instance is set on the binding in initData, and its methods take the clicked View.
     */
    public class OrderDoneClickHandler {

        public void onHomeClick(View v) {
            navigateTo(MainActivity.class);
            // Finishing after navigating removes this confirmation screen, so Back from the home
            // screen does not return to it.
            finish();
        }

        /**
         * Refetches the order by id and opens details with the server's copy. Navigation happens
         * only in onResult, so onError or onServerError leave the user on this screen.
         */
        public void onDetailsClick(View v) {
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getOrderInfo(orderInfo.id), new ServerErrorListener<Response<OrderInfo>>() {

                @Override
                public void onResult(Response<OrderInfo> orderInfoResponse) {
                    Intent intent = new Intent(OrderDoneActivity.this, OrderDetailsActivity.class);
                    // The details screen receives the freshly fetched order rather than the
                    // intent's copy. This screen finishes so Back from details skips it.
                    intent.putExtra("EXTRA_KEY_OBJECT", orderInfoResponse.result);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onServerError(Response<OrderInfo> orderInfoResponse) {

                }
            }));
        }
    }
}
