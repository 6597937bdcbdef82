/*
 * Drives the app through at most four screens in one test method. The server URL goes into the
 * client's static field before any activity is built, so requests made while the screens load go
 * to that server. Each loop pass builds the activity named by the current intent, calls
 * Jobs.later(), draws the window's decor view into a bitmap and saves it. It then takes the next
 * started activity's intent as the new one, stopping when none is left.
 */
package com.pritera.store.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pritera.store.buyer.net.StoreApiClient;
import com.pritera.store.buyer.util.UserPrefs;
import com.pritera.store.server.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on its host, Robolectric: runs the store server stand-in, points the app at it,
 * launches the manifest's launcher activity and writes a PNG of each screen it reaches.
 * Run with {@code mvn -B test -Dtest=StartApp} (add {@code -Dshop=ID} to start with a saved shop).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test public void start() throws Exception {
        StoreServer server = StoreServer.start(0);
        // Set before App.getInstance and the first activity build, so clients created during the
        // run are aimed at this server rather than the app's default.
        StoreApiClient.apiBaseUrl = server.baseUrl();
        if (System.getProperty("shop") != null) {
            UserPrefs.setShopId(Integer.parseInt(System.getProperty("shop")));
        }
        File out = new File(System.getProperty("screens", "target/screens"));
        out.mkdirs();
        App app = App.getInstance();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap is four screens, and the loop also ends as soon as no further explicit intent
        // was started; a launcher that starts nothing writes only 0-<ActivityName>.png.
        for (int i = 0; intent != null && i < 4; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Jobs.later();
            View root = activity.getWindow().getDecorView();
            // Math.max guards a decor view that was never laid out, since createBitmap rejects a
            // width or height of 0; such a screen is saved as a 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, i + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen: " + png.getAbsolutePath());
            // Skips started intents without a component, such as implicit ones, because
            // Class.forName needs a class name; running out of started intents gives null and ends
            // the outer loop.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        System.out.println("Screens written to " + out.getAbsolutePath());
        server.stop();
    }
}
