/*
 * Stand-in of the meeting SDK's intent helper, for building and running without the SDK: opens a
 * web address or the dialer through the system.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ZmIntentUtils {

    private ZmIntentUtils() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || url == null || url.length() == 0) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(Activity activity, String number) {
        if (activity == null || number == null) {
            return;
        }
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device handles it
        }
    }
}
