/*
 * Tests the store API client against two servers: a MockWebServer that records request headers,
 * and the one set up by Jobs.server(), which both tests call first. The first test replaces the
 * client's cached static storeService and base URL by reflection, and its finally block restores
 * both so later tests share the usual client again. The second test logs in with the code returned
 * by Jobs.smsCode. It then drops the token and checks that the refused call shows a toast, clears
 * the stored uid and starts LoginActivity.
 */
package com.pritera.store.buyer;

import static com.pritera.store.buyer.ShopSelectionJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.net.Response;
import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.net.StoreService;
import com.pritera.store.buyer.rx.RxUtils;
import com.pritera.store.buyer.rx.subscriber.ServerErrorListener;
import com.pritera.store.buyer.ui.me.LoginActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StoreClientTest {

    @Test public void theClientSendsTheSessionHeadersOnlyWhenUidAndTokenAreBothSet() throws Exception {
        Jobs.server();
        Field cached = StoreApiClient.class.getDeclaredField("storeService");
        cached.setAccessible(true);
        // Saved so the finally block can put the shared service back after the field is cleared to
        // null below.
        Object service = cached.get(null);
        String base = StoreApiClient.apiBaseUrl;
        MockWebServer mock = new MockWebServer();
        // Port 0 lets the system choose a free port, and mock.url("/") reports the one chosen.
        mock.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            cached.set(null, null);
            StoreApiClient.apiBaseUrl = mock.url("/").toString();
            StoreService client = StoreApiClient.getStoreService();
            // One canned success body per getUserInfo call below; MockWebServer serves queued
            // responses in order.
            for (int i = 0; i < 3; i++) mock.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"success\":true,\"result\":{}}"));

            SharedPrefsHelper.putString("EXTRA_KEY_UID", "1001");
            SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", "t0k3n");
            client.getUserInfo().blockingFirst();
            // takeRequest hands back requests in arrival order, so this is the call made with both
            // uid and token stored.
            RecordedRequest signedIn = mock.takeRequest();
            assertEquals("/api/user/get", signedIn.getPath());
            assertEquals("t0k3n", signedIn.getHeader("Shop-Token"));
            assertEquals("1001", signedIn.getHeader("Shop-UID"));

            // An empty token counts as unset, so this call and the next one, which has a token but
            // no uid, must both go out without either header.
            SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", "");
            client.getUserInfo().blockingFirst();
            SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", "t0k3n");
            SharedPrefsHelper.remove("EXTRA_KEY_UID");
            client.getUserInfo().blockingFirst();
            // Both half-signed-in calls are checked: neither header may be sent on its own.
            for (int i = 0; i < 2; i++) {
                RecordedRequest half = mock.takeRequest();
                assertNull(half.getHeader("Shop-Token"));
                assertNull(half.getHeader("Shop-UID"));
            }
        } finally {
            cached.set(null, service);
            StoreApiClient.apiBaseUrl = base;
            mock.shutdown();
            Jobs.signOut();
        }
    }

    @Test public void loginWithTheLoggedCodeThenACallWithoutTokenLogsOutAndOpensLogin() {
        Jobs.server();
        Jobs.signOut();
        StoreService client = StoreApiClient.getStoreService();
        // The code comes from Jobs.smsCode around the send call, not a fixed value, and is then
        // used for the login.
        String code = Jobs.smsCode("13800000000", () -> client.sendSmsCode("13800000000").blockingFirst());
        Response<User> login = client.login("13800000000", code).blockingFirst();
        assertEquals(0, login.errorCode);
        assertEquals("1001", login.result.uid);
        // Stores the login's uid and token under the keys whose values the first test shows are
        // sent as Shop-UID and Shop-Token.
        SharedPrefsHelper.putString("EXTRA_KEY_UID", login.result.uid);
        SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", login.result.token);
        assertEquals("小王", client.getUserInfo().blockingFirst().result.nickName);

        // The uid stays stored but the token is removed, so this request carries no session
        // headers.
        SharedPrefsHelper.remove("EXTRA_KEY_TOKEN");
        final List<Integer> refused = new ArrayList<>();
        RxUtils.subscribeWithCallback(client.getUserInfo(), new ServerErrorListener<Response<User>>() {
            @Override public void onResult(Response<User> response) {
                refused.add(0);
            }

            @Override public void onServerError(Response<User> response) {
                refused.add(response.errorCode);
            }

            @Override public void onError(Throwable e) {
                refused.add(-1);
            }
        });
        // The list is read only after Jobs.settle(), since the subscription may deliver its result
        // later.
        Jobs.settle();
        // A single entry of 1 means onServerError ran once with errorCode 1; 0 would mean onResult
        // ran and -1 would mean onError ran.
        assertEquals("[1]", refused.toString());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPrefsHelper.getString("EXTRA_KEY_UID"));
        // started comes from ShopSelectionJobsTest; the login intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = started(LoginActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
