/*
 * Stand-in of the meeting SDK's phone call invite dialog, for building and running without the SDK:
 * the dialog is part of the SDK and is not here, so nothing opens.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public final class SipInviteHelper {

    private SipInviteHelper() {
    }

    public static void showInviteDialog(Activity activity, FragmentManager fragmentManager, String title, String[] numbers,
                                        String sessionId, String messageId, String displayName, String jid, String extra, int source) {
    }
}
