/*
 * Stand-in of the meeting SDK's pre-join check, for building and running without the SDK. The real
 * one asks the user first when a meeting or call is already going on; without the meeting host
 * nothing is going on, so the join proceeds at once.
 */
package us.zoom.proguard;

import android.content.Context;

public final class JoinMeetingChecker {

    private JoinMeetingChecker() {
    }

    public static void check(Context context, Callback callback) {
        callback.onProceed();
    }

    public interface Callback {
        void onProceed();
    }
}
