/*
 * Stand-in of the meeting SDK's accessibility helper, for building and running without the SDK:
 * tells whether a screen reader is on and makes it speak a text.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class ZmAccessibilityUtils {

    private ZmAccessibilityUtils() {
    }

    public static boolean isSpokenFeedbackEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void announce(View view, CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }
}
