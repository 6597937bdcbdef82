/*
 * Shows one order passed in the intent: it binds the order to the layout, adds a row for each
 * goods item with prices formatted by promotion type, and shows cancel, pay, confirm, review or
 * after-sale buttons based on the order status. ClickHandler is bound into the layout and routes
 * taps. It copies the order code to the clipboard, dials the shop after getting CALL_PHONE through
 * EasyPermissions, and handles the action button by its label text. Confirm receipt and cancel
 * first ask in a dialog, then call the server and close the screen on success.
 */
package com.pritera.store.buyer.ui.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.OrderGoodsBinding;
import com.pritera.store.buyer.databinding.OrderDetailsBinding;
import com.pritera.store.buyer.model.Goods;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.rx.subscriber.ErrorListener;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.TitleTemplateActivity;
import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.TintUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderDetailsActivity extends TitleTemplateActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the CALL_PHONE request; onPermissionsDenied checks it before showing its
     * toast.
     */
    public static int callPhonePermissionCode = 11;

    private OrderDetailsBinding binding;
    private OrderInfo orderInfo;
    /**
     * Copied from the order. A value of 1 shows the full-reduction row; 2 shows discounted item
     * prices and the discount row.
     */
    private int promotionType;

    public class ClickHandler {
        public void onCopyClick(View view) {
            copyOrderCode(OrderDetailsActivity.this);
        }

        public void onCallClick(View view) {
            callShop();
        }

        /**
         * Dispatches on the button's label, so these strings must match the texts set in
         * updateActionButtons.
         */
        public void onActionClick(View view) {
            String text = ((TextView)view).getText().toString().trim();
            if (text.equals("确认收货")) {
                showConfirmDialog("确定已经收货吗?", 0);
            } else if (text.equals("去评价")) {
                Intent intent = new Intent(OrderDetailsActivity.this, OrderCommentActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", orderInfo);
                startActivity(intent);
            } else if (text.equals("去支付")) {
                Toast.makeText(OrderDetailsActivity.this, "在线支付还没有实现", Toast.LENGTH_SHORT).show();
            }
        }

        public void onCancelClick(View view) {
            showConfirmDialog("确定取消该订单吗?", 1);
        }

        public void onAfterSaleClick(View view) {
            Toast.makeText(OrderDetailsActivity.this, "该功能还未实现", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * actionType 0 confirms receipt and any other value cancels the order.
     */
    private void showConfirmDialog(String text, final int actionType) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is set on the window after show(), because AlertDialog installs its own
        // content when first shown and would replace an earlier one.
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView orderHint = (TextView) window.findViewById(R.id.tv_details);
        orderHint.setText(text);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionType == 0) {
                    confirmReceipt();
                } else {
                    cancelOrder();
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Needs orderInfo and promotionType set, because it reads both for binding, rows and promotion
     * rows.
     */
    private void populateGoods() {
        TintUtils.setImageTint(binding.shopIcon, this);
        TintUtils.setImageTint(binding.addressIcon, this);
        TintUtils.setBackgroundTinted(binding.actionButton, this);
        binding.totalPriceText.setTextColor(TintUtils.getThemeColor(this));

        binding.setOrderInfo(orderInfo);
        binding.setHandler(new ClickHandler());

        int count = orderInfo.goods.size();
        for (int i = 0; i < count; i++) {
            // Each row is inflated against goodsContainer without attaching, then added at the end
            // of the loop.
            OrderGoodsBinding goodsBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_order_goods, binding.goodsContainer, false);
            Goods item = orderInfo.goods.get(i);
            goodsBinding.setGoods(item);
            // The last row hides its separator line.
            if (i == count - 1) {
                goodsBinding.line.setVisibility(View.INVISIBLE);
            }
            ImageLoader.loadImageWithPlaceholder(goodsBinding.icGoods, orderInfo.goods.get(i).imgUrl, R.mipmap.img_default_goods);

            // For discount orders the main price shows discountPrice and falls back to price when
            // the formatted discount is empty. The original price is shown struck through beside
            // it.
            if (promotionType == 2) {
                goodsBinding.tvPrice.setText(TextUtils.isEmpty(NumberFormatUtils.formatNumber(item.discountPrice)) ?
                        getString(R.string.rmb_s, NumberFormatUtils.formatNumber(item.price))
                        :
                        getString(R.string.rmb_s, NumberFormatUtils.formatNumber(item.discountPrice)));
                goodsBinding.tvPriceStrikethrough.setVisibility(View.VISIBLE);
                goodsBinding.tvPriceStrikethrough.setText(!TextUtils.isEmpty(NumberFormatUtils.formatNumber(item.price)) ?
                        getString(R.string.rmb_s, NumberFormatUtils.formatNumber(item.price))
                        : "");
                goodsBinding.tvPriceStrikethrough.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsBinding.ivDiscount.setVisibility(View.VISIBLE);
            } else {
                goodsBinding.tvPrice.setText(getString(R.string.rmb_s, NumberFormatUtils.formatNumber(item.price)));
                goodsBinding.ivDiscount.setVisibility(View.GONE);
            }

            binding.goodsContainer.addView(goodsBinding.getRoot());
        }

        // Types other than 1 and 2 show neither promotion row.
        switch (promotionType) {
            case (1):
                binding.fullReductionLayout.setVisibility(View.VISIBLE);
                binding.fullReductionText.setText(getString(R.string.rmb_s_, NumberFormatUtils.formatNumber(orderInfo.promotionMoney)));
                TintUtils.setCompoundDrawablesTint(binding.fullReductionText, this);
                break;
            case (2):
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.discountText.setText(getString(R.string.rmb_s_, NumberFormatUtils.formatNumber(orderInfo.promotionMoney)));
                TintUtils.setCompoundDrawablesTint(binding.discountText, this);
                break;
        }
    }

    /**
     * Hides every button, then shows them by status. Status 1 shows cancel and 去支付, status 2 shows
     * cancel only, status 5 shows 确认收货, status 6 shows 去评价, and status 3 shows nothing but
     * after-sale. After-sale also appears for status 5, and for status 3 only when shipType is 1.
     * Any other status shows no buttons.
     */
    private void updateActionButtons() {
        binding.actionButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.afterSaleButton.setVisibility(View.GONE);
        if (orderInfo != null) {
            if (orderInfo.status == 2 || orderInfo.status == 1) {
                binding.cancelButton.setVisibility(View.VISIBLE);
                if (orderInfo.status == 1) {
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.actionButton.setText("去支付");
                }
            }

            if (orderInfo.status == 6 || orderInfo.status == 5) {
                binding.actionButton.setVisibility(View.VISIBLE);
                if (orderInfo.status == 6) {
                    binding.actionButton.setText("去评价");
                }
                else {
                    if (orderInfo.shipType == 1) {
                        binding.afterSaleButton.setVisibility(View.VISIBLE);
                    }
                    binding.actionButton.setText("确认收货");
                }
            }

            if (orderInfo.status == 3) {
                if (orderInfo.shipType == 1) {
                    binding.afterSaleButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Dials at once if the permission is already held. Otherwise it asks for it, and
     * onPermissionsGranted does the dialing.
     */
    private void callShop() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderInfo.shopPhone)));
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.拨打电话", callPhonePermissionCode, perms);
        }
    }

    /**
     * Shows a toast and closes the screen once the server accepts the cancel.
     */
    private void cancelOrder() {
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().cancelOrder(orderInfo.id),
                new ErrorListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> result) {
                        Toast.makeText(OrderDetailsActivity.this, "已经取消该订单", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // A failure is ignored and the screen stays open.
                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    /**
     * Closes the screen only after the server accepts; errors are ignored.
     */
    private void confirmReceipt() {
        disposables.add(RxUtils.subscribeWithCallback(
                StoreApiClient.getStoreService().receipt(orderInfo.id),
                new ErrorListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> result) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_order_details, null, false);

        // The extra must be an OrderInfo. promotionType is copied before populateGoods, which
        // reads it.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        promotionType = orderInfo.promotionType;
        populateGoods();
        updateActionButtons();
        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials for any granted request code; the only request made here is CALL_PHONE.
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderInfo.shopPhone)));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == callPhonePermissionCode) {
            Toast.makeText(this, "您拒绝了拨打电话相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the order code as plain text, then confirms with a toast.
     */
    public void copyOrderCode(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text copy", orderInfo.orderCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "订单号码已经复制到剪切板", Toast.LENGTH_SHORT).show();
    }
}
