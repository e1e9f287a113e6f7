/*
 * Stand-in of the meeting SDK's keyboard helper, for building and running without the SDK: hides
 * the soft keyboard of a window.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ZmKeyboardUtils {

    private ZmKeyboardUtils() {
    }

    public static void closeSoftKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
