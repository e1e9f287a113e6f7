/*
 * Handles the results of VideoDetail's API requests, with kind picking the branch: 0, 1, or
 * default for every other value. Failure always dismisses the loading dialog and shows the message
 * in a MessageDialog. Success always raises isLoading, asks the screen for the item again
 * (showRatingSheet, as ReadingDetailCallback does with loadReadingContent) and sets an OK result
 * before dismissing the dialog.
 */
package app.assignment;

import android.content.Intent;

import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.custom.SuccessMessage;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.ui.callbacks.BaseActivity;

public final class VideoDetailCallback implements ApiCallback {
    public final int kind;
    public final VideoDetail detail;

    public VideoDetailCallback(VideoDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    /**
     * The three failure cases reach the same end state; only kind 0 shows the dialog before
     * dismissing the loading dialog.
     */
    @Override
    public final void onFailure(String message) {
        int kind = this.kind;
        BaseActivity activity = this.detail;
        switch (kind) {
            case 0:
                new MessageDialog(activity, message, 2, null).show();
                activity.getLoadingDialog().dismiss();
                return;
            case 1:
                activity.getLoadingDialog().dismiss();
                new MessageDialog(activity, message, 2, null).show();
                return;
            default:
                activity.getLoadingDialog().dismiss();
                new MessageDialog(activity, message, 2, null).show();
                return;
        }
    }

    /**
     * Kinds 0 and 1 cast the payload to SuccessMessage, so another type throws ClassCastException
     * before isLoading changes; default never reads the payload.
     */
    @Override
    public final void onSuccess(Object o) {
        int kind = this.kind;
        VideoDetail detail = this.detail;
        switch (kind) {
            case 0:
                {
                    SuccessMessage message = (SuccessMessage) o;
                    detail.isLoading = true;
                    detail.showRatingSheet();
                    Intent intent = new Intent();
                    intent.putExtra("BookmarkStatus", "Done");
                    // -1 is Activity.RESULT_OK. Kinds 0 and 1 attach BookmarkStatus and default
                    // attaches ResultStatus, both set to Done.
                    detail.setResult(-1, intent);
                    detail.getLoadingDialog().dismiss();
                    return;
                }
            case 1:
                {
                    SuccessMessage message = (SuccessMessage) o;
                    detail.isLoading = true;
                    Intent intent = new Intent();
                    intent.putExtra("BookmarkStatus", "Done");
                    // Kind 1 sets the result before calling showRatingSheet, the reverse of kind
                    // 0; the flag is already set either way.
                    detail.setResult(-1, intent);
                    detail.showRatingSheet();
                    detail.getLoadingDialog().dismiss();
                    return;
                }
            default:
                {
                    detail.isLoading = true;
                    detail.showRatingSheet();
                    Intent intent = new Intent();
                    intent.putExtra("ResultStatus", "Done");
                    detail.setResult(-1, intent);
                    detail.getLoadingDialog().dismiss();
                    return;
                }
        }
    }
}
