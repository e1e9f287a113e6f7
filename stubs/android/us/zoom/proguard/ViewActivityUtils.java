/*
 * Stand-in of the meeting SDK's view-to-activity helper, for building and running without the SDK:
 * finds the ZMActivity a view is shown in, or null when it is shown elsewhere.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import us.zoom.uicommon.activity.ZMActivity;

public final class ViewActivityUtils {

    private ViewActivityUtils() {
    }

    public static ZMActivity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof ZMActivity) {
                return (ZMActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
