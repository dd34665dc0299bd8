/*
 * Builds MainActivity under Robolectric with native graphics, then clicks each button in the
 * listed order. After each click it runs the pending work on the main looper. It then draws the
 * window's decor view into a bitmap and saves that bitmap as a PNG named after the screen.
 */
package com.renvarix.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvarix.online.launcher.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start, not a test: opens each screen through its button and writes it to target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // screens and buttons are parallel arrays. Settings is clicked a second time because the
        // reinstall button, button2, is on Settings and FAQ is showing just before it.
        String[] screens = {"home", "settings", "faq", "settings", "reinstall"};
        int[] buttons = {R.id.nav_home, R.id.nav_settings, R.id.nav_faq, R.id.nav_settings, R.id.button2};
        new File("target/screens").mkdirs();
        for (int i = 0; i < screens.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Runs the posted fragment transaction, so the drawing shows the new screen rather
            // than the old one.
            shadowOf(Looper.getMainLooper()).idle();
            View view = activity.getWindow().getDecorView();
            // The size comes from the decor view, which setup() has already measured and laid out.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Each PNG overwrites the file of the same name from an earlier run.
            try (FileOutputStream out = new FileOutputStream("target/screens/" + screens[i] + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
