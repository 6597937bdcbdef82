/*
 * Binds the rows of a category goods list and ties each row's plus and minus buttons to the local
 * cart through LocalDataManager. bindBinding shows the cart count for single-kind goods
 * (multiKinds 0) with add and remove buttons, or a sku button for multiKinds 1, and installs one
 * click listener that dispatches on the clicked view's id. Adding the first unit or removing the
 * last one plays an animation that slides the minus button and the count badge between the plus
 * button and their own spot, with both buttons disabled meanwhile. Sku goods load their sku list
 * from the store API and open it in SkuDialog.
 */
package com.pritera.store.buyer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ItemCategoryGoodsBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.net.ResponseList;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.LoadingView;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.view.SkuDialog;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import java.util.List;

public class CategoryGoodsAdapter implements ItemBinder<CategoryGoods> {
    private Activity activity;
    /**
     * Shows loading while the sku list request runs.
     */
    private LoadingView presenter;
    /**
     * Used only to find the last position, whose divider line is hidden.
     */
    private List<CategoryGoods> goodsList;
    /**
     * Holds the latest animation; each add or remove replaces it.
     */
    private ObjectAnimator decreaseAnimator;
    private ObjectAnimator badgeAnimator;

    public CategoryGoodsAdapter(LoadingView presenter, Activity activity, List<CategoryGoods> goodsList) {
        this.presenter = presenter;
        this.activity = activity;
        this.goodsList = goodsList;
    }

    /**
     * The minus button and badge start at the plus button's offset and slide back to 0 while
     * spinning 720 and 360 degrees in 300 ms. Example: plus at x 200, minus at x 80 makes the
     * minus start 120 px to the right.
     */
    private void playAddAnimation(final ItemCategoryGoodsBinding itemBinding) {
        itemBinding.ivDecrease.setEnabled(false);
        itemBinding.ivIncrease.setEnabled(false);

        PropertyValuesHolder decreaseTranslation = PropertyValuesHolder.ofFloat(
                "translationX",
                itemBinding.ivIncrease.getX() - itemBinding.ivDecrease.getX(),
                0);
        PropertyValuesHolder decreaseRotation = PropertyValuesHolder.ofFloat(
                "rotation",
                0,
                720);
        decreaseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                itemBinding.ivDecrease,
                decreaseTranslation, decreaseRotation);
        decreaseAnimator.setDuration(300);

        PropertyValuesHolder badgeTranslation = PropertyValuesHolder.ofFloat(
                "translationX",
                itemBinding.ivIncrease.getX() - itemBinding.tvNumberText.getX(),
                0);

