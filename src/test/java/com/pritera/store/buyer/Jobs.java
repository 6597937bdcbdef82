package com.pritera.store.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.server.StoreServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the job tests share: one store server stand-in per run, waiting for replies, signing in. */
public class Jobs {

    private static StoreServer server;

    /** Starts the store server stand-in once and points the app at it, before the app's first request. */
    public static StoreServer server() {
        if (server == null) {
            server = StoreServer.start(0);
            StoreApiClient.apiBaseUrl = server.baseUrl();
        }
        return server;
    }

    /** Stops the server for a while, as when the network is down; runs the work; then serves again on the same port. */
    public static void offline(Runnable work) {
        int port = java.net.URI.create(server().baseUrl()).getPort();
        server.stop();
        try {
            work.run();
        } finally {
            server = StoreServer.start(port);
        }
    }

    /** Lets requests to the server come back and their results reach the screen. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies through the half second that screens with a loading view hold them. */
    public static void later() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        settle();
    }

    /** The shown TextView under the view with exactly this text, or null. */
    public static android.widget.TextView find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.widget.TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the given work and returns the SMS code the server logged for the phone meanwhile. */
    public static String smsCode(String phone, Runnable sendCode) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            sendCode.run();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString());
        return m.find() ? m.group(1) : null;
    }

    /** Signs the buyer in through the server as the login screen does, and keeps uid and token. */
    public static void signIn(String phone) {
        server();
        String code = smsCode(phone, () -> StoreApiClient.getStoreService().sendSmsCode(phone).blockingFirst());
        com.pritera.store.buyer.model.User user = StoreApiClient.getStoreService().login(phone, code).blockingFirst().result;
        SharedPrefsHelper.putString("EXTRA_KEY_UID", user.uid);
        SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", user.token);
    }

    public static void signOut() {
        SharedPrefsHelper.remove("EXTRA_KEY_UID");
        SharedPrefsHelper.remove("EXTRA_KEY_TOKEN");
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
