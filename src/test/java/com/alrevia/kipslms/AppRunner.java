/*
 * Runs the app as its host would under Robolectric, for the tests and the start command: it
 * starts the stand-in LMS server on this machine and points the app's hosts at it, launches the
 * manifest's launcher activity, follows the activities each screen starts, and dumps or draws
 * what a screen shows.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import devicestandin.AndroidKeyStoreStandIn;
import app.stats.PrefsStore;
import com.alrevia.kipslms.models.custom.UserSession;
import lmsserver.LmsServer;

import static org.robolectric.Shadows.shadowOf;

public final class AppRunner {
    private static LmsServer server;
    private static Object application;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppRunner() {
    }

    /** Starts the stand-in server, a fresh one for each new app, and points the app's hosts at it. */
    public static LmsServer server() {
        AndroidKeyStoreStandIn.install();
        if (application != RuntimeEnvironment.getApplication()) {
            // A new test is a new app process: the app's singletons start empty again.
            application = RuntimeEnvironment.getApplication();
            PrefsStore.instance = null;
            UserSession.Companion.singleton().clear();
            controllers.clear();
            // As on a device, the external storage root is the parent of the Downloads folder.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            // Its server starts with the data as shipped, whatever the tests before it stored.
            if (server != null) {
                server.stop();
                server = null;
            }
        }
        if (server == null) {
            server = LmsServer.start(0);
            System.setProperty("lms.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * Runs before each test's app is set up (Robolectric's lifecycle plugin, listed in
     * META-INF/services): the last test's app may still have requests open, and what their replies
     * post would run in the new app. Waits until the server has been quiet for a moment, so that
     * what they posted is dropped with the old app's main looper.
     */
    public static final class Settle implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            long end = System.currentTimeMillis() + 10000;
            while (server != null && !server.quietFor(300) && System.currentTimeMillis() < end) {
                sleep(20);
            }
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() {
        server();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Signs in on the sign-in screen as a user does and returns the screen it opens (null when none). */
    public static Activity signIn(String userName, String password) {
        server();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), com.alrevia.kipslms.activities.LoginActivity.class));
        ((TextView) login.findViewById(R.id.username_input)).setText(userName);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return next(login, 20000);
    }

    /** The message of the app's message dialog on screen, or null when none shows. */
    public static String dialogMessage() {
        android.app.Dialog dialog = shownDialog(R.id.tv_message);
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * The newest dialog on screen that holds the given view, or null. Another screen's dialog (the
     * home screen's survey) may open after the one a test waits for, so the latest alone won't do.
     */
    public static android.app.Dialog shownDialog(int viewId) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static Activity start(Intent intent) {
        // The device's key store, which the app's encrypted preferences need, is not in the host.
        AndroidKeyStoreStandIn.install();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits up to the given time (timers and network run on their own threads) for the activity
     * to start another one, and starts that one; returns null when it starts none.
     */
    public static Activity next(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            sleep(50);
        }
    }

    /**
     * Goes back from a screen as a device does: the screen closes, and the screen below it, stopped
     * while it was covered, comes back (restart, start, resume) and shows its window again.
     */
    public static void back(Activity screen, Activity below) {
        screen.onBackPressed();
        controllers.get(below).pause().stop().restart().resume().visible();
    }

    /** Runs the main looper until the condition holds (a reply from the server arrived) or time is up. */
    public static boolean await(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A text dump of the visible views: class name, id name and text, indented by depth. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                out.append(" hint \"").append(hint).append('"');
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
