/*
 * Stand-in of the meeting SDK's tip dismissal, for building and running without the SDK: no tip is
 * ever shown here (see TipPresenter), so there is nothing to dismiss.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class TipDismisser {

    private TipDismisser() {
    }

    public static void dismiss(FragmentManager fragmentManager, String tag) {
    }
}
