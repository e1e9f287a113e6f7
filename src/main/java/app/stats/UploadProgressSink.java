/*
 * Counts bytes as an upload is written and posts the percentage done to a NotificationDialog on
 * its activity's UI thread.
 */
package app.stats;

import android.app.Activity;
import android.util.Log;

import app.dialogs.NotificationDialog;
import app.dialogs.ProgressUpdater;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class UploadProgressSink extends ForwardingSink {
    public long totalWritten;
    public final ProgressRequestBody requestBody;

    public UploadProgressSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
        this.totalWritten = 0L;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        this.delegate().write(source, byteCount);
        this.totalWritten += byteCount;
        UploadProgressHost progressHost = this.requestBody.progressHost;
        long currentContentLength = this.requestBody.contentLength();

        Activity activity = progressHost.activity;
        NotificationDialog dialog = progressHost.dialog;


        // A length of zero, or -1 when it is unknown or the lookup failed, skips the update and
        // avoids dividing by zero.
        if (currentContentLength > 0L) {
            double percent = (double) this.totalWritten / currentContentLength * 100;
            activity.runOnUiThread(new ProgressUpdater(dialog, percent));

            Log.e("uploadProgress called", (int) percent + " ");
        }
    }
}
