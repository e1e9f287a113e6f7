/*
 * Stand-in of the meeting SDK's tip window, for building and running without the SDK: the SDK's
 * anchored tip is not here, so a tip is not shown.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class TipPresenter {

    private TipPresenter() {
    }

    public static void show(FragmentManager fragmentManager, TipConfig tip) {
    }
}
