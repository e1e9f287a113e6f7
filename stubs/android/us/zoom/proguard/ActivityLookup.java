/*
 * Stand-in of the meeting SDK's activity lookup, for building and running without the SDK: the
 * ZMActivity a view is shown in, or null.
 */
package us.zoom.proguard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import us.zoom.uicommon.activity.ZMActivity;

public final class ActivityLookup {

    private ActivityLookup() {
    }

    public static ZMActivity findZMActivity(View view) {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(view);
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }
}
