/*
 * Runs the cart and checkout under Robolectric: the cart screen opened from the home tab, deleting
 * after a confirm dialog and in edit mode, the category tab's cart popup, pickup and delivery
 * orders with an address and a time chosen, server refusals, a checkout opened offline, and
 * destroyed screens receiving RxBus events. Every test starts with cart(), which resets the
 * server, signs in, chooses a shop and fills the local cart from that shop's hot goods. texts
 * flattens the visible text of a view into one string for substring checks, row and content fetch
 * data bindings, and click taps a view and then runs the main looper so bindings and callbacks
 * take effect. The totals asserted follow from the seed prices, limits and cuts, and are worked
 * through where they are checked.
 */
package com.pritera.store.buyer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.store.buyer.databinding.ActivitySubmitOrderBinding;
import com.pritera.store.buyer.databinding.ContentShopCartBinding;
import com.pritera.store.buyer.databinding.DialogShopCartBinding;
import com.pritera.store.buyer.databinding.ItemShopCartBinding;
import com.pritera.store.buyer.databinding.ItemShopCartPopBinding;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.net.StoreService;
import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.ui.order.OrderDetailsActivity;
import com.pritera.store.buyer.ui.order.OrderDoneActivity;
import com.pritera.store.buyer.ui.order.SelectAddressActivity;
import com.pritera.store.buyer.ui.order.SubmitOrderActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartOrderJobsTest {

    /** Signs the seed buyer in (as login does), saves the shop and fills its cart: goods or SKU id (goods id and a digit), amount pairs. */
    static void cart(int shopId, int... goodsAndAmounts) {
        // Runs before the sign-in and the goods fetch below, both of which call the store service.
        Jobs.server();
        UserPrefs.setShopId(shopId);
        UserPrefs.setIndex(1);
        Jobs.signIn("13800000000");
        // Copies the uid and token saved by sign-in into a User kept by LocalDataManager.
        User user = new User();
        user.uid = SharedPrefsHelper.getString("EXTRA_KEY_UID");
        user.token = SharedPrefsHelper.getString("EXTRA_KEY_TOKEN");
        LocalDataManager.getInstance().saveUser(user);
        // Empties the cart so every amount starts from zero.
        LocalStoreTest.emptyCart();
        // Only the first 50 hot goods are searched, so a code not among them adds nothing.
        List<CategoryGoods> goods = StoreApiClient.getStoreService().getHotGoodsList(1, 50, shopId).blockingFirst().result.data;
        // Reads the arguments as code, amount pairs; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < goodsAndAmounts.length; i += 2) {
            for (CategoryGoods g : goods) {
                // A code equal to a goods id adds that goods once per unit, as repeated taps
                // would.
                for (int n = 0; g.id == goodsAndAmounts[i] && n < goodsAndAmounts[i + 1]; n++) {
                    LocalDataManager.getInstance().addToCart(g);
                }
                // A SKU code is the goods id followed by one digit, so dividing by 10 finds the
                // goods: 10011 gives goods 1001, and then the SKU whose id is 10011 is added once
                // per unit. The SKU list is fetched again for each unit.
                for (int n = 0; g.id == goodsAndAmounts[i] / 10 && n < goodsAndAmounts[i + 1]; n++) {
                    for (Sku sku : StoreApiClient.getStoreService().getGoodsSkuList(g.id).blockingFirst().result) {
                        if (sku.id == goodsAndAmounts[i]) LocalDataManager.getInstance().addSkuToCart(g, sku);
                    }
                }
            }
        }
    }

    /** The texts shown under a view, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden views add nothing, and a hidden group hides its whole subtree; each visible
        // TextView adds its text followed by "|", depth first, so a name followed by a price reads
        // "name|price|".
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static <T extends android.databinding.ViewDataBinding> T row(RecyclerView list, int i) {
        // i counts the list's attached child views, not adapter positions.
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    static <T extends android.databinding.ViewDataBinding> T content(Activity activity, int id) {
        // findBinding walks up from the view to the root of its binding, so any view inside the
        // layout will do.
        return DataBindingUtil.findBinding(activity.findViewById(id));
    }

    /** Clicks as the user does and lets the pending bindings and frames run. */
    static void click(View view) {
        view.performClick();
        // Runs everything posted to the main looper, including tasks due within the next 100 ms.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static ShopCartGoods stored(int productId) {
        // Returns null once the line has been removed from the cart.
        return LocalDataManager.getInstance().findByProductId(productId);
    }

    @Test public void cartFromHomeTab() {
        // Three units of goods 1002 and one unit of goods 1003.
        cart(1, 1002, 3, 1003, 1);
        MainActivity main = Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
        click(main.binding.shopCartLayout);
        Intent next = Jobs.next();
        assertEquals(ShopCartActivity.class.getName(), next.getComponent().getClassName());

        ShopCartActivity cart = Jobs.open(ShopCartActivity.class, next);
        ContentShopCartBinding b = content(cart, R.id.totalPrice);
        assertEquals(2, b.goodsList.getChildCount());
        ItemShopCartBinding banana = row(b.goodsList, 0), apple = row(b.goodsList, 1);
        assertTrue(texts(banana.getRoot()), texts(banana.getRoot()).contains("海南香蕉 约1kg|"));
        assertTrue(texts(banana.getRoot()).contains("¥4.8|"));
        assertEquals("¥6.8", banana.tvOriginalPrice.getText().toString());
        assertEquals("3", banana.tvCount.getText().toString());
        // The bananas cost 2 × 4.8 + 6.8 = 16.40 (only two units get the discount) and one apple
        // costs 9.90, so the total is 26.30.
        assertEquals("up to limitNum 2 at the discount price", "¥26.30", b.totalPrice.getText().toString());
        assertTrue(texts(b.getRoot()).contains("鲜果园(人民广场店)"));

        // A second apple: 16.40 + 2 × 9.90 = 36.20.
        click(apple.increase);
        assertEquals("2", apple.tvCount.getText().toString());
        assertEquals(2, stored(1003).realmGet$amount());
        assertEquals("¥36.20", b.totalPrice.getText().toString());

        // Unchecking the apples drops them from the total, leaving 16.40, and clears the
        // select-all box.
        click(apple.checkBox);
        assertFalse("the checkbox persists", stored(1003).realmGet$checked());
        assertFalse(b.checkBox.isChecked());
        assertEquals("¥16.40", b.totalPrice.getText().toString());
        // Settling passes only the checked lines to the next screen.
        click(b.settleButton);
        List<ShopCartGoods> lines = (List<ShopCartGoods>) Jobs.next().getSerializableExtra("EXTRA_KEY_OBJECT");
        assertEquals(1, lines.size());
        assertEquals(1002, (int) lines.get(0).realmGet$productId());

        // Select-all checks every line again, so the total goes back to 36.20.
        click(b.checkBox);
        assertTrue(stored(1003).realmGet$checked());
        assertEquals("¥36.20", b.totalPrice.getText().toString());
    }

    @Test public void cartDeletesAfterAskingAndShowsEmptyView() {
        // One unit of SKU 10011 (goods 1001), two of goods 1004 and one of goods 1005.
        cart(1, 10011, 1, 1004, 2, 1005, 1);
        ShopCartActivity cart = Jobs.open(ShopCartActivity.class, new Intent(App.getInstance(), ShopCartActivity.class));
        ContentShopCartBinding b = content(cart, R.id.totalPrice);
        ItemShopCartBinding cherries = row(b.goodsList, 0);
        assertEquals("500g，", cherries.tvAttrValues.getText().toString());
        // Decreasing a line that is at 1 asks for confirmation instead; cancelling leaves the
        // amount unchanged.
        click(cherries.decrease);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除这个商品吗？", ((TextView) ask.findViewById(R.id.tv_details)).getText().toString());
        click(ask.findViewById(R.id.btn_cancel));
        assertEquals(1, stored(1001).realmGet$amount());
        click(cherries.decrease);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The delete runs deferred, so later() finishes it before the checks.
        Jobs.later();
        assertNull(stored(1001));
        assertEquals(2, b.goodsList.getAdapter().getItemCount());

        ItemShopCartBinding greens = row(b.goodsList, 0);
        click(greens.decrease);
        assertEquals("above 1 it only decreases", 1, stored(1004).realmGet$amount());
        // New lines start checked, so this click unchecks goods 1005 and leaves only goods 1004
        // checked for the delete.
        click(((ItemShopCartBinding) row(b.goodsList, 1)).checkBox);
        click(b.editButton);
        assertEquals(View.VISIBLE, b.deleteButton.getVisibility());
        click(b.deleteButton);
        Jobs.settle();
        assertNull("edit mode deletes the checked lines", stored(1004));
        assertNotNull(stored(1005));
        assertEquals(1, b.goodsList.getAdapter().getItemCount());
        // The remaining row must not keep SKU text from the row that was deleted.
        assertEquals("no SKU values left from the deleted line", "", ((ItemShopCartBinding) row(b.goodsList, 0)).tvAttrValues.getText().toString());

        LocalStoreTest.emptyCart();
        ShopCartActivity empty = Jobs.open(ShopCartActivity.class, new Intent(App.getInstance(), ShopCartActivity.class));
        assertNotNull("the empty view shows", empty.findViewById(R.id.addToShopCar));
        MainActivity main = Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
        // The cart-popup check runs on the category tab, where an empty cart shows a toast.
        click(main.binding.tab1);
        click(main.binding.shopCartLayout);
        assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
    }

    @Test public void cartPopupOnCategoryTab() {
        // Adds SKU 10012 of goods 1001 to the banana and apple lines.
        cart(1, 1002, 3, 1003, 1, 10012, 1);
        MainActivity main = Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
        // The badge shows 3 + 1 + 1 = 5.
        assertEquals("the badge sums the amounts", "5", main.binding.shopCartMoneyText.getText().toString());
        click(main.binding.tab1);
        Jobs.settle();
        click(main.binding.shopCartLayout);
        Jobs.settle();
        Dialog popup = ShadowDialog.getLatestDialog();
        DialogShopCartBinding b = DataBindingUtil.findBinding(popup.findViewById(R.id.recyclerView));
        assertEquals(3, b.recyclerView.getChildCount());
        ItemShopCartPopBinding banana = row(b.recyclerView, 0);
        assertEquals("包含1份原价商品", banana.amountDiscount.getText().toString());
        // 16.40 for the bananas + 9.90 for the apple + 99 for the SKU = 125.30; one banana is
        // charged at its original price.
        assertEquals("the 1kg SKU at its discount price 99", "¥125.30", b.totalPriceText.getText().toString());
        // Four bananas cost 2 × 4.8 + 2 × 6.8 = 23.20, which brings the total to 132.10.
        click(banana.increase);
        assertEquals(4, stored(1002).realmGet$amount());
        assertEquals("包含2份原价商品", banana.amountDiscount.getText().toString());
        assertEquals("¥132.10", b.totalPriceText.getText().toString());
        // The badge only updates once the change has been committed, which settle lets happen.
        Jobs.settle();
        assertEquals("a commit updates the badge", "6", main.binding.shopCartMoneyText.getText().toString());

        click(b.orderAddButton);
        Intent next = Jobs.next();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((List<?>) next.getSerializableExtra("EXTRA_KEY_OBJECT")).size());
        assertFalse(popup.isShowing());

        // the order follows the popup's amounts and the cart's prices, less the full cut of 15
        SubmitOrderActivity submit = Jobs.open(SubmitOrderActivity.class, next);
        ActivitySubmitOrderBinding s = content(submit, R.id.llt_btnGroup);
        // 132.10 − 15 = 117.10.
        assertEquals("117.10", s.tvPayMoney.getText().toString());
        click(s.btnSubmit);
        Jobs.settle();
        Jobs.later();
        Intent done = Jobs.next();
        assertEquals(117.1, StoreApiClient.getStoreService().getOrderInfo(((OrderInfo) done.getSerializableExtra("EXTRA_KEY_OBJECT")).id).blockingFirst().result.totalMoney, 0.001);
        assertTrue(texts(Jobs.open(OrderDoneActivity.class, done).findViewById(R.id.image_done).getRootView()).contains("|¥117.10|"));
    }

    static Intent submitIntent() {
        Intent intent = new Intent(App.getInstance(), SubmitOrderActivity.class);
        // Copies the cart lines into an ArrayList so they can go in as a Serializable extra.
        intent.putExtra("EXTRA_KEY_OBJECT", new java.util.ArrayList<>(LocalDataManager.getInstance().getAllCartGoods()));
        return intent;
    }

    @Test public void submitPickupOrder() {
        // Four apples at 9.90 come to 39.60, and shop 1's full cut of 3 brings this to 36.60.
        cart(1, 1003, 4);
        SubmitOrderActivity submit = Jobs.open(SubmitOrderActivity.class, submitIntent());
        ActivitySubmitOrderBinding b = content(submit, R.id.llt_btnGroup);
        String shown = texts(b.getRoot());
        assertTrue(shown, shown.contains("鲜果园(人民广场店)|南京西路100号|"));
        // Pickup is the default, so the screen shows a pickup time slot.
        assertEquals("自提时间", b.tvTimeLabel.getText().toString());
        assertEquals("(10:00-10:30)", b.tvDeliveryTime.getText().toString());
        assertEquals(1, b.goodsContainer.getChildCount());
        assertEquals("-¥3.0", b.tvFullCut.getText().toString());
        assertEquals("39.6 less the full cut", "36.60", b.tvPayMoney.getText().toString());
        assertEquals("到店支付", b.tvPayType.getText().toString());

        click(b.btnSubmit);
        Jobs.settle();
        Jobs.later();
        Intent done = Jobs.next();
        assertEquals(OrderDoneActivity.class.getName(), done.getComponent().getClassName());
        // Submitting empties the local cart.
        assertTrue(LocalDataManager.getInstance().getAllCartGoods().isEmpty());
        OrderInfo order = StoreApiClient.getStoreService().getOrderInfo(((OrderInfo) done.getSerializableExtra("EXTRA_KEY_OBJECT")).id).blockingFirst().result;
        // 0 is pickup here; the delivery test below expects 1.
        assertEquals(0, order.shipType);
        assertEquals(36.6, order.totalMoney, 0.001);

        OrderDoneActivity doneScreen = Jobs.open(OrderDoneActivity.class, done);
        String doneTexts = texts(doneScreen.findViewById(R.id.image_done).getRootView());
        assertTrue(doneTexts, doneTexts.contains("到店付款|¥36.60|"));
        click(withText(doneScreen.findViewById(R.id.image_done).getRootView(), "查看订单"));
        Jobs.settle();
        assertEquals(OrderDetailsActivity.class.getName(), Jobs.next().getComponent().getClassName());
    }

    @Test public void submitDeliveryOrderWithAddressAndTime() {
        cart(1, 1003, 4);
        SubmitOrderActivity submit = Jobs.open(SubmitOrderActivity.class, submitIntent());
        ActivitySubmitOrderBinding b = content(submit, R.id.llt_btnGroup);
        // The second tab switches to delivery, which fills in the default seed address.
        click(b.shipTypeTabs.getChildAt(1));
        Jobs.settle();
        assertTrue(texts(b.getRoot()).contains("人民广场|人民大道200号|"));
        assertEquals("货到付款", b.tvPayType.getText().toString());
        assertEquals("立即送出", b.tvTimeLabel.getText().toString());
        // 36.60 plus the 5.0 delivery fee shown on the time slot gives 41.60.
        assertEquals("the delivery fee is added", "41.60", b.tvPayMoney.getText().toString());

        click((View) b.ivAddress.getParent());
        Intent pick = Jobs.next();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        SelectAddressActivity select = Jobs.open(SelectAddressActivity.class, pick);
        RecyclerView addresses = select.findViewById(R.id.recyclerView);
        assertEquals(2, addresses.getChildCount());
        // Tapping the second address returns it to the order screen and finishes the picker.
        click(addresses.getChildAt(1));
        assertTrue(select.isFinishing());
        assertTrue(texts(b.getRoot()).contains("环球金融中心|世纪大道100号|"));
        // Switching to pickup and back to delivery must keep the address that was picked.
        click(b.shipTypeTabs.getChildAt(0));
        click(b.shipTypeTabs.getChildAt(1));
        Jobs.settle();
        assertTrue("kept across pickup", texts(b.getRoot()).contains("环球金融中心|世纪大道100号|"));

        click((View) b.ivTime.getParent());
        // The time dialog has two lists: days in recyclerView1 and time slots in recyclerView2.
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView slots = times.findViewById(R.id.recyclerView2);
        assertTrue(texts(times.findViewById(R.id.recyclerView1)).contains("今天("));
        assertEquals("¥5.0配送费", ((TextView) slots.getChildAt(1).findViewById(R.id.delivaryPrice)).getText().toString());
        // Choosing a slot closes the dialog and shows its time window.
        click(slots.getChildAt(1));
        assertFalse(times.isShowing());
        assertEquals("(大约10:30-11:00送达)", b.tvDeliveryTime.getText().toString());

        click(b.btnSubmit);
        Jobs.settle();
        Jobs.later();
        Intent done = Jobs.next();
        OrderInfo order = StoreApiClient.getStoreService().getOrderInfo(((OrderInfo) done.getSerializableExtra("EXTRA_KEY_OBJECT")).id).blockingFirst().result;
        assertEquals(1, order.shipType);
        assertTrue(order.address, order.address.startsWith("环球金融中心"));
        // The service time ends with the chosen slot's start time.
        assertTrue(order.serviceTime, order.serviceTime.endsWith(" 10:30"));
        OrderDoneActivity doneScreen = Jobs.open(OrderDoneActivity.class, done);
        String doneTexts = texts(doneScreen.findViewById(R.id.image_done).getRootView());
        assertTrue(doneTexts, doneTexts.contains("货到付款|¥41.60|"));
    }

    @Test public void refusedCallsShowTheirMessages() {
        // The seed's second address lies outside shop 2's delivery range, so the picker shows a
        // toast and stays open.
        cart(2, 2001, 1);
        SelectAddressActivity select = Jobs.open(SelectAddressActivity.class, new Intent(App.getInstance(), SelectAddressActivity.class));
        RecyclerView addresses = select.findViewById(R.id.recyclerView);
        click(addresses.getChildAt(1));
        assertEquals("out of shop 2's delivery distance", "地址不在配送范围内!", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        Intent intent = submitIntent();
        // The shop id is changed after the intent is built, so the cart lines come from shop 2
        // while the screen asks for shop 99.
        UserPrefs.setShopId(99);
        SubmitOrderActivity submit = Jobs.open(SubmitOrderActivity.class, intent);
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        ActivitySubmitOrderBinding b = content(submit, R.id.llt_btnGroup);
        assertEquals("no goods rows without the promotion reply", 0, b.goodsContainer.getChildCount());
        // With no delivery times loaded, submitting only shows a toast and starts no screen.
        click(b.btnSubmit);
        assertEquals("网络异常，没有获取配送时间", ShadowToast.getTextOfLatestToast());
        assertNull(Jobs.next());
    }

    @Test public void submitOpenedOfflineLoadsOnTheUsersTaps() throws Exception {
        cart(1, 1003, 4);
        SubmitOrderActivity[] opened = {null};
        // Opened while offline, so nothing loads until the user taps.
        Jobs.offline(() -> opened[0] = Jobs.open(SubmitOrderActivity.class, submitIntent()));
        ActivitySubmitOrderBinding b = content(opened[0], R.id.llt_btnGroup);
        click(b.shipTypeTabs.getChildAt(0));
        // Without a known promotion, the total is the bare 4 × 9.90.
        assertEquals("the goods total while no promotion is known", "39.60", b.tvPayMoney.getText().toString());
        click((View) b.ivTime.getParent());
        Jobs.settle();
        Dialog times = ShadowDialog.getLatestDialog();
        assertTrue("the chooser opens once the times arrive", times != null && times.isShowing());

        // a shop with no time slot left today
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        // Copies the seed with its first timeSlots array emptied (the regex stops at the first
        // "]") and points store.seed at the copy.
        Files.write(seed.toPath(), new String(Files.readAllBytes(Paths.get("stubs/data/store-seed.json")), UTF_8)
                .replaceFirst("\"timeSlots\": \\[[^]]*]", "\"timeSlots\": []").getBytes(UTF_8));
        System.setProperty("store.seed", seed.getPath());
        Throwable[] crash = {null};
        // Stores any exception thrown on this thread so a crash fails the assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Jobs.offline(() -> { });
            // cart() calls Jobs.server() again, after store.seed has been set.
            cart(1, 1003, 4);
            click(CartOrderJobsTest.<ActivitySubmitOrderBinding>content(Jobs.open(SubmitOrderActivity.class, submitIntent()), R.id.llt_btnGroup).btnSubmit);
            assertNull("no crash", crash[0]);
            assertEquals("网络异常，没有获取配送时间", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the handler and the seed property so later tests run against the normal
            // seed.
            Thread.currentThread().setUncaughtExceptionHandler(null);
            System.clearProperty("store.seed");
            Jobs.offline(() -> { });
        }
    }

    @Test public void closedOrderScreensIgnoreTheBus() {
        cart(1, 1003, 1);
        ActivityController<SubmitOrderActivity> submit = Robolectric.buildActivity(SubmitOrderActivity.class, submitIntent()).setup();
        ActivityController<SelectAddressActivity> select = Robolectric.buildActivity(SelectAddressActivity.class, new Intent(App.getInstance(), SelectAddressActivity.class)).setup();
        Jobs.settle();
        // Both screens are set up and settled first, then destroyed before any events are posted.
        submit.pause().stop().destroy();
        select.pause().stop().destroy();
        StoreService api = StoreApiClient.getStoreService();
        api.addAddress("赵六", "13811112222", "上海市", "上海市", "黄浦区", "南京东路1号", "8楼", 121.48, 31.24, "测试大楼", 0, 0).blockingFirst();
        Address picked = new Address();
        picked.title = "测试大楼";
        // An Address object and the "address" string are posted on the bus after both screens have
        // been destroyed.
        RxBus.getInstance().post(picked);
        RxBus.getInstance().post("address");
        Jobs.settle();
        ActivitySubmitOrderBinding b = content(submit.get(), R.id.llt_btnGroup);
        // Flushes pending bindings so an address that had been applied would appear in the texts.
        b.executePendingBindings();
        assertFalse("a closed order screen takes no address", texts(b.getRoot()).contains("测试大楼"));
        assertEquals("a closed picker does not reload", 2, ((RecyclerView) select.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Deletes the address added above so the seed list stays the same for other tests.
        for (Address a : api.getAddressList(1, 50).blockingFirst().result.data) {
            if ("测试大楼".equals(a.title)) api.deleteAddress(a.id, a.memberId).blockingFirst();
        }
    }

    static View withText(View view, String text) {
        // Returns the first view whose text matches exactly, searching depth first, or null if
        // none does; unlike texts, it also searches hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
