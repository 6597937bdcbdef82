/*
 * Runs the address screens under Robolectric against the service from StoreApiClient: the list
 * reached from the main screen, editing and deleting through a card's popup, the empty state, the
 * new-address form with a place picked on the map screen, the map's permission-gated locating, and
 * the form's checks and edit path. setUp signs in as the seed buyer, chooses shop 1 and grants
 * three permissions before each test. Tests that add or change addresses undo the change through
 * the same service, so the next test sees the same seed list. Small helpers read that list over
 * the API, fetch the latest popup and find the form's three text boxes by their labels.
 */
package com.pritera.store.buyer;

import static com.pritera.store.buyer.Jobs.find;
import static com.pritera.store.buyer.Jobs.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pritera.store.buyer.databinding.NewAddressBinding;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.net.StoreService;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.me.MyAddressActivity;
import com.pritera.store.buyer.ui.order.NewAddressActivity;
import com.pritera.store.buyer.ui.order.TCMapActivity;
import com.pritera.store.buyer.util.UserPrefs;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 15: my addresses (list, edit, delete) and adding or editing an address with a map pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AddressJobsTest {

    /**
     * Seeds data and checks the server's state directly, without going through the screens.
     */
    private StoreService api;

    @Before public void setUp() {
        Jobs.signIn("13800000000");
        UserPrefs.setShopId(1);
        api = StoreApiClient.getStoreService();
        // Granting these up front lets the map screen locate without asking;
        // theMapLocatesOnceItsPermissionsAreGranted denies them again to test the asking path.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test public void myAddressesListsTheAddressesEditsOneAndDeletesAnother() {
        // Adds a second address over the API so the list has one card to edit and one to delete;
        // blockingFirst waits for the reply, so the screen's first load already includes it.
        api.addAddress("赵六", "13811112222", "上海市", "上海市", "黄浦区", "南京东路1号", "8楼", 121.48, 31.24, "测试大楼", 0, 0).blockingFirst();
        MainActivity main = Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
        find(main.getWindow().getDecorView(), "我的").performClick();
        // Lets the tab switch finish so the address row exists before it is clicked.
        Jobs.settle();
        find(main.getWindow().getDecorView(), "收货地址").performClick();
        // Jobs.next gives the intent the click started, and the screen is then opened from it.
        MyAddressActivity screen = Jobs.open(MyAddressActivity.class, Jobs.next());
        View root = screen.getWindow().getDecorView();
        for (String text : new String[] {"管理收货地址", "王先生", "13800000000", "人民广场", "人民大道200号", "环球金融中心", "赵六", "测试大楼"}) {
            assertNotNull(text, find(root, text));
        }

        // card picks the list card that holds both texts; its edit icon opens a popup menu rather
        // than a screen.
        OrderJobsTest.card(root, "人民广场", "王先生").findViewById(R.id.editAddress).performClick();
        find(popup(), "编辑").performClick();
        Intent edit = Jobs.next();
        assertEquals(NewAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The edit entry passes the Address object itself as the extra, so its id identifies the
        // seed address.
        assertEquals(1, ((Address) edit.getSerializableExtra("EXTRA_KEY_OBJECT")).id);

        OrderJobsTest.card(root, "测试大楼", "赵六").findViewById(R.id.editAddress).performClick();
        find(popup(), "删除").performClick();
        // The delete reply is deferred, so later() has to run before the toast and the list can be
        // checked.
        later();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(find(root, "测试大楼"));
        // Confirms that the address is also gone on the server, not only from the screen.
        for (Address a : addresses()) assertTrue(!"测试大楼".equals(a.title));

        // a list that fails to load leaves its loading view and stops its spinner, so a pull retries
        MyAddressActivity[] offline = new MyAddressActivity[1];
        // The one-element array carries the activity out of the lambda, because a lambda can only
        // capture effectively final locals.
        Jobs.offline(() -> offline[0] = Jobs.open(MyAddressActivity.class, new Intent(App.getInstance(), MyAddressActivity.class)));
        assertNull("loading view", find(offline[0].getWindow().getDecorView(), "加载中…"));
        assertFalse(((SwipeRefreshLayout) offline[0].findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test public void anEmptyAddressListShowsItsEmptyViewWhichOpensANewAddress() {
        // A second account with no addresses, so the list loads empty.
        Jobs.signIn("13900000000");
        MyAddressActivity screen = Jobs.open(MyAddressActivity.class, new Intent(App.getInstance(), MyAddressActivity.class));
        View empty = find(screen.getWindow().getDecorView(), "暂无收货地址");
        assertNotNull(empty);
        ((View) empty.getParent()).performClick();
        assertEquals(NewAddressActivity.class.getName(), Jobs.next().getComponent().getClassName());
    }

    @Test public void newAddressPicksAPlaceOnTheMapAndSavesIt() {
        // Builds a form and takes it through to destroy while keeping its binding; later the test
        // checks that a map pick made for the open form never reaches this closed one.
        NewAddressBinding closed = DataBindingUtil.findBinding(Robolectric.buildActivity(NewAddressActivity.class,
                new Intent(App.getInstance(), NewAddressActivity.class)).setup().pause().stop().destroy().get().findViewById(R.id.man));
        NewAddressActivity form = Jobs.open(NewAddressActivity.class, new Intent(App.getInstance(), NewAddressActivity.class));
        View root = form.getWindow().getDecorView();
        assertNotNull(find(root, "新增地址"));
        // fields returns the contact, phone and house-number boxes, in that order.
        fields(root)[0].setText("钱七");
        fields(root)[1].setText("13733334444");
        fields(root)[2].setText("2栋101");
        // This choice is what later makes saved.gender equal 1.
        find(root, "女士").performClick();
        ((View) find(root, "地址").getParent()).performClick();
        Intent pick = Jobs.next();
        assertEquals(TCMapActivity.class.getName(), pick.getComponent().getClassName());

        TCMapActivity map = Jobs.open(TCMapActivity.class, pick);
        View mapRoot = map.getWindow().getDecorView();
        assertNotNull(find(mapRoot, "人民广场"));
        assertNull(find(mapRoot, "深圳市民中心"));
        // Typing into the map's first EditText starts a search, and settle lets its reply arrive.
        OrderJobsTest.first(mapRoot, EditText.class).setText("虹桥");
        Jobs.settle();
        RecyclerView results = map.findViewById(R.id.rvSearch);
        assertEquals(1, results.getAdapter().getItemCount());
        assertNotNull(find(results, "上海虹桥站"));
        // Tapping a result hands it back to the form and finishes the map screen.
        results.getChildAt(0).performClick();
        Jobs.settle();
        assertTrue(map.isFinishing());

        // root is still the form's view, so the pick has already updated the open form.
        assertNotNull(find(root, "上海虹桥站"));
        // Flushes pending bindings so a pick that had reached the closed form would show; the
        // empty title proves it did not.
        closed.executePendingBindings();
        assertEquals("a closed form takes no pick", "", closed.titleText.getText().toString());
        find(root, "保存地址").performClick();
        later();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Address saved = null;
        // Finds the new address by its contact; if nothing matches, saved stays null and the next
        // assertion fails with a NullPointerException.
        for (Address a : addresses()) if ("钱七".equals(a.contact)) saved = a;
        assertEquals("上海虹桥站", saved.title);
        assertEquals("上海市闵行区申贵路1500号", saved.detail);
        assertEquals("2栋101", saved.houseNumber);
        assertEquals("上海市", saved.city);
        assertEquals("the searched place's own district", "闵行区", saved.area);
        assertEquals(1, saved.gender);
        assertEquals(31.1941, saved.lat, 0.001);
        // Removes the added address so the other tests keep the seed list.
        api.deleteAddress(saved.id, saved.memberId).blockingFirst();
    }

    /**
     * Overrides the class's tall window with one that is only 400dp high.
     */
    @Test @Config(qualifiers = "w400dp-h400dp") public void theMapLocatesOnceItsPermissionsAreGranted() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permissions denied, the map asks for them and shows no nearby places yet.
        shadowOf(App.getInstance()).denyPermissions(perms);
        TCMapActivity map = Jobs.open(TCMapActivity.class, new Intent(App.getInstance(), TCMapActivity.class));
        assertNull(find(map.getWindow().getDecorView(), "人民广场"));
        EditText search = OrderJobsTest.first(map.getWindow().getDecorView(), EditText.class);
        search.setText("外滩");
        shadowOf(App.getInstance()).grantPermissions(perms);
        // The result is delivered by hand, using the last request code; new int[] fills with 0,
        // which is PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        map.onRequestPermissionsResult(shadowOf(map).getLastRequestedPermission().requestCode, perms, new int[perms.length]);
        Jobs.settle();
        assertNotNull(find(map.getWindow().getDecorView(), "人民广场"));
        search.setText("上海");
        Jobs.settle();
        // The button starts a fresh page-1 search for the current text, which gives 6 results.
        find(map.getWindow().getDecorView(), "搜索").performClick();
        Jobs.settle();
        assertEquals("the button searches page 1 afresh", 6, ((RecyclerView) map.findViewById(R.id.rvSearch)).getAdapter().getItemCount());
    }

    @Test public void theFormAsksForEachMissingFieldAndEditsAnAddress() {
        Address home = addresses().get(0);
        // Keeps the original house number so the edit can be written back at the end.
        String house = home.houseNumber;
        NewAddressActivity form = Jobs.open(NewAddressActivity.class, new Intent(App.getInstance(), NewAddressActivity.class));
        View root = form.getWindow().getDecorView();
        // Each save shows the toast for the first missing field, in this order: name, phone, then
        // the map pick.
        find(root, "保存地址").performClick();
        assertEquals("请填写收货人的姓名", ShadowToast.getTextOfLatestToast());
        fields(root)[0].setText("钱七");
        find(root, "保存地址").performClick();
        assertEquals("请填写收货人的手机号码", ShadowToast.getTextOfLatestToast());
        fields(root)[1].setText("13733334444");
        find(root, "保存地址").performClick();
        assertEquals("点击选择地址", ShadowToast.getTextOfLatestToast());

        // Passing an Address as the extra opens the form in edit mode, filled in from it.
        form = Jobs.open(NewAddressActivity.class, new Intent(App.getInstance(), NewAddressActivity.class).putExtra("EXTRA_KEY_OBJECT", home));
        root = form.getWindow().getDecorView();
        assertNotNull(find(root, "编辑地址"));
        assertEquals(home.contact, fields(root)[0].getText().toString());
        // Clears only the house number so its own check is the one that fires.
        fields(root)[2].setText("");
        find(root, "保存地址").performClick();
        assertEquals("请输入门牌号等详细信息", ShadowToast.getTextOfLatestToast());
        fields(root)[2].setText(house + "室");
        find(root, "保存地址").performClick();
        later();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(house + "室", addresses().get(0).houseNumber);
        // Writes every original field back, including the old house number.
        api.updateAddress(home.id, home.contact, home.phone, home.province, home.city, home.area, home.detail, house,
                home.lng, home.lat, home.title, home.gender, home.isDefault, home.zipCode).blockingFirst();
    }

    private List<Address> addresses() {
        // Reads page 1 with up to 50 addresses.
        return api.getAddressList(1, 50).blockingFirst().result.data;
    }

    private static View popup() {
        // Gets the content of the popup window the app showed most recently.
        return shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
    }

    /** The form's contact, phone and house number boxes. */
    private static EditText[] fields(View root) {
        // Each box is taken as the second child of its label's parent, so this depends on that
        // layout.
        return new EditText[] {(EditText) ((android.view.ViewGroup) find(root, "联系人").getParent()).getChildAt(1),
                (EditText) ((android.view.ViewGroup) find(root, "电话").getParent()).getChildAt(1),
                (EditText) ((android.view.ViewGroup) find(root, "门牌号").getParent()).getChildAt(1)};
    }
}
