/*
 * The start command (see README): runs the app from the manifest's launcher activity under
 * Robolectric with the stand-in server, follows the screens it opens by itself, then prints the
 * activity reached with a text dump of its views and writes target/screenshots/start.png.
 */
package com.alrevia.kipslms;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppRunner.launch();
        for (Activity next = AppRunner.next(activity, 4000); next != null; next = AppRunner.next(activity, 2000)) {
            activity = next;
        }
        System.out.println("Activity reached: " + activity.getClass().getName());
        System.out.print(AppRunner.dump(activity.getWindow().getDecorView()));
        System.out.println("Screenshot: " + AppRunner.screenshot(activity, "start").getAbsolutePath());
    }
}
