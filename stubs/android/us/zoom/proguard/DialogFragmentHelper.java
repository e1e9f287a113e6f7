/*
 * Stand-in of the meeting SDK's dialog show check, for building and running without the SDK.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class DialogFragmentHelper {

    private DialogFragmentHelper() {
    }

    /** Whether a dialog can be shown under the tag: the manager can commit and holds none yet. */
    public static boolean shouldShow(FragmentManager fragmentManager, String tag, Bundle args) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, args);
    }
}
