/*
 * Stand-in of the meeting SDK's toast helper, for building and running without the SDK. Shows an
 * android.widget.Toast through the application context; without one nothing is shown.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import us.zoom.libtools.ZmBaseApplication;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void show(int resId, int duration) {
        showToast(resId, duration);
    }

    public static void showToast(int resId, int duration) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        showToast(context.getString(resId), duration);
    }

    public static void showToast(CharSequence text, int duration) {
        showToast(text, duration, Gravity.NO_GRAVITY, 0, 0);
    }

    /** An icon is not drawn by this helper; the text shows at the given gravity and offset. */
    public static void showToast(CharSequence text, int duration, Drawable icon, int gravity, int yOffset) {
        showToast(text, duration, gravity, 0, yOffset);
    }

    public static void showToast(CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, duration);
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
