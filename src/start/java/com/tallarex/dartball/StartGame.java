/*
 * Walks the game's screens one after another until a screen starts no further activity, or starts
 * one whose intent names no component. Time on the main looper is simulated, so each idle call
 * runs only the delayed work due within it. The started intent is only recorded by the shadow, not
 * followed, which is why the next activity is built here from that intent.
 */
package com.tallarex.dartball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tallarex.dartball.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the game in Robolectric, its host here, from the launcher activity. Each activity
 * the game starts is started the way a device would, covering the one before it, and each screen
 * reached is saved to target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> current =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        for (int screen = 1; ; screen++) {
            // Half a second runs the work posted during setup, so the screen has settled before it
            // is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(current.get(), screen);
            // Two more seconds cover timed starts, such as the splash screen's delayed move to the
            // menu.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null)
                break;
            // A covered screen is paused and stopped, not destroyed; only one that has finished
            // itself is destroyed.
            current.pause().stop();
            if (current.get().isFinishing())
                current.destroy();
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup();
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
