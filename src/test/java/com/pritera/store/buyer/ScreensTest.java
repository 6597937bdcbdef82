package com.pritera.store.buyer;

import static com.pritera.store.buyer.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.store.buyer.databinding.ItemShopBinding;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.SplashActivity;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.ui.me.AboutUsActivity;
import com.pritera.store.buyer.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, the data-bound screens and the loading / error states every loading screen shares. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before public void setUp() {
        Jobs.server();
    }

    @Test public void startOpensShopSelectionWithoutAShopAndTheMainScreenWithOne() {
        UserPrefs.clearShopId();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SelectShopActivity.class.getName(), Jobs.next().getComponent().getClassName());

        UserPrefs.setShopId(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = Jobs.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Jobs.open(MainActivity.class, main);
        for (String tab : new String[] {"首页", "分类", "订单", "我的"}) {
            assertNotNull(tab, find(activity.getWindow().getDecorView(), tab));
        }
    }

    @Test public void bindingsShowTheValuesBoundToThem() {
        AboutUsActivity about = Jobs.open(AboutUsActivity.class, null);
        assertNotNull(find(about.getWindow().getDecorView(), "v1.0"));

        ShopInfo shop = new ShopInfo();
        shop.name = "鲜果园";
        ItemShopBinding item = DataBindingUtil.inflate(LayoutInflater.from(about), R.layout.item_shop, null, false);
        item.setShopInfo(shop);
        item.executePendingBindings();
        about.setContentView(item.getRoot());
        Jobs.settle();
        assertNotNull(find(item.getRoot(), "鲜果园"));
    }

    @Test public void loadingScreenShowsLoadingThenContentAndReloadsFromTheErrorView() {
        Intent detail = new Intent(App.getInstance(), GoodsDetailActivity.class).putExtra("id", 1001);
        GoodsDetailActivity[] offline = new GoodsDetailActivity[1];
        Jobs.offline(() -> offline[0] = Jobs.open(GoodsDetailActivity.class, detail));
        View error = find(offline[0].getWindow().getDecorView(), "加载失败，点击重试");
        assertNotNull(error);

        ((View) error.getParent()).performClick();
        assertNotNull(find(offline[0].getWindow().getDecorView(), "加载中…"));
        Jobs.settle();
        assertNull(find(offline[0].getWindow().getDecorView(), "加载中…"));
        assertFalse(error.isShown());
        assertNotNull(find(offline[0].getWindow().getDecorView(), "商品详情"));
    }
}
