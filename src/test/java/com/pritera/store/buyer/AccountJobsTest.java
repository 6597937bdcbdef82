/*
 * Robolectric tests that drive the account screens through their views. They cover logging in with
 * a texted code, the Me tab and the screens its rows open, profile editing with an avatar upload,
 * logging out, feedback, the problem pages, the web pages, phone calls, and leaving by pressing
 * back twice. Each test starts from shopOneSignedOut, finds views by visible text or hint with
 * text, taps them with tap and fills fields with type, and calls Jobs.later after an action before
 * checking its result. meTab stores the main screen it opens in the static field main, which the
 * log-out and phone tests read afterwards.
 */
package com.pritera.store.buyer;

import static com.pritera.store.buyer.ShopSelectionJobsTest.rows;
import static com.pritera.store.buyer.ShopSelectionJobsTest.started;
import static com.pritera.store.buyer.ShopSelectionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.category.ShopCartActivity;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.ui.me.AboutUsActivity;
import com.pritera.store.buyer.ui.me.CommonProblemActivity;
import com.pritera.store.buyer.ui.me.CommonProblemActivity2;
import com.pritera.store.buyer.ui.me.EditProfileActivity;
import com.pritera.store.buyer.ui.me.FeedbackActivity;
import com.pritera.store.buyer.ui.me.LoginActivity;
import com.pritera.store.buyer.ui.me.MerchantsSettledActivity;
import com.pritera.store.buyer.ui.me.MyAddressActivity;
import com.pritera.store.buyer.ui.me.MyCommentActivity;
import com.pritera.store.buyer.ui.me.UserAgreementActivity;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.widget.ColorTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Every test starts signed out against the Jobs server, with shop id and index both set to 1.
     */
    @Before public void shopOneSignedOut() {
        Jobs.server();
        Jobs.signOut();
        UserPrefs.setShopId(1);
        UserPrefs.setIndex(1);
    }

    @Test public void logInWithTheLoggedSmsCodeFromTheMeTab() {
        View me = meTab();
        // A signed-out Me tab shows the prompt saying the user is not logged in and can tap to log
        // in.
        assertNotNull(text(me, "您还没有登录/点击登录"));
        // Editing the profile while signed out has to lead to LoginActivity, which started checks.
        tap(me, "编辑资料");
        LoginActivity login = Jobs.open(LoginActivity.class, started(LoginActivity.class));
        type(login, "请输入手机号", "13800000000");
        TextView send = text(login.getWindow().getDecorView(), "获取验证码");
        // smsCode is given the phone number and the action that requests a code, and returns the
        // code used below.
        String code = Jobs.smsCode("13800000000", () -> {
            send.performClick();
            Jobs.later();
        });
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isEnabled());
        // After sending, the button is disabled and shows a countdown made of digits followed by
        // S, such as 59S.
        assertTrue(send.getText().toString().matches("\\d+S"));
        View loginButton = find(login.getWindow().getDecorView(), ColorTextView.class);
        // Only the first five characters leave the login button disabled, and the full code
        // enables it, so the button needs the whole code.
        type(login, "请输入验证码", code.substring(0, 5));
        assertFalse(loginButton.isEnabled());
        type(login, "请输入验证码", code);
        assertTrue(loginButton.isEnabled());
        loginButton.performClick();
        Jobs.later();
        // A successful login stores uid 1001, finishes the login screen and starts MainActivity,
        // where the Me tab then shows the account's nickname and the stored phone.
        assertEquals("1001", SharedPrefsHelper.getString("EXTRA_KEY_UID"));
        assertTrue(login.isFinishing());
        started(MainActivity.class);

        me = meTab();
        assertNotNull(text(me, "小王"));
        assertEquals("13800000000", LocalDataManager.getInstance().getUser().phone);
    }

    @Test public void loginRefusesAWrongPhoneOrCodeAndStartsFromOutsideAnActivity() {
        // With no shop chosen, a successful login goes to SelectShopActivity instead of
        // MainActivity, as checked at the end.
        UserPrefs.clearShopId();
        LoginActivity.start(App.getInstance());
        Intent intent = started(LoginActivity.class);
        // LoginActivity is started from the application context, so the test requires
        // FLAG_ACTIVITY_NEW_TASK to be set on the intent.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        LoginActivity login = Jobs.open(LoginActivity.class, intent);
        // A number that is too short is refused with a toast before any code is requested.
        type(login, "请输入手机号", "1380000");
        tap(login.getWindow().getDecorView(), "获取验证码");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, "请输入手机号", "13800000000");
        String code = Jobs.smsCode("13800000000", () -> {
            tap(login.getWindow().getDecorView(), "获取验证码");
            Jobs.later();
        });
        // The typed code always differs from the real one: 999998 if the real code is 999999,
        // otherwise 999999.
        type(login, "请输入验证码", code.equals("999999") ? "999998" : "999999");
        find(login.getWindow().getDecorView(), ColorTextView.class).performClick();
        Jobs.later();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A wrong code stores no uid and leaves the login screen open, so the retry below runs on
        // the same screen.
        assertNull(SharedPrefsHelper.getString("EXTRA_KEY_UID"));

        type(login, "请输入验证码", code);
        find(login.getWindow().getDecorView(), ColorTextView.class).performClick();
        Jobs.later();
        started(SelectShopActivity.class);
    }

    @Test public void meTabShowsMyAccountAndEachRowOpensItsScreen() {
        Jobs.signIn("13800000000");
        View me = meTab();
        assertNotNull(text(me, "小王"));
        // Each pair holds a row label and the screen that tapping that row should start.
        Object[][] rows = {{"编辑资料", EditProfileActivity.class}, {"购物车", ShopCartActivity.class},
                {"我的评价", MyCommentActivity.class}, {"收货地址", MyAddressActivity.class},
                {"常见问题", CommonProblemActivity.class}, {"商家入驻", MerchantsSettledActivity.class},
                {"意见反馈", FeedbackActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] row : rows) {
            tap(me, (String) row[0]);
            started((Class<? extends Activity>) row[1]);
        }
        // The favourites row starts nothing and only shows a toast saying it is not open yet.
        tap(me, "我的收藏");
        assertEquals("暂未开放敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test public void editProfileUploadsTheAvatarAndSavesNicknameAndGender() throws Exception {
        Jobs.signIn("13900000000");
        tap(meTab(), "编辑资料");
        EditProfileActivity edit = Jobs.open(EditProfileActivity.class, started(EditProfileActivity.class));
        View page = edit.getWindow().getDecorView();
        assertEquals("李女士", ((EditText) edit.findViewById(R.id.nickName)).getText().toString());
        File folder = Files.createTempDirectory("pics").toFile();
        // A bundled image is copied into a temporary folder, and picture.folder names that folder
        // while the avatar tap runs. The property is cleared straight after, so later tests never
        // see it.
        Files.write(new File(folder, "me.png").toPath(), Files.readAllBytes(new File("src/main/res/mipmap-xhdpi/img_default_avatar.png").toPath()));
        System.setProperty("picture.folder", folder.getPath());
        edit.findViewById(R.id.avatar).performClick();
        Jobs.later();
        System.clearProperty("picture.folder");
        ((EditText) edit.findViewById(R.id.nickName)).setText("  ");
        tap(page, "保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.nickName)).setText(" 李小姐 ");
        // Choosing man is expected to be saved as gender 1.
        edit.findViewById(R.id.man).performClick();
        tap(page, "保存");
        Jobs.later();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The profile is read back from the server through the API client, so the test checks what
        // was stored and not only what the screen shows.
        User saved = StoreApiClient.getStoreService().getUserInfo().blockingFirst().result;
        assertEquals("李小姐", saved.nickName);
        assertEquals(1, (int) saved.gender);
        // The URL doubles as the assertion message. It must point to the local server's upload
        // path with a numeric file name ending in .png.
        assertTrue(saved.avatarUrl, saved.avatarUrl.matches("http://127.0.0.1:\\d+/upload/\\d+\\.png"));
        assertEquals("李小姐", LocalDataManager.getInstance().getUser().nickName);
    }

    @Test public void logOutAfterConfirmingEndsTheSession() {
        Jobs.signIn("13800000000");
        String token = SharedPrefsHelper.getString("EXTRA_KEY_TOKEN");
        View me = meTab();
        // Without this step the Me page may still be mid-scroll when the logout row is measured.
        main.binding.viewPager.computeScroll(); // the frame that ends the tab's page scroll
        TextView out = text(me, "退出登录");
        // The logout row is scrolled into view and then must be visible and unclipped. Its visible
        // height must equal its text layout height plus its top and bottom padding.
        out.requestRectangleOnScreen(new Rect(0, 0, out.getWidth(), out.getHeight()), true);
        Jobs.settle();
        Rect shown = new Rect();
        assertTrue("reachable on the default screen", out.getGlobalVisibleRect(shown));
        assertEquals("at its full height", out.getLayout().getHeight() + out.getTotalPaddingTop() + out.getTotalPaddingBottom(), shown.height());
        tap(me, "退出登录");
        // Logging out only happens after confirming in the dialog that asks whether to leave the
        // current account.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text(dialog, "是否退出当前账号?"));
        dialog.findViewById(R.id.btn_ok).performClick();
        Jobs.later();
        assertNull(SharedPrefsHelper.getString("EXTRA_KEY_TOKEN"));
        started(LoginActivity.class);
        assertNotNull(text(meTab(), "您还没有登录/点击登录"));
        // The old uid and token are put back to show that the server now rejects that token with
        // errorCode 1.
        SharedPrefsHelper.putString("EXTRA_KEY_UID", "1001");
        SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", token);
        assertEquals(1, StoreApiClient.getStoreService().getUserInfo().blockingFirst().errorCode);
    }

    @Test public void feedbackNeedsContentAndAPhone() {
        Jobs.signIn("13800000000");
        FeedbackActivity feedback = Jobs.open(FeedbackActivity.class, new Intent(App.getInstance(), FeedbackActivity.class));
        // Empty content, then a three-digit phone, are each refused with their own toast before a
        // valid submit finishes the screen.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("配送很快，希望多上新品");
        ((EditText) feedback.findViewById(R.id.phone)).setText("138");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.phone)).setText("13800000000");
        feedback.findViewById(R.id.submit).performClick();
        Jobs.later();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test public void readTheCommonProblemsOfACategory() {
        CommonProblemActivity faq = Jobs.open(CommonProblemActivity.class, new Intent(App.getInstance(), CommonProblemActivity.class));
        Jobs.later();
        // rows gives the item views of the list; the first of the two categories is about orders.
        List<View> categories = rows(faq.findViewById(R.id.recyclerView));
        assertEquals(2, categories.size());
        assertTrue(texts(categories.get(0)).contains("订单问题"));
        categories.get(0).performClick();
        CommonProblemActivity2 articles = Jobs.open(CommonProblemActivity2.class, started(CommonProblemActivity2.class));
        Jobs.later();
        assertNotNull(text(articles.getWindow().getDecorView(), "订单问题"));
        List<View> list = rows(articles.findViewById(R.id.recyclerView));
        assertEquals(2, list.size());
        assertTrue(texts(list.get(0)).contains("如何取消订单？"));
        assertTrue(texts(list.get(1)).contains("确认收货后，点击“去评价”，评分并填写至少8个字。"));
        // Each answer holds nested blocks. The first block shows only text with its image hidden,
        // and the second shows only a picture with its text hidden. Tapping the picture opens the
        // image pager with that picture's URL.
        List<View> blocks = rows(list.get(1).findViewById(R.id.recyclerView));
        assertEquals("text as text", View.GONE, blocks.get(0).findViewById(R.id.image).getVisibility());
        assertEquals("a picture as a picture", View.GONE, blocks.get(1).findViewById(R.id.text).getVisibility());
        blocks.get(1).findViewById(R.id.image).performClick();
        assertTrue(started(ImageViewPagerActivity.class).getStringArrayListExtra("EXTRA_KEY_URLS").get(0).endsWith("img/faq12.png"));
    }

    @Test public void aboutUsAgreementAndMerchantPages() {
        AboutUsActivity about = Jobs.open(AboutUsActivity.class, new Intent(App.getInstance(), AboutUsActivity.class));
        assertNotNull(text(about.getWindow().getDecorView(), "v1.0"));
        LoginActivity login = Jobs.open(LoginActivity.class, new Intent(App.getInstance(), LoginActivity.class));
        tap(login.getWindow().getDecorView(), "登录即表示同意《用户协议》");
        UserAgreementActivity agreement = Jobs.open(UserAgreementActivity.class, started(UserAgreementActivity.class));
        // Both the agreement page and the merchant page load a fixed address into their WebView,
        // which is read back from the shadow's last loaded URL.
        assertEquals("https://api-shop.example/protocol/userProtocol?id=22", shadowOf(web(agreement)).getLastLoadedUrl());
        MerchantsSettledActivity merchant = Jobs.open(MerchantsSettledActivity.class, new Intent(App.getInstance(), MerchantsSettledActivity.class));
        assertEquals("https://api-shop.example/resources/seller.html", shadowOf(web(merchant)).getLastLoadedUrl());
    }

    @Test public void phoneTheServiceLineOrTheShopOnceCallingIsAllowed() {
        View me = meTab();
        tap(me, "联系客服");
        // Without CALL_PHONE, the first tap only requests the permission. After it is granted,
        // each tap starts a dial intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(me, "联系客服");
        Intent dial = dialed();
        assertEquals("tel:000-00000000", dial.getDataString());
        tap(me, "联系商家");
        assertEquals("tel:021-63500001", dialed().getDataString());
        // An empty shop phone gives a toast instead of a dial intent.
        UserPrefs.setPhone("");
        tap(me, "联系商家");
        assertEquals("店铺电话为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test public void doubleBackOnTheMainScreenLeavesTheApp() {
        MainActivity main = Jobs.open(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        // The first back press shows a toast asking to press again to exit, followed by the app
        // name, and keeps the screen. The second press, with no time advanced in between, finishes
        // it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Set by meTab. The phone test reads it through shadowOf(main), and the log-out test reads its
     * view pager. doubleBackOnTheMainScreenLeavesTheApp uses its own local variable instead.
     */
    static MainActivity main;

    /** The Me tab of the main screen of shop 1, after it resumed. */
    static View meTab() {
        // Each call opens a new MainActivity and switches to the third tab. It returns the
        // window's root, so lookups search the whole screen and not only the tab page.
        main = Jobs.open(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        main.findViewById(R.id.tab3).performClick();
        Jobs.later();
        return main.findViewById(R.id.tab3).getRootView();
    }

    static Intent dialed() {
        // Started intents are taken one at a time, and those that are not dial intents, such as
        // screens opened earlier, are skipped. The test fails if the queue runs out first.
        Intent intent = Jobs.next();
        while (intent != null && !Intent.ACTION_DIAL.equals(intent.getAction())) intent = Jobs.next();
        assertNotNull("nothing dialed", intent);
        return intent;
    }

    static WebView web(Activity screen) {
        return find(screen.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first search that checks v itself and then its children in order, returning the first
     * match or null.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown view whose text or hint is the given one, or null. */
    static TextView text(View v, String text) {
        // Views that are not VISIBLE are skipped together with their whole subtree, so a hidden
        // view carrying the same label is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The hint goes through String.valueOf, so a view without a hint is compared against the
        // text null.
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || text.contentEquals(String.valueOf(((TextView) v).getHint()))))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view showing the text, or the row around it that takes the tap. */
    static void tap(View root, String label) {
        View v = text(root, label);
        assertNotNull(label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static void type(Activity screen, String hint, String value) {
        ((EditText) text(screen.getWindow().getDecorView(), hint)).setText(value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
