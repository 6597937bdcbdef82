/*
 * Lets the buyer create a new delivery address or edit an existing one in one form. getTitleText
 * decides the mode from the intent extra. It also supplies the Address object that the form, the
 * gender radio group and the RxBus listeners all write into. Location picks arrive over RxBus as
 * POI, reverse-geocoding or search results and fill the coordinates, title and region fields.
 * Saving checks four required inputs, sends either an add or an update request, and posts
 * "address" on RxBus after each reply.
 */
package com.pritera.store.buyer.ui.order;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.NewAddressBinding;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.ToastUtil;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject.ReverseAddressResult;
import com.tencent.lbssearch.object.result.SearchResultObject;

import io.reactivex.functions.Consumer;

public class NewAddressActivity extends TitleTemplateActivity {

    private NewAddressBinding binding;
    /**
     * True when no Address came in the intent; on save it selects addAddress over updateAddress.
     */
    private boolean isNewAddress;
    /**
     * The one mutable model for the whole form; it is bound to the layout and changed directly by
     * the radio listener and the RxBus consumers.
     */
    private Address address;

    @Override
    public void onLoadMore() {

    }

    @Override
    public String getTitleText() {
        // address is assigned only here, and createContentView and every listener dereference it,
        // so this must run before createContentView. With no extra, a blank Address is created and
        // the screen is in create mode.
        address = (Address) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (address == null) {
            address = new Address();
            isNewAddress = true;
            return "新增地址";
        }
        isNewAddress = false;
        return "编辑地址";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_new_address, null, false);
        binding.setHandler(new AddressClickHandler());
        binding.setAddress(address);
        TintUtils.setRadioButtonTint(binding.maleRadio, this,
                R.color.selecttor_nomal_color);
        TintUtils.setRadioButtonTint(binding.femaleRadio, this,
                R.color.selecttor_nomal_color);
        TintUtils.setBackgroundTinted(binding.saveText, this);
        // Both radio buttons are re-tinted on every change, then gender is set from the checked
        // id: man gives 0 and female gives 1. Any other id, such as -1 when nothing is checked,
        // leaves gender unchanged.
        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TintUtils.setRadioButtonTint(binding.maleRadio, NewAddressActivity.this,
                        R.color.selecttor_nomal_color);
                TintUtils.setRadioButtonTint(binding.femaleRadio, NewAddressActivity.this,
                        R.color.selecttor_nomal_color);
                switch (group.getCheckedRadioButtonId()){
                    case R.id.man:
                        address.gender = 0;
                        break;
                    case R.id.female:
                        address.gender = 1;
                        break;

                }
            }
        });
        registerLocationListeners();
        return binding.getRoot();
    }

    /**
     * Adds three subscriptions to disposables, one per RxBus result type; all of them write into
     * the same address.
     */
    private void registerLocationListeners() {
        disposables.add(RxBus.getInstance().subscribe(ReverseAddressResult.Poi.class, new Consumer<ReverseAddressResult.Poi>() {
            @Override
            public void accept(ReverseAddressResult.Poi result) throws Exception {
                onPoiSelected(result);
            }

            private void onPoiSelected(ReverseAddressResult.Poi result) {
                // A picked POI overwrites detail, title and coordinates, then rebinds so the form
                // shows them.
                address.detail = result.address;
                address.title = result.title;
                address.lat =result.location.lat;
                address.lng =result.location.lng;
                binding.setAddress(address);
            }
        }));
        disposables.add(RxBus.getInstance().subscribe(ReverseAddressResult.class, new Consumer<ReverseAddressResult>() {
            @Override
            public void accept(ReverseAddressResult result) throws Exception {
                onReverseResult(result);
            }

            private void onReverseResult(ReverseAddressResult result) {
                // Reverse-geocoding results fill only the region fields from ad_info, with
                // district stored as area; this handler does not rebind.
                address.province =result.ad_info.province;
                address.city =result.ad_info.city;
                address.area =result.ad_info.district;
            }
        }));

        disposables.add(RxBus.getInstance().subscribe(SearchResultObject.SearchResultData.class, new Consumer<SearchResultObject.SearchResultData>() {
            @Override
            public void accept(SearchResultObject.SearchResultData searchResultData) throws Exception {
                onSearchResultSelected(searchResultData);
            }

            private void onSearchResultSelected(SearchResultObject.SearchResultData data) {
                // A search hit is handled like a POI pick: the same four fields are set, then the
                // form is rebound. Neither pick path sets the region fields, which come only from
                // the reverse result.
                address.detail = data.address;
                address.title = data.title;
                address.lat =data.location.lat;
                address.lng =data.location.lng;
                binding.setAddress(address);
            }
        }));
    }

    public class AddressClickHandler {
        /**
         * Checks the four required inputs in order and stops at the first empty one; text is
         * trimmed first, so a name made only of spaces counts as missing. The request itself sends
         * the fields of address, not these text views.
         */
        public void onSaveClick(View view) {
            Log.e("==","address=="+address);
            if(TextUtils.isEmpty(binding.contactEdit.getText().toString().trim())){
                ToastUtil.showToast("请填写收货人的姓名");
                return;
            }
            if(TextUtils.isEmpty(binding.phoneEdit.getText().toString().trim())){
                ToastUtil.showToast("请填写收货人的手机号码");
                return;
            }
            if(TextUtils.isEmpty(binding.titleText.getText().toString().trim())){
                ToastUtil.showToast("点击选择地址");
                return;
            }
            if(TextUtils.isEmpty(binding.houseNumberEdit.getText().toString().trim())){
                ToastUtil.showToast("请输入门牌号等详细信息");
                return;
            }
            if(isNewAddress){
                addAddress();
            }else{
                updateAddress();
            }
        }

        public void onChooseLocationClick(View v){
            // Only opens TCMapActivity; any result is read through the RxBus subscriptions, not
            // here.
            navigateTo(TCMapActivity.class);
        }
    }

    private void addAddress() {
        // Sends every field as a separate argument, longitude before latitude; unlike
        // updateAddress, it sends no id or zipCode.
        disposables.add(RxUtils.subscribeWithLoading(
                this,
                StoreApiClient.getStoreService().addAddress(address.contact,address.phone,address.province,
                        address.city,address.area,address.detail,address.houseNumber,address.lng,address.lat,address.title,address.gender
                        ,address.isDefault),
                new ErrorListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> response) {
                        // The activity finishes only on success, but the server message is toasted
                        // and "address" is posted after any reply, so subscribers are notified
                        // even when saving failed.
                        if(response.success) {
                            NewAddressActivity.this.finish();
                        }
                        ToastUtil.showToast(response.errorMsg);
                        RxBus.getInstance().post("address");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }
        ));
    }

    private void updateAddress() {
        // Same request as addAddress, plus the existing id and zipCode, so editing targets the
        // Address passed in the intent.
        disposables.add(RxUtils.subscribeWithLoading(
                this,
                StoreApiClient.getStoreService().updateAddress(address.id,address.contact,address.phone,address.province,
                        address.city,address.area,address.detail,address.houseNumber,address.lng,address.lat,address.title,address.gender
                        ,address.isDefault,address.zipCode),
                new ErrorListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> response) {
                        if(response.success) {
                            NewAddressActivity.this.finish();
                        }
                        ToastUtil.showToast(response.errorMsg);
                        RxBus.getInstance().post("address");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }
        ));
    }
}
