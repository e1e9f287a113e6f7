/*
 * Stand-in of the meeting SDK's suspicious link warning, for building and running without the SDK:
 * only a messenger session flags a link as suspicious, so the warning is never needed here.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class SuspiciousLinkDialog {

    private SuspiciousLinkDialog() {
    }

    public static void show(FragmentManager fragmentManager, String sessionId, String link) {
    }
}
