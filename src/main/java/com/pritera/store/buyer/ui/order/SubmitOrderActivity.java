/*
 * Builds the order confirmation screen from the cart items in the launching intent, then submits
 * them as an order. On creation it preloads the default address and starts a one-shot location fix
 * whose callback fetches shop info. It also binds the views, loads delivery times and asks the
 * server for the cart's promotion. These replies and the ship-type tab taps all write shared
 * fields (shipType, goodsTotal, payableTotal, address, selectedAddress, deliveryTime, timeSlot,
 * orderInfo) and re-render through updateAddressView, updateTimeText and updatePayable. Submitting
 * needs a time slot; on success the app opens the order-done screen and removes the submitted
 * items from the local cart.
 */
package com.pritera.store.buyer.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivitySubmitOrderBinding;
import com.pritera.store.buyer.databinding.OrderGoods2Binding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.model.DeliveryTime;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.model.PromotionMoney;
import com.pritera.store.buyer.model.ReqPromotionMoney;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.model.SubmitOrder;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.DeliveryTimeDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen where the buyer picks store pickup or delivery, a time slot and an address, then submits
 * the cart items it was started with.
 */
public class SubmitOrderActivity extends TitleTemplateActivity {

    private ActivitySubmitOrderBinding binding;
    /**
     * Cart items taken from the "EXTRA_KEY_OBJECT" intent extra; they feed the totals, the
     * promotion request, the item rows and the submitted product list.
     */
    private List<ShopCartGoods> goods;
    /**
     * Server list of delivery slots and the delivery fee; null until loadDeliveryTimes gets a
     * reply.
     */
    private DeliveryTime deliveryTime;
    /**
     * Slot sent as serviceTime on submit; it defaults to the first server slot and changes when
     * the dialog reports a pick.
     */
    private DeliveryTime.TimeSoltsBean timeSlot;
    /**
     * Cart total before promotions; it is also the fallback payable amount when no promotion
     * applies.
     */
    private double goodsTotal;
    /**
     * True while a fetch started from chooseDeliveryTime is in flight, so repeated taps show a
     * wait message instead of starting more requests.
     */
    private boolean loading = false;
    /**
     * Ship-type tab that is currently selected, so a tap on another tab can deselect it.
     */
    private View selectedTabView;
    /**
     * 0 is store pickup and 1 is delivery, matching the indexes of the children in shipTypeTabs.
     */
    private int shipType = 0;
    /**
     * Address currently shown: the shop's details for pickup, or the buyer's address for delivery.
     */
    private Address address = new Address();
    /**
     * Buyer's delivery address, from the default-address request or from an Address posted on
     * RxBus; it is kept while the pickup tab is shown.
     */
    private Address selectedAddress;
    private ShopInfo shopInfo;
    /**
     * Set once the delivery tab has been shown without an address, so a late default-address reply
     * is put on screen.
     */
    private boolean waitingForAddress = false;
    /**
     * Order summary bound to the layout and passed to the order-done screen; it is created in
     * initViews, which must run before any method that writes totalMoney.
     */
    private OrderInfo orderInfo;
    /**
     * Created lazily in startLocation and used to unregister the listener after the first fix or
     * in onDestroy.
     */
    TencentLocationManager locationManager;

    /**
     * Click targets bound to the layout through binding.setHandler.
     */
    public class SubmitClickHandler {

