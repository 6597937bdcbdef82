package com.pritera.store.buyer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pritera.store.buyer.ui.order.TCMapActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TmpMap {
    @Test public void dump() {
        Jobs.server();
        TCMapActivity m = Jobs.open(TCMapActivity.class, new Intent(App.getInstance(), TCMapActivity.class));
        Jobs.later();
        p(m.getWindow().getDecorView(), "");
    }
    static void p(View v, String ind) {
        int[] loc = new int[2]; v.getLocationOnScreen(loc);
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) p(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
