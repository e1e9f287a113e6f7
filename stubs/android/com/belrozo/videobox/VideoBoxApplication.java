/*
 * Stand-in of the meeting SDK's application object, for building and running without the SDK.
 * The SDK host's application is not this app's, so the instance wraps the running application's
 * context.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.ContextWrapper;

import us.zoom.libtools.ZmBaseApplication;

public class VideoBoxApplication extends ContextWrapper {

    private static VideoBoxApplication sInstance;

    private VideoBoxApplication(Context base) {
        super(base);
    }

    public static synchronized VideoBoxApplication getNonNullInstance() {
        if (sInstance == null) {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                throw new IllegalStateException("no application context");
            }
            sInstance = new VideoBoxApplication(context);
        }
        return sInstance;
    }
}
