/*
 * Hosts the four-tab main screen. A ViewPager of home, category, order and profile fragments is
 * kept in step with a row of CheckedTextView tabs, and a floating cart button shows the total item
 * count. The badge follows the local cart through a Realm change listener added in onCreate and
 * removed in onDestroy, and it is refreshed again on each resume. The cart popup edits quantities
 * straight in LocalDataManager and recalculates the checked-goods total after each edit. Closing
 * the popup refreshes the category fragment. Back exits only on a second press within two seconds.
 */
package com.pritera.store.buyer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.pritera.store.buyer.App;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.adapter.FragmentListPagerAdapter;
import com.pritera.store.buyer.databinding.ContentMainBinding;
import com.pritera.store.buyer.databinding.DialogShopCartBinding;
import com.pritera.store.buyer.databinding.ItemShopCartPopBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.category.CategoryFragment;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.ui.home.HomeFragment;
import com.pritera.store.buyer.ui.me.MeFragment;
import com.pritera.store.buyer.ui.order.OrderFragment;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.ScreenUtil;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.ToastUtil;
import com.pritera.store.buyer.util.TintUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.FixedDurationScroller;
import com.garvario.recyclerrefresh.SimpleListController;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends LoadingActivity {

  /**
   * Static, so the two-second double-press window is shared by every instance. Only the timer in
   * handleBackPress clears it.
   */
  private static Boolean backPressed = false;
  private HomeFragment homeFragment;
  /**
   * Index order matches tabViews and the pager pages: 0 home, 1 category, 2 order, 3 profile. Code
   * below casts fragments.get(1) to CategoryFragment.
   */
  private ArrayList<LoadingFragment> fragments = new ArrayList<>();
  private ArrayList<CheckedTextView> tabViews = new ArrayList<>();
  /**
   * A new controller is built on each showCartDialog call. The order button reads the list it
   * holds when clicked.
   */
  private SimpleListController goodsPopup;
  /**
   * Stays null if the reflective swap in initViews fails, which is why callers check it before
   * changing the duration.
   */
  private FixedDurationScroller scroller;
  private ShopInfo shopInfo;
  public ContentMainBinding binding;
  private RealmResults<ShopCartGoods> cartResults;
  private RealmChangeListener cartChangeListener;

  public static Intent newIntent(Context context, ShopInfo shopInfo) {
    Intent intent = new Intent(context, MainActivity.class);
    // With a shop, its id and business type are saved. ThemedActivity picks its theme from
    // UserPrefs.getIndex, and SplashActivity reads the shop id on the next launch.
    if (shopInfo != null) {
      intent.putExtra("shopInfo", shopInfo);
      UserPrefs.setShopId(shopInfo.id);
      UserPrefs.setIndex(shopInfo.businessType);
    }
    // Together these flags clear the existing task, so MainActivity becomes its root.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    Log.e("===", "intent=" + intent);
    return intent;
  }

  private void subscribeCart() {
    // The query result is kept in a field so the same listener can be detached in onDestroy. The
    // listener ignores the results it is passed and recounts from getAllCartGoods.
    cartResults = LocalDataManager.getInstance().getRealm().where(ShopCartGoods.class).findAllAsync();
    cartChangeListener = new RealmChangeListener() {
      @Override
      public void onChange(Object o) {
        refreshCartBadge();
      }
    };
    cartResults.addChangeListener(cartChangeListener);
  }

  private void initViews() {

    TintUtils.setBackgroundTinted(binding.shopCartMoneyText, this);//购物车数量
    TintUtils.setBackgroundTinted(binding.shopCartButton, this);//购物车背景
    TintUtils.setImageTint(binding.shopCartButton, this);//购物车图标

    binding.shopCartLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A closed shop shows a toast and blocks the cart. Missing shop info blocks it silently.
        if (homeFragment != null) {
          shopInfo = homeFragment.getShopInfo();
          if (shopInfo != null && shopInfo.isRest) {
            Toast.makeText(MainActivity.this, "店铺打烊了", Toast.LENGTH_SHORT).show();
            return;
          } else {
            if (shopInfo == null) return;
          }

        }
        //首页进入购物车界面
        if (binding.viewPager.getCurrentItem() == 0) {
          navigateTo(ShopCartActivity.class);
        }
        //分类界面弹出购物车
        if (binding.viewPager.getCurrentItem() == 1) {
          showCartDialog();
        }
      }
    });

    binding.shopCartMoneyText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showCartDialog();
      }
    });

    tabViews.add(binding.tab0);
    tabViews.add(binding.tab1);
    tabViews.add(binding.tab2);
    tabViews.add(binding.tab3);

    homeFragment = new HomeFragment();
    fragments.add(homeFragment);
    fragments.add(new CategoryFragment());
    fragments.add(new OrderFragment());
    fragments.add(new MeFragment());


    try {
      // Replaces ViewPager's private mScroller with a FixedDurationScroller. If this fails, the
      // pager keeps its own scroller and the scroller field stays null.
      Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
      scrollerField.setAccessible(true);
      scroller = new FixedDurationScroller(binding.viewPager.getContext(),
          new DecelerateInterpolator());
      scrollerField.set(binding.viewPager, scroller);
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e) {
      e.printStackTrace();
    }

    binding.viewPager.setAdapter(new FragmentListPagerAdapter(fragments, getSupportFragmentManager()));

    // Highlights the first tab to match the pager's starting page.
    selectTab(0);

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override public void onPageSelected(int position) {
        selectTab(position);
        //  只有 首页fragment 和商品分类fragment 才有购物车数量
        binding.shopCartLayout.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);
      }

      @Override public void onPageScrollStateChanged(int state) {}
    });

    for (int i = 0; i < tabViews.size(); i++) {
      final CheckedTextView tab = tabViews.get(i);
      // The tag holds the tab's index, which is also its pager page.
      tab.setTag(i);
      tab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int index = (Integer) tab.getTag();
          selectTab(index);
          if (scroller != null) {
            // A 1 ms duration makes tab taps jump almost at once. 300 ms is restored afterwards
            // for swipes.
            scroller.setDuration(1);
          }
          binding.viewPager.setCurrentItem(index);
          if (scroller != null) {
            scroller.setDuration(300);
          }
        }
      });
    }

  }

  private void refreshCartBadge() {
    List<ShopCartGoods> list = LocalDataManager.getInstance().getAllCartGoods();
    // The badge shows the sum of amounts, not the number of rows. Amounts 2 and 3 show "5". An
    // empty cart hides the badge.
    if (list.size() > 0) {
      binding.shopCartMoneyText.setVisibility(View.VISIBLE);
      int count = 0;
      for (ShopCartGoods g : list) {
        count += g.realmGet$amount();
      }
      binding.shopCartMoneyText.setText(count + "");
    } else {

      binding.shopCartMoneyText.setVisibility(View.GONE);
    }
  }

  /**
   * 点击返回键，如果不是快速连续点击， toast提示退出软件，如果是快速连续点击，退出软件。
   */
  private void handleBackPress() {
    // The flag is cleared by a new Timer on each first press, 2000 ms later; the Timer then ends.
    if (backPressed) {
      App.getInstance().exitApp();
    } else {
      backPressed = true;
      ToastUtil.showToast(getString(R.string.click_back_again) + getString(R.string.app_name));
      Timer timer = new Timer();
      TimerTask task = new TimerTask() {
        @Override public void run() {
          backPressed = false;
          timer.cancel();
        }
      };
      timer.schedule(task, 2000);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is always consumed here, so LoadingActivity's close-dialog-on-back is not reached on
    // this screen. Other keys return false without calling super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPress();
      return true;
    }
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate sets the theme in ThemedActivity, which must happen before the layout below
    // is inflated.
    super.onCreate(savedInstanceState);
    com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
    binding = DataBindingUtil.setContentView(this, R.layout.content_main);
    // Null when the screen is started with null shop info, for example from SplashActivity.
    shopInfo = (ShopInfo) getIntent().getSerializableExtra("shopInfo");

    if (shopInfo != null) {
      // Saves the shop's closed flag, or false when there is no shop info.
      SharedPrefsHelper.putBoolean("isRest", shopInfo.isRest);
    } else {
      SharedPrefsHelper.putBoolean("isRest", false);
    }
    // initViews runs first because subscribeCart's listener updates binding views.
    initViews();
    subscribeCart();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.e("===", "main onDestroy");
    // Detaches the listener added in subscribeCart. cartResults is set in onCreate, so it is
    // non-null here.
    cartResults.removeChangeListener(cartChangeListener);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Returning from another screen may have changed the cart, so the category page and the badge
    // are reloaded.
    if (binding.viewPager.getCurrentItem() == 1) {
      ((CategoryFragment) fragments.get(1)).refreshGoods();
    }
    refreshCartBadge();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // An intent whose notify_type extra equals "notify_type" opens on the order page, index 2.
    String notifyType = getIntent().getStringExtra("notify_type");
    if (notifyType != null && notifyType.equals("notify_type")) {
      binding.viewPager.setCurrentItem(2);
    }
  }

  /**
   * Only the tab at position gets the theme color and tinted icons. Every other tab is reset to
   * its black icon and color_333333. A position outside 0..3 leaves all tabs unchecked.
   */
  public void selectTab(int position) {
    for (int i = 0; i < tabViews.size(); i++) {
      final CheckedTextView tab = tabViews.get(i);
      if (i == position) {
        tab.setChecked(true);
        tab.setTextColor(TintUtils.getThemeColor(this));
        TintUtils.setCompoundDrawablesTint(tab, this);
      } else {
        switch (i) {
          case 0:
            TintUtils.setDrawableFromResource(this, tab, R.drawable.bottom_home_black);
            break;
          case 1:
            TintUtils.setDrawableFromResource(this, tab, R.drawable.bottom_classify_black);
            break;
          case 2:
            TintUtils.setDrawableFromResource(this, tab, R.drawable.bottom_order_black);
            break;
          case 3:
            TintUtils.setDrawableFromResource(this, tab, R.drawable.bottom_mine_black);
            break;
        }

        tab.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_333333));
        tab.setChecked(false);
      }
    }
  }

  public void updateCartSummary(DialogShopCartBinding dialogBinding) {
    // Only goods whose checked flag is set count toward the total and enable the order button.
    List<ShopCartGoods> list = LocalDataManager.getInstance().getAllCartGoods();

    List<ShopCartGoods> checkedGoods = new ArrayList<>();
    for (ShopCartGoods g : list) {
      if (g.realmGet$checked()) {
        checkedGoods.add(g);
      }
    }
    if (checkedGoods.size() > 0) {
      dialogBinding.orderAddButton.setEnabled(true);
    } else {
      dialogBinding.orderAddButton.setEnabled(false);
    }
    // ShopCartActivity.calcTotalPrice computes the total, which is shown after the rmb prefix
    // string.
    String total = ShopCartActivity.calcTotalPrice(checkedGoods);
    dialogBinding.totalPriceText.setText(getString(R.string.rmb) + total);
  }

  public void showCartDialog() {

    // An empty cart shows a toast instead of the popup.
    if (LocalDataManager.getInstance().getAllCartGoods().size() == 0) {
      ToastUtil.showToast("购物车为空");
    } else {
      final DialogShopCartBinding dialogBinding =
          DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_shop_cart, null, false);

      final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
      dialog.setContentView(dialogBinding.getRoot());
      dialog.setCancelable(true);
      // The popup size follows the screen. On a 1080 x 1920 screen it is 864 x 1056.
      int width = (int) (0.80 * ScreenUtil.getScreenWidth(this));
      int height = (int) (0.55 * ScreenUtil.getScreenHeight(this));

      dialog.getWindow().setLayout(width, height);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.show();
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        // Quantities may have changed in the popup, so the category page reloads its goods on
        // close.
        @Override public void onDismiss(DialogInterface dialog) {
          ((CategoryFragment) fragments.get(1)).refreshGoods();
        }
      });

      // goodsPopup is assigned further down. This listener reads it only at click time, after it
      // has been built.
      dialogBinding.orderAddButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The cast needs getDataList to return an ArrayList. An empty list leaves the dialog
          // open.
          List goodsList = goodsPopup.getDataList();
          if (goodsList.size() > 0) {
            Intent intent = new Intent(MainActivity.this, SubmitOrderActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", (ArrayList<ShopCartGoods>) goodsList);
            startActivity(intent);

            dialog.dismiss();
          }
        }
      });

      // A null first argument is passed to create, and rows are inflated without a parent.
      goodsPopup = SimpleListController.<ShopCartGoods>create(null,
          new ItemBinder<ShopCartGoods>() {

            @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
              return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_shop_cart_pop, null, false);
            }

            @Override public void bindBinding(final ShopCartGoods item, ViewDataBinding itemBinding, int position) {
              final ItemShopCartPopBinding popBinding = (ItemShopCartPopBinding) itemBinding;

              // The count shown comes from the stored cart record, not from the item itself, and
              // is 0 if no record is found.
              ShopCartGoods shopCartGoods = LocalDataManager.getInstance().findCartGoods(item);
              Integer count = 0;
              if (shopCartGoods != null) {
                count = shopCartGoods.realmGet$amount();
              }
              popBinding.setCount(count);
              popBinding.setGoods(item);
              // Copies the shown count back into the item so the list passed to
              // SubmitOrderActivity carries it.
              item.realmSet$amount(popBinding.getCount());

              // For discounted goods, units over limitNum are at full price. With limitNum "2" and
              // count 5, the label reports 3.
              if (item.realmGet$discountFlag()) {
                if (count > Integer.parseInt(item.realmGet$limitNum())) {

                  popBinding.amountDiscount.setVisibility(View.VISIBLE);
                  popBinding.amountDiscount.setText("包含" + (count - Integer.parseInt(item.realmGet$limitNum())) + "份原价商品");
                } else {
                  popBinding.amountDiscount.setVisibility(View.GONE);
                }
              } else {
                popBinding.amountDiscount.setVisibility(View.GONE);
              }

              // Each attribute is followed by a full-width comma and the whole list is wrapped in
              // parentheses. {"red","L"} gives "(red，L，)".
              String[] attrValues = item.getAttrValues();
              if (attrValues != null) {
                StringBuilder attrs = new StringBuilder();
                for (int i = 0; i < attrValues.length; i++) {
                  attrs.append(attrValues[i] + "，");
                }
                popBinding.attrValues.setText("(" + attrs.toString() + ")");

                String goodsName = item.realmGet$goodsName();
                // Names over four characters keep the first two and last three with "*" between
                // them, so "ABCDEFG" becomes "AB*EFG". This applies only when attributes exist.
                if (goodsName.length() > 4) {
                  goodsName = item.realmGet$goodsName().substring(0, 2)
                      + "*"
                      + item.realmGet$goodsName().substring(
                      item.realmGet$goodsName().length() - 3, item.realmGet$goodsName().length());
                }

                popBinding.goodsName.setText(goodsName);
              } else {
                popBinding.goodsName.setText(item.realmGet$goodsName());
              }

              // One listener serves both buttons, told apart by view id. Each click updates the
              // stored cart, the summary and the discount label.
              View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                  switch (v.getId()) {

                    case R.id.increase:
                      popBinding.setCount(popBinding.getCount() + 1);
                      LocalDataManager.getInstance().increaseAmount(item);
                      updateCartSummary(dialogBinding);
                      if (item.realmGet$discountFlag()) {
                        if (popBinding.getCount() > Integer.parseInt(item.realmGet$limitNum())) {

                          popBinding.amountDiscount.setVisibility(View.VISIBLE);
                          popBinding.amountDiscount.setText("包含" + (popBinding.getCount() - Integer
                              .parseInt(item.realmGet$limitNum())) + "份原价商品");
                        } else {
                          popBinding.amountDiscount.setVisibility(View.GONE);
                        }
                      }

                      break;

                    case R.id.decrease:
                      // The shown count stops at 0 when decreasing from 1.
                      if (popBinding.getCount() == 1) {
                        popBinding.setCount(0);
                      } else {
                        popBinding.setCount(popBinding.getCount() - 1);
                      }

                      ShopCartGoods cartGoods = LocalDataManager.getInstance().findCartGoods(item);
                      if (cartGoods != null) {
                        // A stored amount that would drop to 0 or below removes the record and its
                        // row. Otherwise the stored amount goes down by one.
                        if (cartGoods.realmGet$amount() - 1 <= 0) {
                          LocalDataManager.getInstance().removeCartGoods(cartGoods);
                          goodsPopup.removeItem(item);
                        } else {
                          LocalDataManager.getInstance().decreaseCartAmount(item);
                        }

                        updateCartSummary(dialogBinding);
                        if (item.realmGet$discountFlag()) {
                          if (popBinding.getCount() > Integer.parseInt(item.realmGet$limitNum())) {

                            popBinding.amountDiscount.setVisibility(View.VISIBLE);
                            popBinding.amountDiscount.setText("包含" + (popBinding.getCount() - Integer
                                .parseInt(item.realmGet$limitNum())) + "份原价商品");
                          } else {
                            popBinding.amountDiscount.setVisibility(View.GONE);
                          }
                        }
                      }
                      break;
                  }
                  // Keeps the item's amount equal to the shown count after either button.
                  item.realmSet$amount(popBinding.getCount());
                }
              };
              popBinding.increase.setOnClickListener(onClickListener);
              popBinding.decrease.setOnClickListener(onClickListener);

              TintUtils.setTintedImage(MainActivity.this, popBinding.increase,
                  R.mipmap.ic_increase);
              TintUtils.setTintedImage(MainActivity.this, popBinding.decrease,
                  R.mipmap.ic_decrease);
            }
          })
          .attachVertical(dialogBinding.recyclerView)
          .build();

      List<ShopCartGoods> list = LocalDataManager.getInstance().getAllCartGoods();
      // Loads every cart row, checked or not, into the popup.
      goodsPopup.setData(list);

      // Sets the order button state and total before any edit.
      updateCartSummary(dialogBinding);
    }
  }
}
