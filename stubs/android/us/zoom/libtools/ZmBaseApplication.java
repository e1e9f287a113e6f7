/*
 * Stand-in of the meeting SDK's application base, for building and running without the SDK. The
 * SDK host sets its application at start; without it the context of the running application is
 * answered.
 */
package us.zoom.libtools;

import android.annotation.SuppressLint;
import android.content.Context;

public class ZmBaseApplication {

    private static Context sAppContext;

    public static void setAppContext(Context context) {
        sAppContext = context == null ? null : context.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sAppContext = (Context) app;
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application: stays null
            }
        }
        return sAppContext;
    }
}