        PropertyValuesHolder badgeRotation = PropertyValuesHolder.ofFloat(
                "rotation",
                0,
                360);
        badgeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                itemBinding.tvNumberText,
                badgeTranslation, badgeRotation);
        badgeAnimator.setDuration(300);

        // Both animators last 300 ms, so the end of the minus animation is used to re-enable both
        // buttons.
        decreaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemBinding.ivDecrease.setEnabled(true);
                itemBinding.ivIncrease.setEnabled(true);
                itemBinding.ivDecrease.setTranslationX(0);
            }
        });

        decreaseAnimator.start();
        badgeAnimator.start();
    }

    private void increaseGoods(final ItemCategoryGoodsBinding itemBinding, CategoryGoods categoryGoods) {
        // Only a return value of 1 (a newly created cart row) plays the add animation.
        if (LocalDataManager.getInstance().addToCart(categoryGoods) == 1) {
            playAddAnimation(itemBinding);
        }
    }

    private void showSkuDialog(final CategoryGoods goods) {
        // The dialog opens only after the sku list arrives.
        RxUtils.subscribeWithLoading(presenter, StoreApiClient.getStoreService().getGoodsSkuList(goods.id),
                new ResultListener<ResponseList<Sku>>() {
                    @Override
                    public void onResult(ResponseList<Sku> result) {
                        SkuDialog skuDialog = new SkuDialog(activity, R.style.MaterialDialogSheet);
                        skuDialog.show();
                        skuDialog.setGoodsAndSkus(goods, result);
                    }
                });
    }

    /**
     * Reverse of playAddAnimation: both views slide from their spot onto the plus button.
     */
    private void playRemoveAnimation(final ItemCategoryGoodsBinding itemBinding) {
        itemBinding.ivDecrease.setEnabled(false);
        itemBinding.ivIncrease.setEnabled(false);

        PropertyValuesHolder decreaseTranslation = PropertyValuesHolder.ofFloat(
                "translationX",
                0,
                itemBinding.ivIncrease.getX() - itemBinding.ivDecrease.getX());
        PropertyValuesHolder decreaseRotation = PropertyValuesHolder.ofFloat(
                "rotation",
                0,
                720);
        decreaseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                itemBinding.ivDecrease,
                decreaseTranslation, decreaseRotation);
        decreaseAnimator.setDuration(300);

        PropertyValuesHolder badgeTranslation = PropertyValuesHolder.ofFloat(
                "translationX",
                0,
                itemBinding.ivIncrease.getX() - itemBinding.tvNumberText.getX());

        PropertyValuesHolder badgeRotation = PropertyValuesHolder.ofFloat(
                "rotation",
                0,
                360);
        badgeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                itemBinding.tvNumberText,
                badgeTranslation, badgeRotation);
        badgeAnimator.setDuration(300);

        decreaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Translations go back to 0 so the next add animation starts from the layout
                // positions.
                itemBinding.tvNumberText.setTranslationX(0);
                itemBinding.ivDecrease.setTranslationX(0);
                itemBinding.ivDecrease.setEnabled(true);
                itemBinding.ivIncrease.setEnabled(true);
            }
        });

        decreaseAnimator.start();
        badgeAnimator.start();
    }

    /**
     * Nothing happens when the product has no cart row. Example: amount 1 gives newAmount 0, so
     * the remove animation plays and the row is deleted, since decreaseAmount never goes below 1;
     * amount 3 becomes 2 through decreaseAmount.
     */
    private void decreaseGoods(final ItemCategoryGoodsBinding itemBinding, CategoryGoods item) {
        ShopCartGoods shopCartGoods = LocalDataManager.getInstance().findByProductId(item.id);

        if (shopCartGoods != null) {
            int newAmount = shopCartGoods.realmGet$amount() - 1;
            if (newAmount <= 0) {

                playRemoveAnimation(itemBinding);
                LocalDataManager.getInstance().removeCartGoods(shopCartGoods);
            } else {
                LocalDataManager.getInstance().decreaseAmount(item);
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row view itself.
        return DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.item_category_goods, parent, false);  //加载layout
    }

    @Override
    public void bindBinding(final CategoryGoods item, ViewDataBinding binding, int pos) {
        final ItemCategoryGoodsBinding itemBinding = (ItemCategoryGoodsBinding) binding;
        itemBinding.setGoods(item);

        // Only single-kind goods show a cart count; sku goods get a selected, tinted sku button
        // instead.
        if (item.multiKinds == 0) {
            ShopCartGoods cartItem = LocalDataManager.getInstance().findByProductId(item.id);
            itemBinding.setNumber(cartItem == null ? 0 : cartItem.realmGet$amount());
        } else if (item.multiKinds == 1) {
            itemBinding.getGoodsSkuList.setSelected(true);
            TintUtils.setBackgroundTintedSelected(itemBinding.getGoodsSkuList, activity, R.color.selecttor_nomal_color);
        }

        itemBinding.tvDiscount.setTextColor(TintUtils.getThemeColor(activity));
        // Strikes through the price shown in tvPrice.
        itemBinding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TintUtils.setCompoundDrawablesTint(itemBinding.tvLimit, activity);

        // One listener serves all four views; any id not matched, such as the row itself, opens
        // the goods detail screen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.increase:
                        // The shown number changes before the store is updated. For multiKinds 0
                        // rows, bindBinding reloads it from the cart on rebind.
                        itemBinding.setNumber(itemBinding.getNumber() + 1);
                        increaseGoods(itemBinding, item);
                        break;

                    case R.id.decrease:
                        // Going down from 1 shows 0 before decreaseGoods deletes the cart row.
                        if (itemBinding.getNumber() == 1) {
                            itemBinding.setNumber(0);
                        } else {
                            itemBinding.setNumber(itemBinding.getNumber() - 1);
                        }
                        decreaseGoods(itemBinding, item);
                        break;

                    case R.id.getGoodsSkuList:
                        showSkuDialog(item);
                        break;

                    default:
                        GoodsDetailActivity.start(activity, item.id);
                        break;
                }
            }
        };
        itemBinding.ivIncrease.setOnClickListener(onClickListener);
        itemBinding.ivDecrease.setOnClickListener(onClickListener);
        itemBinding.getGoodsSkuList.setOnClickListener(onClickListener);
        itemBinding.getRoot().setOnClickListener(onClickListener);

        TintUtils.setTintedImage(activity, itemBinding.ivIncrease, R.mipmap.ic_increase);
        TintUtils.setTintedImage(activity, itemBinding.ivDecrease, R.mipmap.ic_decrease);

        if (goodsList != null) {
            // The last row hides its divider line.
            if (pos == (goodsList.size() - 1)) {
                itemBinding.viewLine.setVisibility(View.INVISIBLE);
            } else {
                itemBinding.viewLine.setVisibility(View.VISIBLE);
            }
        }
        // When the "isRest" preference is set, both the sku button and the add/remove controls are
        // hidden.
        if (SharedPrefsHelper.getBoolean("isRest")) {
            itemBinding.getGoodsSkuList.setVisibility(View.GONE);
            itemBinding.layoutAdd.setVisibility(View.GONE);
        } else {
            itemBinding.getGoodsSkuList.setVisibility(item.multiKinds == 1 ? View.VISIBLE : View.GONE);
            itemBinding.layoutAdd.setVisibility(item.multiKinds == 0 ? View.VISIBLE : View.GONE);

        }
    }
}
