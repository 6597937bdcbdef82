/*
 * Robolectric tests that walk a signed-out user through the shop-selection screens: the splash
 * route, the list filters, choosing a delivery place and searching shops by name. Each test begins
 * after Jobs.server() and Jobs.signOut(), with no saved shop or lat/lng and with a location fix
 * given through system properties. A test opens a screen with Jobs.open, takes the intent it
 * should have started with started(), and drives the next screen from that intent. Checks read the
 * screen as plain strings, built by rows, texts and names. Jobs.settle() runs between a tap and
 * the check that depends on what the tap loaded.
 */
package com.pritera.store.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.store.buyer.rx.RxBus;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.SplashActivity;
import com.pritera.store.buyer.ui.home.SearchAddressActivity;
import com.pritera.store.buyer.ui.home.SearchShopActivity;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.ui.home.SelectTakeAddressActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopSelectionJobsTest {

    /**
     * Removing the saved shop and the lat/lng keys makes the splash screen send the user to shop
     * selection. The three properties stay set for the whole JVM, so defaultFix clears them after
     * each test.
     */
    @Before public void noShopAndAFixAtPeoplesSquare() {
        Jobs.server();
        Jobs.signOut();
        UserPrefs.clearShopId();
        SharedPrefsHelper.remove("lat");
        SharedPrefsHelper.remove("lng");
        System.setProperty("location.lat", "31.2318");
        System.setProperty("location.lng", "121.4753");
        System.setProperty("location.city", "上海市");
    }

    @After public void defaultFix() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.city");
    }

    @Test public void pickAShopNearTheFixFromTheStartAndStartInItNextTime() {
        // With no shop saved, the splash screen must finish at once and start SelectShopActivity,
        // whose intent started() then pulls from Jobs.next().
        assertTrue("the start closes itself", Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        SelectShopActivity screen = Jobs.open(SelectShopActivity.class, started(SelectShopActivity.class));
        assertEquals("人民广场", text(screen, R.id.item_header_SelectAddress));
        assertNotNull(screen.findViewById(R.id.iv_advertising).getTag());
        // Each row reads as its visible texts joined by '|': name, time, distance, industry, fees,
        // then offers. A closed shop's row starts with an extra "休息中|" field.
        List<View> rows = rows(screen, R.id.recyclerView);
        assertEquals(3, rows.size());
        assertEquals("鲜果园(人民广场店)|30分钟|218 m|水果生鲜|起送￥20.0，配送￥5.0|满30减3，满60减8，满100减15|",
                texts(rows.get(0)));
        assertTrue(texts(rows.get(2)).startsWith("休息中|麦香烘焙(陆家嘴店)"));

        // Tapping the second row saves shop 2 and index 2, starts MainActivity and finishes the
        // list.
        rows.get(1).performClick();
        Intent main = started(MainActivity.class);
        assertEquals(2, UserPrefs.getShopId());
        assertEquals(2, UserPrefs.getIndex());
        assertTrue(screen.isFinishing());

        // A second cold start now finds the saved shop, so the very next queued intent must
        // already be MainActivity.
        Robolectric.buildActivity(SplashActivity.class, null).setup();
        assertEquals(MainActivity.class.getName(), Jobs.next().getComponent().getClassName());
    }

    @Test public void filtersRequeryByIndustrySalesAndDistance() {
        SelectShopActivity screen = Jobs.open(SelectShopActivity.class, SelectShopActivity.newIntent(App.getInstance(), null));
        assertEquals("鲜果园(人民广场店),邻里便利店(静安寺店),麦香烘焙(陆家嘴店)", names(screen));
        // rb4 opens the industry dialog; settle lets its counts load before the dialog is read.
        // Each type row shows a name and the number of shops in it.
        screen.findViewById(R.id.rb4).performClick();
        Jobs.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> types = rows(dialog.findViewById(R.id.rv_saixuan));
        assertEquals("水果生鲜(1)|便利超市(1)|烘焙甜点(1)|", texts(types.get(0)) + texts(types.get(1)) + texts(types.get(2)));
        types.get(1).performClick();
        dialog.findViewById(R.id.btn_enter).performClick();
        Jobs.settle();
        assertEquals("邻里便利店(静安寺店)", names(screen));

        // A new sort on rb3 keeps the chosen industry, so only the one shop remains.
        screen.findViewById(R.id.rb3).performClick();
        Jobs.settle();
        assertEquals("邻里便利店(静安寺店)", names(screen));
        // After rb1 all three shops come back, in an order unlike the first list, and each row
        // keeps its own offer text.
        screen.findViewById(R.id.rb1).performClick();
        Jobs.settle();
        assertEquals("鲜果园(人民广场店),麦香烘焙(陆家嘴店),邻里便利店(静安寺店)", names(screen));
        List<View> rows = rows(screen, R.id.recyclerView);
        assertTrue(texts(rows.get(0)).endsWith("|满30减3，满60减8，满100减15|"));
        assertTrue(texts(rows.get(1)).endsWith("|全场8.8折|"));

        screen.findViewById(R.id.rb4).performClick();
        Jobs.settle();
        dialog = ShadowDialog.getLatestDialog();
        // The fourth dialog row matches no shop, so the list must end up empty rather than keep
        // the old rows.
        rows(dialog.findViewById(R.id.rv_saixuan)).get(3).performClick();
        dialog.findViewById(R.id.btn_enter).performClick();
        Jobs.settle();
        assertEquals("", names(screen));
        screen.findViewById(R.id.rb1).performClick();
        Jobs.settle();
        screen.findViewById(R.id.rb2).performClick();
        Jobs.settle();
        // The exact string fails if either requery appends its rows to the list instead of
        // replacing it.
        assertEquals("each shop once", "鲜果园(人民广场店),邻里便利店(静安寺店),麦香烘焙(陆家嘴店)", names(screen));
    }

    @Test public void chooseANearbyPlaceOrMyAddressOrASearchedPlace() {
        // Signing in gives the address screen a "my addresses" list, with two entries expected.
        Jobs.signIn("13800000000");
        SelectShopActivity shops = Jobs.open(SelectShopActivity.class, SelectShopActivity.newIntent(App.getInstance(), null));
        shops.findViewById(R.id.item_header_SelectAddress).performClick();
        SelectTakeAddressActivity choose = Jobs.open(SelectTakeAddressActivity.class, started(SelectTakeAddressActivity.class));
        List<View> mine = rows(choose, R.id.recyclerView_myAddress);
        assertEquals(2, mine.size());
        assertTrue(texts(mine.get(1)).contains("环球金融中心"));
        List<View> nearby = rows(choose, R.id.recyclerView_nearbyAddress);
        assertEquals("人民广场|", texts(nearby.get(0)));

        // Choosing a saved address finishes the chooser, stores its latitude and reopens the shop
        // list under that address's name.
        mine.get(1).performClick();
        assertTrue(choose.isFinishing());
        SelectShopActivity there = Jobs.open(SelectShopActivity.class, started(SelectShopActivity.class));
        assertEquals(31.2346, UserPrefs.getLocation().getLatitude(), 1e-4);
        assertEquals("东方明珠广播电视塔", text(there, R.id.item_header_SelectAddress));
        there.findViewById(R.id.rb3).performClick();
        Jobs.settle();
        assertEquals("麦香烘焙(陆家嘴店)", names(there).split(",")[0]);

        // Built through a kept ActivityController, so the screen can be paused, stopped and
        // destroyed at the end and the event checked against a screen that is gone.
        ActivityController<SelectTakeAddressActivity> again = Robolectric.buildActivity(SelectTakeAddressActivity.class, SelectTakeAddressActivity.newIntent(App.getInstance())).setup();
        choose = again.get();
        Jobs.settle();
        // "新增地址" tapped twice: an address added reloads my addresses once, and not once the screen is gone
        Jobs.find(choose.getWindow().getDecorView(), "新增地址").performClick();
        Jobs.find(choose.getWindow().getDecorView(), "新增地址").performClick();
        assertEquals(1, reloadsOnANewAddress());
        ((ViewGroup) choose.findViewById(R.id.recyclerView_myAddress).getParent()).getChildAt(0).performClick();
        SearchAddressActivity search = Jobs.open(SearchAddressActivity.class, started(SearchAddressActivity.class));
        ((EditText) search.findViewById(R.id.editText)).setText("外滩");
        Jobs.settle();
        List<View> found = rows(search, R.id.rv_address);
        assertEquals("外滩|上海市黄浦区中山东一路|", texts(found.get(0)));
        // A searched place saves its latitude and resets the shop id to -1 before the shop list is
        // started.
        found.get(0).performClick();
        started(SelectShopActivity.class);
        assertEquals(31.2404, UserPrefs.getLocation().getLatitude(), 1e-4);
        assertEquals(-1, UserPrefs.getShopId());
        again.pause().stop().destroy();
        assertEquals(0, reloadsOnANewAddress());
    }

    /** Posts the new-address screen's "address" event and counts the saved-address reloads it starts. */
    static long reloadsOnANewAddress() {
        // Settling before the log is cleared keeps work left over from earlier steps out of the
        // count. Each "loadData()" entry under tag "8" counts as one reload, so two live screens
        // that listen for "address" would give 2.
        Jobs.settle();
        ShadowLog.clear();
        RxBus.getInstance().post("address");
        Jobs.settle();
        return ShadowLog.getLogsForTag("8").stream().filter(log -> log.msg.equals("loadData()")).count();
    }

    @Test public void searchShopsByName() {
        SelectShopActivity shops = Jobs.open(SelectShopActivity.class, SelectShopActivity.newIntent(App.getInstance(), null));
        shops.findViewById(R.id.item_header_SearchShop).performClick();
        SearchShopActivity search = Jobs.open(SearchShopActivity.class, started(SearchShopActivity.class));
        ((EditText) search.findViewById(R.id.et_searchShop_input)).setText("便利");
        search.findViewById(R.id.btn_searchShop_searchBtn).performClick();
        Jobs.settle();
        List<View> rows = rows(search, R.id.rv_shop);
        assertEquals(1, rows.size());
        assertTrue(texts(rows.get(0)).startsWith("邻里便利店(静安寺店)|"));

        ((EditText) search.findViewById(R.id.et_searchShop_input)).setText("  ");
        search.findViewById(R.id.btn_searchShop_searchBtn).performClick();
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(search, R.id.rv_shop).size());

        ((EditText) search.findViewById(R.id.et_searchShop_input)).setText("麦香");
        search.findViewById(R.id.btn_searchShop_searchBtn).performClick();
        Jobs.settle();
        // Choosing a found shop saves its id (3), starts MainActivity and finishes the search
        // screen.
        rows(search, R.id.rv_shop).get(0).performClick();
        started(MainActivity.class);
        assertEquals(3, UserPrefs.getShopId());
        assertTrue(search.isFinishing());
    }

    @Test public void doubleBackLeavesTheApp() {
        SelectShopActivity screen = Jobs.open(SelectShopActivity.class, SelectShopActivity.newIntent(App.getInstance(), null));
        // The first back press only warns with a toast; the second one finishes the screen.
        screen.onBackPressed();
        assertEquals("再按一次退出" + screen.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    static Intent started(Class<? extends Activity> type) {
        // Intents of other classes are consumed while searching, so a later call cannot find them.
        // Running out of intents ends with null and fails with the class's simple name.
        Intent intent = Jobs.next();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) intent = Jobs.next();
        assertNotNull(type.getSimpleName() + " not started", intent);
        return intent;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String names(Activity screen) {
        StringBuilder s = new StringBuilder();
        // The rest-status field is removed first so that the name is always field 0. For example,
        // "休息中|麦香烘焙(陆家嘴店)|…" gives "麦香烘焙(陆家嘴店)". An empty list gives "".
        for (View row : rows(screen, R.id.recyclerView)) s.append(s.length() > 0 ? "," : "").append(texts(row).replace("休息中|", "").split("\\|")[0]);
        return s.toString();
    }

    static List<View> rows(Activity screen, int id) {
        return rows(screen.findViewById(id));
    }

    /** The list's item rows (not its header, footer or load-more rows), laid out tall enough to hold them all. */
    static List<View> rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // An exact 480 by 20000 size makes the RecyclerView lay out every row, not just the first
        // screenful. Children with view type 128, 256 or 512, or with no adapter position, are
        // left out. Pending data bindings run so that texts sees bound values.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            int type = recycler.getChildViewHolder(row).getItemViewType();
            if (type == 128 || type == 256 || type == 512 || recycler.getChildAdapterPosition(row) < 0) continue;
            if (DataBindingUtil.getBinding(row) != null) DataBindingUtil.getBinding(row).executePendingBindings();
            rows.add(row);
        }
        return rows;
    }

    /** The texts a user sees in a view, each followed by '|'. */
    static String texts(View v) {
        // A view that is INVISIBLE or GONE hides its whole subtree. A TextView, which includes an
        // EditText, ends the descent. For example, texts "A" and "B" next to a GONE "C" give
        // "A|B|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
