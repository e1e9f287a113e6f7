/*
 * Stand-in of the meeting SDK's share target picker, for building and running without the SDK: the
 * picker is part of the SDK and is not here, so nothing opens.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class MMShareSessionHelper {

    private MMShareSessionHelper() {
    }

    public static void show(Fragment fragment, Bundle args, boolean textOnly, boolean includeMe, int requestCode, boolean multiSelect, boolean hasMultipleFiles) {
    }
}
