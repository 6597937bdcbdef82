package com.pritera.store.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritera.store.buyer.util.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test public void appIsTheContextOfThePrefsAndExitFinishesEveryActivity() {
        SharedPrefsHelper.putInt("shop", 7);
        assertEquals(7, App.getInstance().getSharedPreferences("com.pritera.store.buyer", 0).getInt("shop", 0));
        SharedPrefsHelper.remove("shop");
        assertEquals(-1, SharedPrefsHelper.getInt2("shop"));

        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        App.getInstance().exitApp();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
