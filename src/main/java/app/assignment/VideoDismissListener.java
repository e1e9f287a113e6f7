/*
 * Clears VideoDetail's trackDialogShown flag when the dialog it is attached to is dismissed,
 * whichever way the dismissal happens.
 */
package app.assignment;

import android.content.DialogInterface;

import com.alrevia.kipslms.activities.sosDetail.VideoDetail;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDismissListener implements DialogInterface.OnDismissListener {
    public final VideoDetail videoDetail;

    public VideoDismissListener(VideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        VideoDetail detail = this.videoDetail;
        // Throws if the screen reference is null, before the flag is touched.
        Intrinsics.checkNotNullParameter(detail, "this$0");
        detail.trackDialogShown = false;
    }
}
