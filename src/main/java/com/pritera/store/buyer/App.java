/*
 * Publishes itself through a static field in onCreate and initializes Realm. It also registers
 * lifecycle callbacks that add each created activity to a list and drop it on destruction; exitApp
 * walks that list.
 */
package com.pritera.store.buyer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: an app-wide Context for helpers, the local database's set-up, and the list of open activities that
 * {@link #exitApp()} finishes.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; getInstance returns whatever is stored here at the time of the
     * call.
     */
    private static App instance;

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override public void onCreate() {
        instance = this;
        super.onCreate();
        Realm.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override public void onActivityStarted(Activity activity) {}

            @Override public void onActivityResumed(Activity activity) {}

            @Override public void onActivityPaused(Activity activity) {}

            @Override public void onActivityStopped(Activity activity) {}

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /** Finishes every open activity. */
    public void exitApp() {
        // Loops over a copy, so activities leaving the list through onActivityDestroyed while the
        // loop runs do not break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
