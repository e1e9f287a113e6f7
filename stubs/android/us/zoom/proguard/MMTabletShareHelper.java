/*
 * Stand-in of the meeting SDK's share target picker on tablets, for building and running without
 * the SDK: the picker is part of the SDK and is not here, so nothing opens.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class MMTabletShareHelper {

    private MMTabletShareHelper() {
    }

    public static void show(FragmentManager fragmentManager, String resultClassName, Bundle args, boolean textOnly, boolean includeMe, boolean fromFragment, int requestCode, boolean multiSelect, boolean hasMultipleFiles) {
    }
}
