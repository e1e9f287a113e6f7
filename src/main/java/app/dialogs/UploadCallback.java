/*
 * Handles the result of the upload call for a NotificationDialog. A failure is printed, closes the
 * dialog and is shown on the assignment screen (AssignmentCallback 1). If response.isSuccessful()
 * is false, the same happens and an IOException is raised. Otherwise it logs,
 * deletes the pending file from the app's files directory, reports the file names to
 * AssignmentDetail.onUploadFinished, and dismisses. The response is closed on both paths, and any
 * throwable leaves unchecked.
 */
package app.dialogs;

import android.util.Log;

import app.assignment.AssignmentCallback;
import app.assignment.FileUploadInfo;
import app.util.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;

import java.io.File;
import java.io.IOException;

public final class UploadCallback implements Callback {
    public final NotificationDialog dialog;

    public UploadCallback(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // The dialog closes and the screen reports the failure as it does for the upload address,
        // so the picked file can be handed in again.
        AssignmentDetail activity = ((FileUploadInfo) dialog.uploadListener).activity;
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            new AssignmentCallback(activity, 1).onFailure(activity.getString(R.string.unable_to_connect));
        });
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            NotificationDialog notificationDialog = dialog;

            try {
                if (!response.isSuccessful()) {
                    IOException failure = new IOException("Unexpected code " + response);
                    onFailure(call, failure);
                    throw failure;
                }
                Log.i("response", "--?" + response.body());

                // uploadListener must hold a FileUploadInfo. A null value makes the next line
                // throw NullPointerException.
                FileUploadInfo uploadListener = (FileUploadInfo) notificationDialog.uploadListener;

                AssignmentDetail activity = uploadListener.activity;

                // The boolean result of delete is ignored, so a file that is already gone raises
                // no error.
                new File(activity.getApplicationContext().getFilesDir(), activity.pendingFileName).delete();

                activity.onUploadFinished(uploadListener.fileName, uploadListener.uniqueName);
                notificationDialog.dismiss();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeSafely(response, th);
                }
            }
            AppUtils.closeSafely(response, null);
        } catch (Throwable e) {
            // onResponse declares no checked exceptions, so the IOException above leaves through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
