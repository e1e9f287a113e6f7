/*
 * Stand-in of the meeting SDK's fragment helper, for building and running without the SDK.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class FragmentUtil {

    private FragmentUtil() {
    }

    /** Closes the fragments opened over the screen, that is everything on the back stack. */
    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()
                || fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
