package com.pritera.store.buyer;

import static com.pritera.store.buyer.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvario.recyclerrefresh.RefreshListController;
import com.pritera.store.buyer.databinding.ActivityReportShopBinding;
import com.pritera.store.buyer.databinding.FragmentCommentBinding;
import com.pritera.store.buyer.databinding.FragmentShopsBinding;
import com.pritera.store.buyer.databinding.ItemCommentBinding;
import com.pritera.store.buyer.databinding.ItemFromHomeHeaderBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.ShopComment;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.ui.home.ReportShopActivity;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.ui.home.ShopInfoActivity;
import com.pritera.store.buyer.ui.home.SpecialGoodsActivity;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.SkuDialog;
import com.pritera.store.buyer.view.TextSwitchView;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopHomeJobsTest {

    /** Starts the main screen of the given shop with an empty cart, as the app's start does. */
    static MainActivity openShop(int shopId) {
        Jobs.server();
        UserPrefs.setShopId(shopId);
        LocalDataManager.getInstance().getRealm().executeTransaction(
                realm -> realm.where(ShopCartGoods.class).findAll().deleteAllFromRealm());
        return Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
    }

    static ItemFromHomeHeaderBinding header(MainActivity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.layout_shopInfo));
    }

    /** The views of a list's rows, in order. */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Like Jobs.settle, and lets the half-second delay of replies shown with a loading view pass. */
    static void settleDelayed() {
        Jobs.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Jobs.settle();
    }

    static ShopInfo shop(int id) {
        Jobs.server();
        return StoreApiClient.getStoreService().getShopInfo(id, 0, 0).blockingFirst().result;
    }

    @Test public void homePageShowsTheShopAndItsGoodsAndAddsToTheCart() throws Exception {
        MainActivity main = openShop(1);
        ItemFromHomeHeaderBinding header = header(main);
        assertEquals("鲜果园(人民广场店)", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals("南京西路100号", header.selectShopButton.getText().toString());
        assertEquals(View.VISIBLE, header.fullReductionLayout.getVisibility());
        assertEquals("满30减3，满60减8，满100减15", header.fullReductionText.getText().toString());
        assertEquals(View.GONE, header.discountLayout.getVisibility());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.Rv_Category)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.Rv_Special)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, header.headerImage.getVisibility());
        Thread.sleep(2600);
        Jobs.settle();
        // the notice in 8-character slides (Robolectric's switcher fills its second view with each)
        assertTrue(Arrays.asList("新鲜水果每日到店", "，满30元起享满", "减优惠！").contains(
                ((TextView) header.textSwitch.getChildAt(1)).getText().toString()));

        // hot goods, best-selling first: the banana has a counter, the cherries a "选规格" button
        RecyclerView hot = main.findViewById(R.id.recyclerView);
        assertEquals(1 + 5 + 1, hot.getAdapter().getItemCount());
        View banana = row(hot, 1);
        assertTrue(shows(banana, "海南香蕉 约1kg"));
        assertTrue(shows(banana, "￥4.8"));
        assertTrue(shows(banana, "7折 限2份"));
        assertEquals(View.GONE, banana.findViewById(R.id.getGoodsSkuList).getVisibility());
        banana.findViewById(R.id.increase).performClick();
        Jobs.settle();
        assertEquals(1, LocalDataManager.getInstance().findByProductId(1002).realmGet$amount());
        assertEquals("1", ((TextView) main.findViewById(R.id.shopCartMoney)).getText().toString());
        View cherries = row(hot, 2);
        cherries.findViewById(R.id.getGoodsSkuList).performClick();
        settleDelayed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SkuDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // a banner ad opens its goods; the cart button opens the cart
        ((ViewGroup) header.getRoot().findViewById(R.id.viewPager)).getChildAt(0).performClick();
        Intent detail = Jobs.next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("id", 0));
        main.binding.shopCartLayout.performClick();
        assertEquals(ShopCartActivity.class.getName(), Jobs.next().getComponent().getClassName());

        // a top category switches to the Category tab
        row((RecyclerView) main.findViewById(R.id.Rv_Category), 0).performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());

        // a new notice's rotation stands in for the old one, and leaving the window ends it
        long rotations = rotations();
        header.textSwitch.setResources(new String[] {"甲", "乙"});
        header.textSwitch.setResources(new String[] {"丙", "丁"});
        Thread.sleep(3000);
        assertEquals(rotations, rotations());
        ((ViewGroup) header.textSwitch.getParent()).removeView(header.textSwitch);
        Thread.sleep(3000);
        assertEquals(rotations - 1, rotations());

        // a pull to refresh shows the load-more row loading until the goods come
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(main.findViewById(R.id.swipeRefreshLayout), "mListener").onRefresh();
        View loading = ((ViewGroup) row(hot, hot.getAdapter().getItemCount() - 1)).getChildAt(0);
        assertEquals(View.VISIBLE, loading.getVisibility());
        Jobs.settle();
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    /** The threads that rotate a TextSwitchView's texts now. */
    static long rotations() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith(TextSwitchView.class.getName() + "$")).count();
    }

    @Test public void closedShopShowsItsDialogOnceHidesAddingAndBlocksTheCart() {
        MainActivity main = openShop(3);
        assertTrue(SharedPrefsHelper.getBoolean("isRest"));
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        View row = row((RecyclerView) main.findViewById(R.id.recyclerView), 1);
        assertEquals(View.GONE, row.findViewById(R.id.addProductNumber).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.getGoodsSkuList).getVisibility());

        main.binding.shopCartLayout.performClick();
        assertEquals("店铺打烊了", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Jobs.next());

        closed.findViewById(R.id.goOtherShop).performClick();
        assertEquals(SelectShopActivity.class.getName(), Jobs.next().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test public void specialShowsItsGoodsAndBuyOpensTheDetail() {
        MainActivity main = openShop(2);
        header(main).headerImage.performClick();
        Intent intent = Jobs.next();
        assertEquals(SpecialGoodsActivity.class.getName(), intent.getComponent().getClassName());

        SpecialGoodsActivity special = Jobs.open(SpecialGoodsActivity.class, intent);
        RecyclerView goods = special.findViewById(R.id.recyclerView);
        assertEquals(1 + 2, goods.getAdapter().getItemCount());
        assertTrue(shows(row(goods, 2), "可乐"));
        row(goods, 2).findViewById(R.id.buy).performClick();
        assertEquals(2002, Jobs.next().getIntExtra("id", 0));

        // shop 9 has no specials: the server's empty list leaves the special shown
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        UserPrefs.setShopId(9);
        special = Jobs.open(SpecialGoodsActivity.class, intent);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        assertEquals(1 + 2, ((RecyclerView) special.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test public void shopInfoShowsMapPhotosAndDialsTheShop() {
        MainActivity main = openShop(1);
        header(main).shopInfoLayout.performClick();
        Intent intent = Jobs.next();
        assertEquals(ShopInfoActivity.class.getName(), intent.getComponent().getClassName());
        ShopInfoActivity.newIntent(App.getInstance(), shop(2)); // another shop's page meanwhile: each keeps its shop

        ShopInfoActivity info = Jobs.open(ShopInfoActivity.class, intent);
        Fragment detail = info.getSupportFragmentManager().getFragments().get(0);
        FragmentShopsBinding shops = DataBindingUtil.getBinding(detail.getView());
        assertEquals(31.2304, shops.mapView.getMap().getMapCenter().getLatitude(), 1e-6);
        assertEquals(1, shops.mapView.getMap().getMarkers().size());
        View page = detail.getView();
        assertTrue(shows(page, "店铺类型  水果生鲜"));
        assertTrue(shows(page, "配送时间  08:30-21:30"));
        assertTrue(shows(page, "新鲜水果每日到店，满30元起享满减优惠！"));

        // env photos, then the face photo; the second one opens the viewer there
        assertEquals(3, shops.imgRecyclerView.getAdapter().getItemCount());
        row(shops.imgRecyclerView, 1).findViewById(R.id.shopImg).performClick();
        Intent viewer = Jobs.next();
        assertEquals(ImageViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("EXTRA_KEY_INDEX", 0));
        assertTrue(viewer.getStringArrayListExtra("EXTRA_KEY_URLS").get(1).endsWith("img/env1b.png"));

        // the phone needs CALL_PHONE: once granted, the dialler opens on the shop's number
        ((View) find(page, "联系电话  021-63500001").getParent()).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(12, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = Jobs.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-63500001", dial.getDataString());

        // location granted on the page's request: a page left before the fix stays put; a later one moves to the fix
        ActivityController<ShopInfoActivity> left = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup();
        String[] asked = shadowOf(left.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(App.getInstance()).grantPermissions(asked);
        left.get().getSupportFragmentManager().getFragments().get(0).onRequestPermissionsResult(11, asked, new int[asked.length]);
        TencentMap leftMap = map(left.get());
        left.pause().stop().destroy();
        Jobs.settle();
        assertEquals(31.2304, leftMap.getMapCenter().getLatitude(), 1e-6);
        assertEquals(31.2318, map(Jobs.open(ShopInfoActivity.class, intent)).getMapCenter().getLatitude(), 1e-6);
    }

    static TencentMap map(ShopInfoActivity info) {
        return ((MapView) info.findViewById(R.id.mapview)).getMap();
    }

    @Test public void shopCommentsShowTheCountsAndFilterByKind() {
        UserPrefs.setShopId(1);
        ShopInfoActivity info = Jobs.open(ShopInfoActivity.class, ShopInfoActivity.newIntent(App.getInstance(), shop(1)));
        info.contentBinding.viewPager.setCurrentItem(1);
        Jobs.settle();
        Fragment comments = info.getSupportFragmentManager().getFragments().get(1);
        FragmentCommentBinding binding = DataBindingUtil.getBinding(comments.getView());
        assertEquals("全部（2）", binding.allRadioButton.getText().toString());
        RecyclerView list = binding.commentsRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        // newest first, with the shop's reply and the labels of the goods commented on
        assertTrue(shows(row(list, 0), "匿名用户"));
        assertTrue(shows(row(list, 1), "商家回复:感谢您的支持！"));
        assertTrue(shows(row(list, 1), "智利车厘子,"));
        assertEquals(3.5f, (float) ReflectionHelpers.getField(binding.starView, "score"), 0.01f);
        find(row(list, 1), "智利车厘子,").performClick();
        assertEquals(1001, Jobs.next().getIntExtra("id", 0));

        binding.goodRadioButton.performClick();
        Jobs.settle();
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertTrue(shows(row(list, 0), "车厘子很甜，个头大，配送也快。"));

        // that row, bound next to a comment on no goods, shows no pictures
        ShopComment plain = new ShopComment();
        plain.commentText = "还不错";
        ((RefreshListController) ReflectionHelpers.getField(comments, "commentList")).setData(Arrays.asList(plain));
        Jobs.settle();
        assertNull(((ItemCommentBinding) DataBindingUtil.getBinding(row(list, 0))).rvPictures.getAdapter());
    }

    @Test public void reportNeedsTextThenSendsTypeTextAndPicture() throws Exception {
        Jobs.signIn("13800000000");
        Intent intent = new Intent(App.getInstance(), ReportShopActivity.class).putExtra("EXTRA_KEY_OBJECT", shop(1));
        ReportShopActivity report = Jobs.open(ReportShopActivity.class, intent);
        ActivityReportShopBinding form = DataBindingUtil.findBinding(report.findViewById(R.id.et_content));

        ((View) form.tvRepType.getParent()).performClick();
        Jobs.settle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(types, 2).performClick();
        Jobs.settle();
        assertEquals("服务态度差", form.tvRepType.getText().toString());

        form.btnConfirm.performClick();
        assertEquals("请填写补充信息！", ShadowToast.getTextOfLatestToast());

        File folder = Files.createTempDirectory("pictures").toFile();
        for (int i = 0; i < 6; i++) Files.write(new File(folder, "shop" + i + ".png").toPath(), new byte[]{1, 2, 3});
        System.setProperty("picture.folder", folder.getPath());
        RecyclerView pictures = form.recyclerView;
        row(pictures, 0).findViewById(R.id.image_shop).performClick();
        String[] asked = shadowOf(report).getLastRequestedPermission().requestedPermissions;
        shadowOf(App.getInstance()).grantPermissions(asked);
        report.onRequestPermissionsResult(10, asked, new int[asked.length]);
        settleDelayed();
        assertEquals("five pictures a pick, then the add cell", 5 + 1, pictures.getAdapter().getItemCount());

        form.etContent.setText("价格与标价不符");
        form.btnConfirm.performClick();
        Jobs.settle();
        assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        System.clearProperty("picture.folder");
    }
}
