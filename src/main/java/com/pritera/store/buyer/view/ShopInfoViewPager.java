package com.pritera.store.buyer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pages of the shop info screen, driven by its TabLayout.
 */
public class ShopInfoViewPager extends ViewPager {

    public ShopInfoViewPager(Context context) {
        super(context);
    }

    public ShopInfoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
