/*
 * Drives the order screens through Robolectric: the order tab and its card actions, deleting the
 * last order, order detail, commenting on an order, and the my-comments list with editing. Before
 * each test a buyer is signed in through the server and shop 1 is set. Results are checked on
 * screen and through the StoreService calls the app makes, read with blockingFirst. Helpers do the
 * view work: orderTab opens the order page, card finds a list row by two texts, assertShown lists
 * its action buttons, confirm answers the confirm dialog, stars rates, and all and first search
 * the view tree.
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

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.net.StoreService;
import com.pritera.store.buyer.ui.MainActivity;
import com.pritera.store.buyer.ui.me.LoginActivity;
import com.pritera.store.buyer.ui.me.MyCommentActivity;
import com.pritera.store.buyer.ui.order.OrderCommentActivity;
import com.pritera.store.buyer.ui.order.OrderDetailsActivity;
import com.pritera.store.buyer.ui.order.OrderFragment;
import com.pritera.store.buyer.ui.photoview.ImageViewPagerActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.buyer.view.SelectCommentStarView;
import com.pritera.store.buyer.view.widget.ColorTextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the order list and its actions, order detail, commenting on an order, my comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderJobsTest {

    private StoreService api;

    @Before public void setUp() {
        // Every test starts signed in as this phone, with uid and token saved, so screens load
        // that buyer's orders.
        Jobs.signIn("13800000000");
        UserPrefs.setShopId(1);
        api = StoreApiClient.getStoreService();
    }

    @Test public void orderTabListsTheOrdersAndCancelsReceivesAndOpensThem() {
        View page = orderTab();
        View unpaid = card(page, "鲜果园(人民广场店)", "待付款");
        assertNotNull(find(unpaid, "红富士苹果 4个装"));
        assertNotNull(find(unpaid, "2"));
        double total = api.getOrderInfo(1).blockingFirst().result.totalMoney;
        // The expected total is formatted with the app's own rmb_s string and NumberFormatUtils,
        // so it matches the card's digits.
        assertNotNull(find(unpaid, page.getContext().getString(R.string.rmb_s, NumberFormatUtils.formatNumber(total))));
        // assertShown checks which action buttons show, in its fixed order: an unpaid order offers
        // cancel and pay.
        assertShown(unpaid, "取消订单", "去支付");
        find(unpaid, "去支付").performClick();
        assertEquals("在线支付还没有实现", ShadowToast.getTextOfLatestToast());
        View accepted = card(page, "鲜果园(人民广场店)", "商家已接单");
        assertShown(accepted, "催单");
        find(accepted, "催单").performClick();
        assertEquals("该功能还未实现", ShadowToast.getTextOfLatestToast());

        // Cancelling asks for confirmation; after the reply order 1 has status 9 and its card
        // shows the cancelled status.
        find(unpaid, "取消订单").performClick();
        confirm("确定取消此订单?");
        assertEquals(9, api.getOrderInfo(1).blockingFirst().result.status);
        assertNotNull(card(page, "鲜果园(人民广场店)", "已取消"));

        View sent = card(page, "鲜果园(人民广场店)", "待收货");
        assertShown(sent, "催单", "确认收货");
        // Confirming receipt moves order 4 to status 6, and its card then offers only the comment
        // button.
        find(sent, "确认收货").performClick();
        confirm("确定已收到商品了?");
        assertEquals(6, api.getOrderInfo(4).blockingFirst().result.status);
        View done = card(page, "鲜果园(人民广场店)", "待评价");
        assertShown(done, "去评价");
        find(done, "去评价").performClick();
        Intent comment = Jobs.next();
        assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(4, ((OrderInfo) comment.getSerializableExtra("EXTRA_KEY_OBJECT")).id);

        // Tapping the card itself opens the order detail; later lets the held reply through before
        // the started intent is read.
        done.performClick();
        later();
        Intent details = Jobs.next();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, ((OrderInfo) details.getSerializableExtra("EXTRA_KEY_OBJECT")).id);
    }

    @Test public void deletingTheLastOrderRemovesItsCardAndShowsTheEmptyView() {
        // Signs in as a second buyer whose list holds exactly one finished order, replacing
        // setUp's buyer.
        Jobs.signIn("13900000000");
        View page = orderTab();
        assertNull(find(page, "暂无订单"));
        View finished = card(page, "鲜果园(人民广场店)", "已完成");
        assertShown(finished);
        ((ViewGroup) ((ViewGroup) finished).getChildAt(0)).getChildAt(3).performClick();
        // The delete control, reached by position in the card's first child, asks this; once
        // confirmed the card goes, the empty view shows and the server lists 0 orders.
        confirm("确定删除此订单?");
        assertNull(card(page, "鲜果园(人民广场店)", "已完成"));
        assertNotNull(find(page, "暂无订单"));
        assertEquals(0, api.getOrderList(1, 20).blockingFirst().result.totalCount);
    }

    @Test public void orderDetailShowsTheOrderCopiesItsCodeDialsTheShopAndCancels() {
        // Order 2 is read from the API and passed in as the screen's serialized extra.
        OrderInfo order = api.getOrderInfo(2).blockingFirst().result;
        Activity detail = Jobs.open(OrderDetailsActivity.class, new Intent(App.getInstance(), OrderDetailsActivity.class).putExtra("EXTRA_KEY_OBJECT", order));
        View root = detail.getWindow().getDecorView();
        // Each expected text, the order code included, must appear on the screen; the text doubles
        // as the failure message.
        for (String text : new String[] {"订单详情", "待接单", "邻里便利店(静安寺店)", "可乐", "x 6", "¥3.0", "-¥4.68", "¥45.12",
                "王先生 13800000000", "人民广场 人民大道200号 3号楼502", "快递配送", "货到付款", order.orderCode, "2018-03-02 12:00:00"}) {
            assertNotNull(text, find(root, text));
        }
        assertNull(find(root, "去支付"));

        find(root, "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.orderCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The phone permission is granted first; tapping the shop row then starts a dial intent
        // with tel: and the shop's phone.
        shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        ((View) find(root, "邻里便利店(静安寺店)").getParent()).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order.shopPhone, dial.getDataString());

        // After confirming, the screen toasts, finishes itself, and order 2 has status 9.
        find(root, "取消订单").performClick();
        confirm("确定取消该订单吗?");
        assertEquals("已经取消该订单", ShadowToast.getTextOfLatestToast());
        assertTrue("closed once cancelled", detail.isFinishing());
        assertEquals(9, api.getOrderInfo(2).blockingFirst().result.status);
    }

    @Test public void orderDetailButtonsFollowTheStatus() {
        OrderInfo order = api.getOrderInfo(3).blockingFirst().result;
        View root = Jobs.open(OrderDetailsActivity.class, new Intent(App.getInstance(), OrderDetailsActivity.class).putExtra("EXTRA_KEY_OBJECT", order)).getWindow().getDecorView();
        assertNull(find(root, "取消订单"));
        find(root, "申请售后").performClick();
        assertEquals("该功能还未实现", ShadowToast.getTextOfLatestToast());

        // Only the passed copy changes to status 6; reopening shows that status's buttons, so the
        // screen picks them from the order it is given.
        order.status = 6;
        Activity finished = Jobs.open(OrderDetailsActivity.class, new Intent(App.getInstance(), OrderDetailsActivity.class).putExtra("EXTRA_KEY_OBJECT", order));
        assertNull(find(finished.getWindow().getDecorView(), "申请售后"));
        find(finished.getWindow().getDecorView(), "去评价").performClick();
        assertEquals(OrderCommentActivity.class.getName(), shadowOf(finished).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void commentingOnAFinishedOrderChecksTheFormUploadsAPhotoAndSavesIt() throws Exception {
        // A temporary folder with one small a.png is named in the picture.folder property for the
        // album pick, cleared right after.
        File folder = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(folder, "a.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("picture.folder", folder.getPath());
        OrderInfo order = api.getOrderInfo(5).blockingFirst().result;
        Activity screen = Jobs.open(OrderCommentActivity.class, new Intent(App.getInstance(), OrderCommentActivity.class).putExtra("EXTRA_KEY_OBJECT", order));
        View root = screen.getWindow().getDecorView();
        assertNotNull(find(root, "麦香烘焙(陆家嘴店)"));
        // No stars gives the rating toast; 4 stars with the two-character text 好吃 gives the
        // minimum-length toast.
        find(root, "提交评价").performClick();
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        stars(root, 4);
        first(root, EditText.class).setText("好吃");
        find(root, "提交评价").performClick();
        assertEquals("请输入评价(至少输入8个字)", ShadowToast.getTextOfLatestToast());

        // The photo list's first cell holds the add button; one album pick leaves 2 cells, the
        // picture and the add cell.
        first(root, android.support.v7.widget.RecyclerView.class).getChildAt(0).findViewById(R.id.addImage).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        later();
        System.clearProperty("picture.folder");
        assertEquals(2, first(root, android.support.v7.widget.RecyclerView.class).getAdapter().getItemCount());
        first(root, EditText.class).setText("提拉米苏很好吃，吐司一般。");
        ((View) find(root, "好评").getParent()).performClick();
        // The good rating is tapped on the first goods and the anonymous box ticked before
        // submitting.
        find(root, "匿名评价").performClick();
        find(root, "提交评价").performClick();
        later();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The saved comment moves order 5 to status 7; the buyer's newest comment holds the text,
        // score 4, anonymous flag 1 and a picture.
        assertEquals(7, api.getOrderInfo(5).blockingFirst().result.status);
        MyComment saved = api.getCommentList(1, 20).blockingFirst().result.data.get(0);
        assertEquals("提拉米苏很好吃，吐司一般。", saved.commentText);
        assertEquals(4, (int) saved.score);
        assertEquals("ticked means anonymous", 1, saved.isAnonymous);
        assertNotNull(saved.commentImg1);
        // Only the first goods was rated good, so its evaluationStatus is 1 and the second stays
        // 0.
        assertEquals(1, saved.goodsComments.get(0).evaluationStatus);
        assertEquals(0, saved.goodsComments.get(1).evaluationStatus);
    }

    @Test public void aCommentOnAnUnfinishedOrderIsRefusedWithTheServerMessage() {
        // Order 3 is not finished, so the server refuses the comment and its message becomes the
        // toast; the screen stays with its add cell.
        OrderInfo order = api.getOrderInfo(3).blockingFirst().result;
        Activity screen = Jobs.open(OrderCommentActivity.class, new Intent(App.getInstance(), OrderCommentActivity.class).putExtra("EXTRA_KEY_OBJECT", order));
        View root = screen.getWindow().getDecorView();
        stars(root, 5);
        first(root, EditText.class).setText("还没送到就来评价一下");
        find(root, "提交评价").performClick();
        later();
        assertEquals("订单未完成，不能评价", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("the add cell stays", 1, first(root, android.support.v7.widget.RecyclerView.class).getAdapter().getItemCount());
    }

    @Test public void myCommentsListsTheCommentsShowsTheirImagesAndEditsOne() {
        // signed in through the login screen, after which the system may destroy the main screen behind the new one
        Jobs.signOut();
        // The controller is kept so this first main screen can be paused, stopped and destroyed
        // after login.
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(App.getInstance(), null)).setup();
        View old = before.get().getWindow().getDecorView();
        find(old, "订单").performClick();
        find(old, "我的").performClick();
        Jobs.settle();
        AccountJobsTest.tap(old, "编辑资料");
        LoginActivity login = Jobs.open(LoginActivity.class, Jobs.next());
        AccountJobsTest.type(login, "请输入手机号", "13800000000");
        // smsCode captures the code the server prints while the get-code tap and its reply run.
        String code = Jobs.smsCode("13800000000", () -> {
            AccountJobsTest.tap(login.getWindow().getDecorView(), "获取验证码");
            later();
        });
        AccountJobsTest.type(login, "请输入验证码", code);
        AccountJobsTest.find(login.getWindow().getDecorView(), ColorTextView.class).performClick();
        later();
        // The old main screen, order page included, is destroyed only after login has started the
        // new one.
        before.pause().stop().destroy();
        // Any uncaught exception on this thread is kept in crash and checked at the end.
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);

        MainActivity main = Jobs.open(MainActivity.class, Jobs.next());
        find(main.getWindow().getDecorView(), "我的").performClick();
        Jobs.settle();
        find(main.getWindow().getDecorView(), "我的评价").performClick();
        MyCommentActivity mine = Jobs.open(MyCommentActivity.class, Jobs.next());
        later();
        View root = mine.getWindow().getDecorView();
        int total = api.getCommentList(1, 20).blockingFirst().result.totalCount;
        assertNotNull(find(root, "已贡献" + total + "条评论"));
        assertNotNull(find(root, "小王"));
        // The row is found by shop name plus comment text; its first image opens the image viewer
        // with one page.
        View row = card(root, "鲜果园(人民广场店)", "车厘子很甜，个头大，配送也快。");
        ((com.pritera.store.buyer.databinding.MyCommentItemBinding) android.databinding.DataBindingUtil.getBinding(row)).commentImage1.performClick();
        Intent viewer = Jobs.next();
        assertEquals(ImageViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        ImageViewPagerActivity images = Jobs.open(ImageViewPagerActivity.class, viewer);
        assertEquals(1, ((android.support.v4.view.ViewPager) images.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Rated good, the goods entry shows its first child and hides its second.
        ViewGroup goods = (ViewGroup) find(row, "智利车厘子").getParent();
        assertEquals("rated good: the good icon shows", View.VISIBLE, goods.getChildAt(0).getVisibility());
        assertEquals(View.GONE, goods.getChildAt(1).getVisibility());

        // Edit opens the comment screen filled from the saved comment, anonymous unticked; after
        // one changed character and submit, the row shows the new text.
        find(row, "编辑").performClick();
        Activity edit = Jobs.open(OrderCommentActivity.class, Jobs.next());
        EditText text = first(edit.getWindow().getDecorView(), EditText.class);
        assertEquals("车厘子很甜，个头大，配送也快。", text.getText().toString());
        assertFalse("not anonymous", ((CompoundButton) find(edit.getWindow().getDecorView(), "匿名评价")).isChecked());
        text.setText("车厘子很甜，个头大，配送也很快。");
        find(edit.getWindow().getDecorView(), "提交评价").performClick();
        later();
        assertTrue(edit.isFinishing());
        assertNotNull(find(root, "车厘子很甜，个头大，配送也很快。"));
        // The default handler is restored before asserting that the destroyed screen raised
        // nothing.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull("the destroyed order page stays still", crash[0]);
        // Writes comment 1 back with its old text and image through the API, so the stored comment
        // is as before.
        api.commentEdit(new FormBody.Builder().add("id", "1").add("sorce", "5").add("isAnonymous", "0")
                .add("commentText", "车厘子很甜，个头大，配送也快。").add("commentImg0", api.commentGet(1).blockingFirst().result.commentImg1).build()).blockingFirst();
    }

    private View orderTab() {
        // Opens the main screen, switches to the order tab and returns the OrderFragment's view,
        // or null if none is attached.
        MainActivity main = Jobs.open(MainActivity.class, MainActivity.newIntent(App.getInstance(), null));
        find(main.getWindow().getDecorView(), "订单").performClick();
        Jobs.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return f.getView();
        }
        return null;
    }

    /** Clicks OK on the confirm dialog after checking its question, and lets the reply arrive. */
    static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_details)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        later();
    }

    static void stars(View root, int n) {
        View stars = first(root, SelectCommentStarView.class);
        long t = SystemClock.uptimeMillis();
        // One ACTION_UP at x = width × (n − 0.5) / 5, the middle of the n-th of five equal parts;
        // n = 4 on 200px taps at 140px.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.getWidth() * (n - 0.5f) / 5, 1, 0));
    }

    static void assertShown(View card, String... buttons) {
        List<String> shown = new ArrayList<>();
        // A shown button missing from the arguments, or passed out of this order, fails the check;
        // buttons outside these five are not looked at.
        for (String b : new String[] {"取消订单", "去支付", "催单", "确认收货", "去评价"}) {
            if (find(card, b) != null) shown.add(b);
        }
        assertEquals(java.util.Arrays.asList(buttons), shown);
    }

    /** The list row holding both texts: the nearest ancestor of the second text that also holds the first. */
    static View card(View root, String text, String other) {
        // For each shown match of the second text, climbs to the child directly under a
        // RecyclerView and returns it if it also holds the first text; otherwise the next match is
        // tried.
        for (TextView t : all(root, other, new ArrayList<>())) {
            for (View v = t; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof android.support.v7.widget.RecyclerView) {
                    if (find(v, text) != null) return v;
                    break;
                }
            }
        }
        return null;
    }

    static List<TextView> all(View view, String text, List<TextView> found) {
        // Collects every shown TextView with exactly this text, parent before children, into the
        // given list.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), text, found);
        }
        return found;
    }

    static <T extends View> T first(View view, Class<T> type) {
        // Depth-first with the view itself checked first, so the first match in layout order is
        // returned, or null.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
