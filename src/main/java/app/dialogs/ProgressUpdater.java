/*
 * Sets the upload dialog's progress bar to seconds and its text to a whole-second countdown. The
 * dialog's binding must be the g_2 made by the AssignmentDetail constructor, or the cast throws
 * ClassCastException.
 */
package app.dialogs;

import android.widget.TextView;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

public final class ProgressUpdater implements Runnable {

    public final NotificationDialog dialog;
    public final double seconds;

    public ProgressUpdater(NotificationDialog dialog, double seconds) {
        this.dialog = dialog;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        NotificationDialog notificationDialog = dialog;
        final androidx.fragment.app.g_2 binding = (androidx.fragment.app.g_2) notificationDialog.binding;
        RoundedProgressBar progressBar = (RoundedProgressBar) binding.t;
        // The bar receives the full double. The text uses the truncated int, so 4.7 shows as "Your
        // file will be uploading in: 4  Sec".
        progressBar.setProgressPercentage(seconds, true);
        ((TextView) binding.v).setText("Your file will be uploading in: " + ((int) seconds) + "  Sec");
    }
}