        /**
         * Builds the request from shipType, the chosen slot and each cart item's amount, productId
         * and skuId; payType is always 0 here.
         */
        public void submitOrder(View view) {
            // With no slot there is no serviceTime to send, so a toast is shown and nothing is
            // submitted.
            if (null == timeSlot) {
                Toast.makeText(SubmitOrderActivity.this, "网络异常，没有获取配送时间", Toast.LENGTH_SHORT).show();
                return;
            }
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.shipType = shipType;
            // shipType is copied into orderInfo too, so the order-done screen shows how the order
            // ships.
            orderInfo.shipType = shipType;
            submitOrder.payType = 0;
            submitOrder.serviceTime = timeSlot.deliveryDate;
            // Only delivery orders carry an address id; pickup orders leave addressId unset.
            if (shipType == 1) {
                submitOrder.addressId =address.id;
            }
            submitOrder.shopId = SharedPrefsHelper.getInt("shopId");
            submitOrder.products = new ArrayList<>();
            for (int i = 0; i < goods.size(); i++) {
                SubmitOrder.ProductsBean product = new SubmitOrder.ProductsBean();
                ShopCartGoods goodsBean = goods.get(i);
                product.amount = goodsBean.realmGet$amount();
                product.productId = goodsBean.realmGet$productId();
                product.skuId = goodsBean.realmGet$skuId();
                submitOrder.products.add(product);
            }
            // subscribeWithLoading shows a loading state during the request; errors are ignored
            // here, so a failed submit leaves the screen as it was.
            disposables.add(RxUtils.subscribeWithLoading(SubmitOrderActivity.this, StoreApiClient.getStoreService().submitOrder(submitOrder), new ErrorListener<Response<Object>>() {
                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onResult(Response<Object> response) {
                    // the first element of the result is the new order id
                    List<Double> result = (List<Double>) response.result;
                    double id = result.get(0);
                    // The id comes back as a Double, so 1024.0 becomes order id 1024.
                    orderInfo.id = (int) id;
                    Intent intent = new Intent(SubmitOrderActivity.this, OrderDoneActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT",orderInfo);
                    startActivity(intent);
                    // The screen closes before the cart is cleaned up; the loop still runs because
                    // finish() does not stop the current callback.
                    finish();
                    for (int i = 0; i < goods.size(); i++) {
                        ShopCartGoods goodsBean = goods.get(i);
                        LocalDataManager.getInstance().removeCartGoods(goodsBean);
                    }
                    // The "refresh" event lets other subscribers on the bus reload after the cart
                    // changed.
                    RxBus.getInstance().post("refresh");
                }
            }));
        }

        public void chooseTime(View view) {
            chooseDeliveryTime();
        }

        /**
         * Address picking applies only to delivery; for pickup the shown address is the shop's.
         */
        public void chooseAddress(View view) {
            if (shipType == 1) {
                navigateTo(SelectAddressActivity.class);
            }
        }
    }

    @Override
    public String getTitleText() {
        return "提交订单";

    }

    /**
     * Order matters: binding must exist before loadDefaultAddress and the listeners can touch it,
     * and initViews must set goodsTotal and orderInfo before loadPromotion's reply uses them.
     */
    @Override
    public View createContentView() {
        goods = (List<ShopCartGoods>) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_submit_order, null, false);
        loadDefaultAddress();
        startLocation();
        initViews();
        loadPromotion();
        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Registers for location updates; the returned code is only logged, and the listener is
     * removed after the first callback.
     */
    public void startLocation() {
        if (null == locationManager) {
            locationManager = TencentLocationManager.getInstance(this);
        }
        TencentLocationRequest request = TencentLocationRequest.create();
        int error = locationManager.requestLocationUpdates(request, locationListener);
        Log.e("8","注册定位返回code="+ error);
    }

    /**
     * Both stay 0.0 if the fix fails, and those zeros are sent to getShopInfo.
     */
    private double latitude,longitude;
    TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            Log.e("8","定位回调");
            // Coordinates are kept only on success, but shop info loads in both branches so the
            // pickup address can still be filled in.
            if (error == TencentLocation.ERROR_OK){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.e("8","定位成功 位置="+latitude + "," + longitude);
            } else {
                Log.e("8", "定位失败");
            }
            loadShopInfo();
            // Unregistering here makes the fix one-shot; onDestroy unregisters again in case no
            // callback ever came.
            if (null != locationManager) {
                locationManager.removeUpdates(locationListener);
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
            Log.e("8","定位状态发生改变");
        }
    };

