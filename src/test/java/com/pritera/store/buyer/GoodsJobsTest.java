/*
 * Drives the buyer app's goods screens through Robolectric: the category tab, goods search with
 * its saved keywords, goods detail with its SKU dialog, a closed shop, and the goods comment list.
 * Each test opens screens, clicks views and settles the main looper so server replies reach the
 * screen. It then checks the views, the started intents and the cart lines in LocalDataManager.
 * The local store and prefs outlive each test, so tests set the shop id and clear the search
 * history they depend on.
 */
package com.pritera.store.buyer;

import static com.pritera.store.buyer.Jobs.find;
import static com.pritera.store.buyer.ShopHomeJobsTest.openShop;
import static com.pritera.store.buyer.ShopHomeJobsTest.row;
import static com.pritera.store.buyer.ShopHomeJobsTest.settleDelayed;
import static com.pritera.store.buyer.ShopHomeJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pritera.store.buyer.databinding.ContentGoodsDetailBinding;
import com.pritera.store.buyer.databinding.ContentSearchGoodsBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.GoodsDetail;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.category.GoodsCommentActivity;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.ui.category.SearchGoodsActivity;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.SkuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A 2000dp tall screen lets the lists lay out enough rows for row(...) and find(...) to reach the
 * ones these tests check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsJobsTest {

    static GoodsDetailActivity openGoods(int id) {
        // Jobs.open runs setup and then settles, so replies to requests made while the screen
        // starts have arrived by the time it returns.
        return Jobs.open(GoodsDetailActivity.class, new Intent(App.getInstance(), GoodsDetailActivity.class).putExtra("id", id));
    }

    /** The SKU dialog that "buy now" opens on the detail of a shop's goods. */
    static SkuDialog skuDialog(int shopId, int goodsId) {
        // Stored before the detail screen is built inside openGoods; callers below switch between
        // shop 2 and shop 1 this way.
        UserPrefs.setShopId(shopId);
        ContentGoodsDetailBinding binding = DataBindingUtil.findBinding(openGoods(goodsId).findViewById(R.id.goodsName));
        binding.skuButton.performClick();
        settleDelayed();
        // The newest dialog is taken as the SKU dialog; if something else opened last, the cast
        // fails the test.
        return (SkuDialog) ShadowDialog.getLatestDialog();
    }

    @Test public void categoriesShowTheTreeAndGoodsAndChangeTheCart() {
        MainActivity main = openShop(1);
        main.binding.tab1.performClick();
        Jobs.settle();
        View tab = main.findViewById(R.id.expandableListView);
        RecyclerView goods = main.findViewById(R.id.recycler_product);
        // first parent and its first child are selected: the imported fruit
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(shows(row(goods, 0), "智利车厘子"));
        // Each goods row has its own SKU button that opens a SkuDialog; dismissing it keeps later
        // getLatestDialog checks from seeing it.
        row(goods, 0).findViewById(R.id.getGoodsSkuList).performClick();
        settleDelayed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SkuDialog);
        ShadowDialog.getLatestDialog().dismiss();
        ((View) find(tab, "水果").getParent().getParent()).performClick();
        Jobs.settle();
        ((View) find(tab, "国产水果").getParent()).performClick();
        Jobs.settle();
        // Picking the child category reloads the goods list, which now holds two goods with the
        // banana first.
        assertEquals(2, goods.getAdapter().getItemCount());
        View banana = row(goods, 0);
        assertTrue(shows(banana, "海南香蕉 约1kg"));
        // Three taps trace the amount 0 → 1 → 2 → 1, so the cart line for goods 1002 ends with
        // amount 1.
        banana.findViewById(R.id.increase).performClick();
        banana.findViewById(R.id.increase).performClick();
        banana.findViewById(R.id.decrease).performClick();
        Jobs.settle();
        assertEquals(1, LocalDataManager.getInstance().findByProductId(1002).realmGet$amount());
        banana.performClick();
        assertEquals(1002, Jobs.next().getIntExtra("id", 0));

        // the cart button on this tab opens the popup with the line
        main.binding.shopCartLayout.performClick();
        // The cart popup is a dialog, so its content is searched through the dialog window's decor
        // view.
        Jobs.settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海南香蕉 约1kg"));
        ShadowDialog.getLatestDialog().dismiss();
        Jobs.settle();
        // Looked up again rather than reusing the old view, since the list may have rebound its
        // rows meanwhile.
        banana = row(goods, 0);
        banana.findViewById(R.id.decrease).performClick();
        // Decreasing from 1 deletes the cart line, so the lookup returns null rather than a line
        // with amount 0.
        assertNull(LocalDataManager.getInstance().findByProductId(1002));

        // a category tapped on the home tab arrives selected with its first child
        main.binding.tab0.performClick();
        settleDelayed();
        // Tapping the first home-tab category moves the pager to page 1, the category tab, with
        // that category selected.
        row((RecyclerView) main.findViewById(R.id.Rv_Category), 0).performClick();
        Jobs.settle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(shows(row(goods, 0), "智利车厘子"));
    }

    @Test public void searchSavesTheKeywordNewestFirstAndShowsTheResults() {
        Jobs.server();
        UserPrefs.setShopId(1);
        // Search history lives in the local store across tests, so it is emptied first for the
        // newest-first checks.
        LocalDataManager.getInstance().clearSearchHistory();
        SearchGoodsActivity search = Jobs.open(SearchGoodsActivity.class, SearchGoodsActivity.createIntent(App.getInstance()));
        ContentSearchGoodsBinding binding = DataBindingUtil.findBinding(search.findViewById(R.id.keyWordEdt));
        RecyclerView hot = binding.layoutSearchHistory.recyclerViewHot;
        assertEquals(4, hot.getAdapter().getItemCount());
        row(hot, 1).findViewById(R.id.text).performClick();
        assertEquals("香蕉", binding.keyWordEdit.getText().toString());
        binding.searchButton.performClick();
        Jobs.settle();
        // The result adapter holds one row beyond the goods, so its count minus 1 is the number of
        // matches, here 1.
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount() - 1);
        assertTrue(shows(row(binding.recyclerView, 0), "海南香蕉 约1kg"));

        binding.keyWordEdit.setText("苹果");
        binding.searchButton.performClick();
        Jobs.settle();
        assertTrue(shows(row(binding.recyclerView, 0), "红富士苹果 4个装"));
        assertEquals("苹果", LocalDataManager.getInstance().getSearchHistory().get(0).realmGet$keyWord());

        // the history shows newest first; a history row fills the box; the footer clears it
        search = Jobs.open(SearchGoodsActivity.class, SearchGoodsActivity.createIntent(App.getInstance()));
        binding = DataBindingUtil.findBinding(search.findViewById(R.id.keyWordEdt));
        RecyclerView history = binding.layoutSearchHistory.recyclerView;
        assertTrue(shows(row(history, 0), "苹果"));
        assertTrue(shows(row(history, 1), "香蕉"));
        row(history, 1).performClick();
        assertEquals("香蕉", binding.keyWordEdit.getText().toString());
        ((View) find(history, "清除搜索历史").getParent()).performClick();
        // The clear row empties the stored history, not only the list on screen.
        assertEquals(0, LocalDataManager.getInstance().getSearchHistory().size());
    }

    @Test public void searchWithoutKeywordAsksForOneAndNoMatchShowsTheEmptyView() {
        Jobs.server();
        UserPrefs.setShopId(1);
        SearchGoodsActivity search = Jobs.open(SearchGoodsActivity.class, SearchGoodsActivity.createIntent(App.getInstance()));
        // With an empty box the search button only toasts its hint text instead of searching.
        search.findViewById(R.id.search).performClick();
        assertEquals("搜索商品", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.keyWordEdt)).setText("榴莲");
        // With the server stopped the request fails; what matters is the screen's state after that
        // failure.
        Jobs.offline(() -> {
            search.findViewById(R.id.search).performClick();
            Jobs.settle();
        });
        assertFalse("search spinner", ((SwipeRefreshLayout) search.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // Back online, the same keyword matches no goods and the empty view text shows.
        search.findViewById(R.id.search).performClick();
        Jobs.settle();
        assertTrue(shows(search.getWindow().getDecorView(), "暂无商品"));
    }

    @Test public void goodsDetailShowsTheGoodsAndAddsItOrItsSkuToTheCart() {
        openShop(1);
        GoodsDetailActivity detail = openGoods(1002);
        ContentGoodsDetailBinding binding = DataBindingUtil.findBinding(detail.findViewById(R.id.goodsName));
        // Name, monthly sales, price, original price and comment count all come from the server's
        // data for goods 1002.
        assertEquals("海南香蕉 约1kg", binding.goodsName.getText().toString());
        assertEquals("月售 510", binding.goodsSalesNum.getText().toString());
        assertEquals("￥4.8", binding.price.getText().toString());
        assertTrue(binding.originalPrice.getText().toString().contains("6.8"));
        assertEquals("用户评价（1）", binding.userComment.getText().toString());

        // Add puts one in and the increase button a second, so the amount, the stored line and the
        // cart bar all read 2.
        binding.addToCartButton.performClick();
        binding.increaseImage.performClick();
        Jobs.settle();
        assertEquals("2", binding.totalAmount.getText().toString());
        assertEquals(2, LocalDataManager.getInstance().findByProductId(1002).realmGet$amount());
        assertEquals("2", binding.shopCartMoney.getText().toString());
        binding.checkoutButton.performClick();
        // Checkout starts the order screen with the cart lines as a serialized list; its first
        // line is goods 1002.
        Intent submit = Jobs.next();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(1002, (int) ((ArrayList<ShopCartGoods>) submit.getSerializableExtra("EXTRA_KEY_OBJECT")).get(0).realmGet$productId());

        // SKU goods: once every group is picked, the matching SKU's price shows; no stock hides adding
        SkuDialog sku = skuDialog(2, 2002);
        View dialog = sku.getWindow().getDecorView();
        // Two of the three attribute groups are picked, so no SKU is chosen yet and the add button
        // stays hidden.
        find(dialog, "无糖").performClick();
        find(dialog, "330ml").performClick();
        assertEquals(View.GONE, sku.findViewById(R.id.addToShopCar).getVisibility());
        find(dialog, "原味").performClick();
        assertTrue(((android.widget.TextView) sku.findViewById(R.id.price)).getText().toString().contains("3"));
        sku.findViewById(R.id.addToShopCar).performClick();
        sku.findViewById(R.id.increase).performClick();
        assertEquals(2, LocalDataManager.getInstance().findBySkuId(20021).realmGet$amount());
        // This combination matches no SKU: the add button is disabled and tapping it leaves no
        // line for SKU 20022.
        find(dialog, "500ml").performClick();
        find(dialog, "无糖").performClick();
        assertFalse("no SKU is 无糖 500ml", sku.findViewById(R.id.addToShopCar).isEnabled());
        sku.findViewById(R.id.addToShopCar).performClick();
        assertNull(LocalDataManager.getInstance().findBySkuId(20022));

        // Goods 1001's 1kg SKU is discounted; its cart line keeps the discount price 99, compared
        // with a 0.001 tolerance.
        sku = skuDialog(1, 1001);
        find(sku.getWindow().getDecorView(), "1kg").performClick();
        sku.findViewById(R.id.addToShopCar).performClick();
        assertEquals("a discounted SKU goes in at its discount", 99, LocalDataManager.getInstance().findBySkuId(10012).realmGet$discountPrice(), 0.001);

        // Goods 2003 has an empty detail, yet the screen still loads and shows a comment count of
        // 0.
        assertEquals("goods with an empty detail load on", "用户评价（0）", ((android.widget.TextView) openGoods(2003).findViewById(R.id.userComment)).getText().toString());
    }

    @Test public void closedShopRefusesAddingAndBuying() {
        // Opening shop 3 stores isRest as true; both detail buttons below answer with the closed
        // toast.
        openShop(3);
        assertTrue(SharedPrefsHelper.getBoolean("isRest"));
        ContentGoodsDetailBinding binding = DataBindingUtil.findBinding(openGoods(3001).findViewById(R.id.goodsName));
        binding.addToCartButton.performClick();
        assertEquals("店铺打烊了", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        binding.checkoutButton.performClick();
        assertEquals("店铺打烊了", ShadowToast.getTextOfLatestToast());
        assertNull(LocalDataManager.getInstance().findByProductId(3001));
        assertEquals(View.GONE, binding.addProductNumber.getVisibility());
    }

    @Test public void goodsCommentsShowTabCountsAndThePagedCommentsPerTab() {
        Jobs.server();
        // The goods detail is read straight from the API and passed to the comment screen as its
        // serialized extra.
        GoodsDetail goods = StoreApiClient.getStoreService().getGoodsDetail(1002).blockingFirst().result;
        GoodsCommentActivity comments = Jobs.open(GoodsCommentActivity.class,
                new Intent(App.getInstance(), GoodsCommentActivity.class).putExtra("EXTRA_KEY_OBJECT", goods));
        assertEquals("全部(1)", ((android.widget.TextView) comments.findViewById(R.id.type0)).getText().toString());
        assertEquals("踩(1)", ((android.widget.TextView) comments.findViewById(R.id.type3)).getText().toString());
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertTrue(shows(row(list, 0), "香蕉有点生，苹果还不错。"));

        // The type2 tab reloads with no comments, so only the extra row remains and count minus 1
        // is 0.
        comments.findViewById(R.id.type2).performClick();
        Jobs.settle();
        assertEquals("赞(0)", ((android.widget.TextView) comments.findViewById(R.id.type2)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount() - 1);

        // a page that fails to load stops the spinner, so the list can load again
        Jobs.offline(() -> {
            comments.findViewById(R.id.type0).performClick();
            Jobs.settle();
        });
        assertFalse("comments spinner", ((SwipeRefreshLayout) comments.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }
}
