/*
 * Shows one shop. The ShopInfo from the Intent is bound to the layout, its promotions are sorted
 * into three binding slots by type, and a two-page ViewPager is linked to the TabLayout. Tab
 * titles and fragments live in two lists that the pager adapter reads by the same index. Once the
 * tabs exist, each tab's width and margins are reset through reflection. createContentView fixes
 * the order: inflate, read the extra, bind promotions, then build the tabs.
 */
package com.pritera.store.buyer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentShopInfoBinding;
import com.pritera.store.buyer.model.Promotion;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.BaseTitleActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shop page with a "商家" tab and a "评论" tab. The shop comes from the Intent built by newIntent.
 */
public class ShopInfoActivity extends BaseTitleActivity {


    public  ContentShopInfoBinding contentBinding;
    /**
     * Read from the Intent in createContentView, so a screen the system recreates keeps its shop.
     */
    private ShopInfo shopInfo;
    /**
     * tabTitles and tabFragments are index-aligned, so entry i of each is tab i. setupTabs appends
     * to both, so it must run only once per screen or the tabs would repeat.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    public static Intent newIntent(Context context, ShopInfo shopInfo) {
        return new Intent(context, ShopInfoActivity.class).putExtra("shopInfo", shopInfo);
    }

    /**
     * Walks promotionList in order. Types 1, 2 and 3 fill the promotion, discountPromotion and
     * fullPromotion variables; other types are skipped. A later promotion of the same type
     * overwrites an earlier one: types [1, 3, 1] leave promotion as the third item and
     * fullPromotion as the second. A null or empty list binds nothing. shopInfo must already be
     * read.
     */
    private void bindPromotions() {

        List<Promotion> promotions = shopInfo.promotionList;
        if (promotions != null && promotions.size() > 0) {
            for (int i = 0; i < promotions.size(); i++) {
                Promotion promotion = promotions.get(i);
                switch (promotion.type) {
                    case 1:
                        contentBinding.setPromotion(promotion);
                        break;
                    case 2:
                        contentBinding.setDiscountPromotion(promotion);
                        break;
                    case 3:
                        contentBinding.setFullPromotion(promotion);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private void setupTabs() {
        contentBinding.setShopInfo(shopInfo);
        tabTitles.add("商家");
        tabTitles.add("评论");
        tabFragments.add(new ShopDetailFragment());
        tabFragments.add(new ShopCommentFragment());


        contentBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Posted to the view's queue so it runs after setupWithViewPager below has created the tab
        // views that it resizes.
        contentBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorPadding(contentBinding.tabLayout, 40, 40);
            }
        });

        contentBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from the adapter's getPageTitle, so tabTitles must be filled before this
        // call.
        contentBinding.tabLayout.setupWithViewPager(contentBinding.viewPager);
        contentBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public String getTitleText() {
        return "店铺信息";
    }

    /**
     * Reads TabLayout's private "slidingTabIndicator" field (the tab strip) by reflection, so it depends on the support
     * library keeping that field name. leftDip and rightDip are the left and right margins in dp.
     */
    public void setTabIndicatorPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStripField = null;
        try {
            tabStripField = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStripField.setAccessible(true);
        LinearLayout tabStrip = null;
        try {
            tabStrip = (LinearLayout) tabStripField.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to px with the system display density: 40 dp at density 2.0 gives 80 px, and
        // the int cast drops any fraction.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {

            View tabView = tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);

            // Each tab gets fresh LayoutParams with width 60 px and weight 1. In the strip it
            // therefore takes 60 px plus an equal share of the leftover width, with the given
            // margins on both sides, after its own padding is cleared.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f);

            params.width = 60;
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;

            tabView.setLayoutParams(params);

            tabView.invalidate();

        }
    }

    @Override
    public View createContentView() {

        // Makes the status bar translucent with dark icons before the content is built.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);


        // Must be inflated before bindPromotions and setupTabs, because both write to contentBinding.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.content_shop_info, null, false);

        // Must come before bindPromotions and setupTabs, which both read shopInfo.
        shopInfo = (ShopInfo) getIntent().getSerializableExtra("shopInfo");
        bindPromotions();
        setupTabs();
        return contentBinding.getRoot();
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }


    /**
     * Serves the prebuilt fragments from tabFragments. getCount and getPageTitle read the two
     * lists by the same position, so the lists must stay the same length.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

    }
}