    /**
     * Loads shop info at most once, using the shop id and the coordinates from the location
     * callback; the reply refreshes the pickup address and the payable amount.
     */
    public void loadShopInfo() {
        if (null == shopInfo) {
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getShopInfo(SharedPrefsHelper.getInt("shopId"), longitude, latitude), new ServerErrorListener<Response<ShopInfo>>() {
                @Override
                public void onResult(Response<ShopInfo> response) {
                    shopInfo = response.result;
                    updateAddressView();
                    updatePayable();
                }

                @Override
                public void onServerError(Response<ShopInfo> response) {
                }

                @Override
                public void onError(Throwable error) {
                }
            }));
        }
    }


    /**
     * Adds one row per cart item to goodsContainer; it runs once, after a successful promotion
     * reply, with the promotion type deciding how prices show.
     */
    private void addGoodsViews(int type) {
        int size = goods.size();
        for (int i = 0; i < size; i++) {
            ShopCartGoods shopCartGoods = goods.get(i);
            OrderGoods2Binding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_order_goods2, binding.goodsContainer, false);
            itemBinding.setShopCartGoods(shopCartGoods);
            // The last row hides its divider line; it stays INVISIBLE, not GONE, so the row keeps
            // its height.
            if (i == size - 1) {
                itemBinding.line.setVisibility(View.INVISIBLE);
            }
            ImageLoader.loadBitmapWithPlaceholder(itemBinding.icGoods, shopCartGoods.realmGet$imageUrl(), R.mipmap.img_default_goods);
            // Only discount promotions (type 2) show the struck-through list price next to the
            // discount price, and only for items whose discountFlag is set; all others show the
            // list price alone.
            if (type == 2 && goods.get(i).realmGet$discountFlag()) {
                itemBinding.ivDiscount.setVisibility(View.VISIBLE);
                itemBinding.tvPriceStrikethrough.setVisibility(View.VISIBLE);
                itemBinding.tvPriceStrikethrough.setText(getString(R.string.rmb_s, NumberFormatUtils.formatNumber(shopCartGoods.realmGet$price())));
                itemBinding.tvPriceStrikethrough.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.tvPrice.setText(getString(R.string.rmb_s, NumberFormatUtils.formatNumber(shopCartGoods.realmGet$discountPrice())));
            } else {
                itemBinding.ivDiscount.setVisibility(View.GONE);
                itemBinding.tvPriceStrikethrough.setVisibility(View.GONE);
                itemBinding.tvPrice.setText(getString(R.string.rmb_s, NumberFormatUtils.formatNumber(shopCartGoods.realmGet$price())));
            }
            String[] attrValues = shopCartGoods.getAttrValues();
            if (null != attrValues) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < attrValues.length; j++) {
                    // Each value is followed by a full-width comma, so ["red", "L"] shows as
                    // "red，L，".
                    sb.append(attrValues[j] + "，");
                }
                itemBinding.tvAttrValues.setText(sb.toString());
            }
            this.binding.goodsContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * Each click flips the tab's selected state and re-tints payTypeView so its tint follows that
     * state.
     */
    private void setupSelectable(final View tab) {
        TintUtils.setBackgroundTintedSelected(this.binding.payTypeView, this, R.color.selecttor_nomal_color);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab.setSelected(!tab.isSelected());
                TintUtils.setBackgroundTintedSelected(binding.payTypeView, SubmitOrderActivity.this, R.color.selecttor_nomal_color);
            }
        });
    }

    /**
     * openChooser is true when the user asked to pick a time before the list had arrived. The
     * chooser then opens as soon as the data lands.
     */
    private void loadDeliveryTimes(final boolean openChooser) {
        // On a reply the optional chooser opens first; then the first slot becomes the default,
        // the time text is refreshed and the list is bound to the layout.
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getDeliveryTimeList(UserPrefs.getShopId()), new ServerErrorListener<Response<DeliveryTime>>() {
            @Override
            public void onResult(Response<DeliveryTime> response) {
                deliveryTime = response.result;
                // loading is cleared on every outcome so chooseDeliveryTime can try again after a
                // failure.
                loading = false;
                if (null != deliveryTime && openChooser) {
                    chooseDeliveryTime();
                }
                // The first slot from the server, if any, becomes the default choice.
                timeSlot = deliveryTime.timeSolts.isEmpty() ? null : deliveryTime.timeSolts.get(0);
                updateTimeText();
                binding.setDeliveryTime(deliveryTime);
            }

            @Override
            public void onServerError(Response<DeliveryTime> response) {
                loading = false;
            }

            @Override
            public void onError(Throwable error) {
                loading = false;
            }
        }));
    }

    /**
     * Shows the payable amount and copies it into orderInfo; delivery adds the fee, e.g.
     * payableTotal 80 plus fee 5 gives 85, while pickup shows 80.
     */
    private void updatePayable() {
        String payable = "";
        switch (shipType) {
            case 0: //门店自提
                payable = NumberFormatUtils.formatTwoDecimals(payableTotal);
                break;

            case 1: //快递配送
                if (null != deliveryTime){
                    payable = NumberFormatUtils.formatTwoDecimals(payableTotal + deliveryTime.deliveryFee);
                } else {
                    // Without delivery times the fee is unknown, so the previous amount stays on
                    // screen.
                    return;
                }
                break;

        }
        binding.tvTotalMoney.setText(payable);
        binding.tvPayMoney.setText(payable);
        // The total is parsed back from the formatted text, so orderInfo holds the same rounded
        // value the buyer sees.
        orderInfo.totalMoney = Double.parseDouble(payable);
    }

    private void initViews() {
        TintUtils.setTextThemeColor(binding.tvDeliveryTime, this);
        TintUtils.setTextThemeColor(binding.tvPayMoney, this);
        TintUtils.setTextThemeColor(binding.tvTotalMoney, this);
        TintUtils.setBackgroundTinted(binding.btnSubmit, this);
        TintUtils.setBackgroundTinted(binding.ivPickupMark, this);
        TintUtils.setBackgroundTinted(binding.ivDeliveryMark, this);
        TintUtils.setBackgroundTinted(binding.ivTime, this);
        TintUtils.setBackgroundTinted(binding.ivAddress, this);

        // Pickup (index 0) starts selected; later tab taps only change shipType and styles, and
        // each tap re-renders the address, time text and payable amount.
        orderInfo = new OrderInfo();
        // The cart's own total: discount prices up to limitNum, list prices beyond. It is also the
        // payable total until a promotion reply says otherwise.
        goodsTotal = Double.parseDouble(ShopCartActivity.calcTotalPrice(goods));
        orderInfo.totalMoney = payableTotal = goodsTotal;
        binding.setHandler(new SubmitClickHandler());
        binding.payTypeView.setSelected(true);
        setupSelectable(binding.payTypeView);
        // Preloads slots without opening the chooser, so a default slot exists before the buyer
        // taps submit.
        loadDeliveryTimes(false);
        binding.shipTypeTabs.getChildAt(0).setSelected(true);
        selectedTabView = binding.shipTypeTabs.getChildAt(0);
        shipType = 0;
        updateTabStyles();
        updateAddressView();
        int childCount = binding.shipTypeTabs.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final int index = i;
            binding.shipTypeTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped tab and the old selection both flip. Tapping tab 1 while tab 0 is
                    // selected selects 1 and clears 0. Tapping the selected tab flips it twice, so
                    // it stays selected.
                    shipType = index;
                    binding.shipTypeTabs.getChildAt(index).setSelected(!binding.shipTypeTabs.getChildAt(index).isSelected());
                    selectedTabView.setSelected(!selectedTabView.isSelected());
                    selectedTabView = binding.shipTypeTabs.getChildAt(index);
                    updateTabStyles();
                    updateAddressView();
                    updateTimeText();
                    updatePayable();
                }
            });
        }
        // An Address posted on RxBus becomes the selected and displayed address.
        disposables.add(RxBus.getInstance().subscribe(Address.class, new Consumer<Address>() {
            @Override
            public void accept(Address picked) throws Exception {
                // The picked address also becomes selectedAddress, so it is kept when the buyer
                // switches to pickup and back.
                address = selectedAddress = picked;
                binding.setAddress(address);
            }
        }));
    }

    /**
     * Re-applies the selected-state tints to both tab labels and both tab containers after their
     * selected state changes.
     */
    private void updateTabStyles() {
        TintUtils.setBackgroundTintedSelected(binding.tvPickup, SubmitOrderActivity.this, R.color.selecttor_nomal_color);
        TintUtils.setBackgroundTintedSelected(binding.tvDelivery, SubmitOrderActivity.this, R.color.selecttor_nomal_color);
        TintUtils.setTextColorSelected(binding.tvPickup, SubmitOrderActivity.this, R.color.selecttor_nomal_color);
        TintUtils.setTextColorSelected(binding.tvDelivery, SubmitOrderActivity.this, R.color.selecttor_nomal_color);
        TintUtils.setBackgroundTintedSelected(binding.shipTypeTabs.getChildAt(0), SubmitOrderActivity.this, R.color.selecttor_nomal_color);
        TintUtils.setBackgroundTintedSelected(binding.shipTypeTabs.getChildAt(1), SubmitOrderActivity.this, R.color.selecttor_nomal_color);
    }

    /**
     * Chooses which address to show and resets orderInfo's total for the current ship type, then
     * binds both to the layout.
     */
    private void updateAddressView() {
        if (shipType == 0) { //门店自提
            binding.ivPickupMark.setVisibility(View.VISIBLE);
            binding.ivDeliveryMark.setVisibility(View.INVISIBLE);

            // For pickup the shown address is rebuilt from shopInfo each time, with empty text
            // until shop info has loaded.
            address = new Address();
            if (null != shopInfo){
                address.title = null == shopInfo.name ? "" :  shopInfo.name;
                address.detail = null == shopInfo.address ? "" : shopInfo.address;
                address.contact = "联系电话";
                address.phone = null == shopInfo.servicePhone ? "" : shopInfo.servicePhone;;
            } else {
                address.title = "";
                address.detail = "";
                address.contact = "联系电话";
                address.phone = "";
            }

            // Pickup resets the order total to the cart total with no fee.
            orderInfo.totalMoney = goodsTotal;
        } else {
            binding.ivPickupMark.setVisibility(View.INVISIBLE);
            binding.ivDeliveryMark.setVisibility(View.VISIBLE);

            // Delivery shows the buyer's address and adds the fee to the current order total; an
            // empty Address stands in until one exists.
            address = selectedAddress;
            if (deliveryTime != null){
                orderInfo.totalMoney += deliveryTime.deliveryFee;
            }
            if (address == null) {
                address = new Address();
            }
            if (null == selectedAddress) {
                // Marks that a default-address reply should be displayed, then requests it if none
                // is cached.
                waitingForAddress = true;
                loadDefaultAddress();
            }
        }
        Log.e("===","getAddress");
        // Null contact and phone become empty strings before binding.
        address.contact = address.contact == null ? "" : address.contact;
        address.phone = address.phone == null ? "" : address.phone;
        binding.setOrder(orderInfo);
        binding.setAddress(address);
        binding.deliveryFeeLayout.setVisibility(shipType == 0 ? View.GONE : View.VISIBLE);
        binding.tvPayType.setText(shipType == 0 ? "到店支付" : "货到付款");
    }

    /**
     * Label and slot text depend on ship type; the slot text is left unchanged until a slot
     * exists.
     */
    private void updateTimeText() {
        binding.tvTimeLabel.setText(shipType == 0 ? "自提时间" : "立即送出");
        if (null != timeSlot) {
            binding.tvDeliveryTime.setText(shipType == 0 ? "(" + timeSlot.timeSolt + ")" : "(大约" + timeSlot.timeSolt + "送达)");
        }
    }

    /**
     * Requests the default address only while none is known. A reply is stored always but
     * displayed only when waitingForAddress is set, so the preload at creation does not replace
     * the pickup display.
     */
    private void loadDefaultAddress() {
        if (selectedAddress == null) {
            disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getDefaultAddress(), new ServerErrorListener<Response<Address>>() {
                @Override
                public void onResult(Response<Address> response) {
                    selectedAddress = response.result;
                    if (waitingForAddress && null != selectedAddress) {
                        address = selectedAddress;
                        address.contact = address.contact == null ? "" : address.contact;
                        address.phone = address.phone == null ? "" : address.phone;
                        binding.setAddress(address);
                    }
                }

                @Override
                public void onServerError(Response<Address> response) {
                }

                @Override
                public void onError(Throwable error) {
                }
            }));
        }
    }

    /**
     * With no slot list yet it fetches one and opens the chooser when it arrives; otherwise it
     * builds the dialog for the current ship type, and a pick updates timeSlot and the text.
     */
    private void chooseDeliveryTime() {
        if (loading) {
            Toast.makeText(this, "正在请求网络,请稍等!", Toast.LENGTH_SHORT).show();
        } else {
            if (deliveryTime == null) {
                loading = true;
                loadDeliveryTimes(true);
            } else {
                DeliveryTimeDialog deliveryTimeDialog = new DeliveryTimeDialog(this, deliveryTime, shipType);
                deliveryTimeDialog.setListener(new DeliveryTimeDialog.OnTimeSlotSelectedListener() {
                    @Override
                    public void onSlotSelected(DeliveryTime.TimeSoltsBean slot) {
                        timeSlot = slot;
                        updateTimeText();
                    }
                });
            }
        }
    }

    private double payableTotal;
    /**
     * Asks the server which promotion applies to the cart and sets payableTotal from it: full cut
     * subtracts cutMoney from goodsTotal (100 − 20 = 80), a discount takes discountMoney as given,
     * and any other type keeps goodsTotal.
     */
    private void loadPromotion() {
        if (null == goods) return;
        List<ReqPromotionMoney.ProductItem> productItems = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            ShopCartGoods goodsBean = goods.get(i);
            productItems.add(new ReqPromotionMoney.ProductItem(goodsBean.realmGet$productId(),goodsBean.realmGet$amount(),goodsBean.realmGet$skuId()));
        }
        ReqPromotionMoney req = new ReqPromotionMoney(UserPrefs.getShopId(),productItems);
        Log.e("8","请求获取购物车优惠信息 参数 请求体="+req);
        disposables.add(RxUtils.subscribeWithCallback(StoreApiClient.getStoreService().getPromotionMoney(req), new ServerErrorListener<Response<PromotionMoney>>() {
            @Override
            public void onResult(Response<PromotionMoney> response) {
                // Only a successful reply with a result updates the totals and adds the item rows;
                // any other reply changes nothing.
                if (response.success && null != response.result) {
                    Log.e("8", "请求获取购物车优惠信息 返回的结果: size=" + String.valueOf(response.result));
                    PromotionMoney promotionMoney = response.result;
                    switch (promotionMoney.promotionType) {
                        case 1:
                            PromotionMoney.FullCut fullCut = promotionMoney.fullCut;
                            binding.fullCutLayout.setVisibility(View.VISIBLE);
                            binding.tvFullCut.setText(getString(R.string.rmb_s_, NumberFormatUtils.formatNumber(fullCut.cutMoney)));
                            TintUtils.setCompoundDrawablesTint(binding.tvFullCut,SubmitOrderActivity.this);
                            binding.promotionLayout.setVisibility(View.VISIBLE);
                            payableTotal = goodsTotal - fullCut.cutMoney;
                            break;

                        case 2:
                            PromotionMoney.Discount discount = promotionMoney.discount;
                            binding.discountLayout.setVisibility(View.VISIBLE);
                            binding.tvDiscount.setText(getString(R.string.rmb_s_, NumberFormatUtils.formatNumber(discount.preferential)));
                            TintUtils.setCompoundDrawablesTint(binding.tvDiscount,SubmitOrderActivity.this);
                            binding.promotionLayout.setVisibility(View.VISIBLE);
                            payableTotal = discount.discountMoney;
                            break;

                        default:
                            payableTotal = goodsTotal;
                            Log.e("8","totalMoney="+orderInfo.totalMoney+","+goodsTotal);
                            break;
                    }
                    updatePayable();
                    addGoodsViews(promotionMoney.promotionType);
                }
            }

            @Override
            public void onServerError(Response<PromotionMoney> response) {
                // A server error shows the server's message; a transport error is only logged.
                Toast.makeText(SubmitOrderActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable error) {
                Log.e("8","请求获取购物车优惠信息 onError" + error.getMessage());
            }
        }));
    }


    /**
     * Unregisters the location listener in case the screen closes before the first fix.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationManager) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
