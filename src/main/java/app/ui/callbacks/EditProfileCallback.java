/*
 * Handles two edit-profile API results chosen by kind. Kind 0 reports the outcome of a request
 * whose success message says an email was sent, and any other value handles a password change.
 * Both paths first dismiss the activity's loading dialog. After a successful password change,
 * confirming the dialog hands control to ActionHandler, which logs out to LoginActivity.
 */
package app.ui.callbacks;

import app.dialogs.MessageDialog;
import app.callbacks.ApiCallback;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileCallback implements ApiCallback {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileCallback(EditProfileActivity editProfileActivity, int i) {
        this.kind = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onFailure(String str) {
        int i = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        switch (i) {
            case 0:
                // Dismissing relies on the loading dialog created in BaseActivity.onCreate, and
                // the failure text is then shown with dialog type 2.
                editProfileActivity.getLoadingDialog().dismiss();
                new MessageDialog(editProfileActivity, str, 2, null).show();
                return;
            default:
                editProfileActivity.getLoadingDialog().dismiss();
                // Password-change failures go to the activity's own handler instead of a generic
                // dialog.
                editProfileActivity.onChangePasswordFailed(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        switch (i) {
            case 0:
                editProfileActivity.getLoadingDialog().dismiss();
                String str = editProfileActivity.getString(R.string.sent_email_successful);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.sent_email_successful)");
                new MessageDialog(editProfileActivity, str, 1, null).show();
                return;
            default:
                editProfileActivity.getLoadingDialog().dismiss();
                SuccessMessage successMessage = (SuccessMessage) obj;
                String str2 = editProfileActivity.getString(R.string.message_password_changed);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_password_changed)");
                // Confirming this dialog runs ActionHandler kind 0, which clears the stored user
                // and the session and restarts at LoginActivity in a fresh task.
                new MessageDialog(editProfileActivity, str2, 1, new ActionHandler(editProfileActivity, 0)).show();
                return;
        }
    }
}
