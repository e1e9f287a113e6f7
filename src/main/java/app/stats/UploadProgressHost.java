/*
 * Pairs the screen an assignment file is uploaded from with the NotificationDialog that shows the
 * upload. NotificationDialog hands it to UploadProgressInterceptor, which gives it to each
 * ProgressRequestBody; UploadProgressSink reads both fields to post the percentage written to the
 * dialog on the screen's UI thread.
 */
package app.stats;

import android.app.Activity;

import app.dialogs.NotificationDialog;

public final class UploadProgressHost {
    public final Activity activity;
    public final NotificationDialog dialog;

    public UploadProgressHost(Activity activity, NotificationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
