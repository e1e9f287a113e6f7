/*
 * Stand-in of the meeting SDK's dialog fragment helper, for building and running without the SDK.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentDialogUtil {

    private FragmentDialogUtil() {
    }

    /** Whether a dialog can be shown under the tag: the manager can commit and holds none yet. */
    public static boolean shouldShow(FragmentManager fragmentManager, String tag, Bundle args) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, args);
    }

    /** Closes every dialog fragment the manager holds. */
    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
