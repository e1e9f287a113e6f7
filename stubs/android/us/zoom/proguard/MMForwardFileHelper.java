/*
 * Stand-in of the meeting SDK's file forward screen, for building and running without the SDK: the
 * screen is part of the SDK and is not here, so nothing opens.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class MMForwardFileHelper {

    private MMForwardFileHelper() {
    }

    public static void show(FragmentManager fragmentManager, ArrayList<String> targets, ArrayList<String> otherTargets, String note, String messageId, String sessionId, Bundle extras, int requestCode) {
    }
}
