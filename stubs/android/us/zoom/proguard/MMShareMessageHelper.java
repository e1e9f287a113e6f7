/*
 * Stand-in of the meeting SDK's message forward screen, for building and running without the SDK:
 * the screen is part of the SDK and is not here, so nothing opens.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class MMShareMessageHelper {

    private MMShareMessageHelper() {
    }

    public static void show(FragmentManager fragmentManager, ArrayList<String> targets, String messageId, String sessionId, Fragment resultTarget, int requestCode) {
    }
}
