/*
 * Handles the response to submitting the how-you-know answer on MainActivity. A success shows the
 * server message, closes the loading dialog, marks the stored user's howYouKnow flag true, saves
 * the user and reloads the session from it.
 */
package app.ui.callbacks;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.stats.PrefsStore;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;

public final class HowYouKnowCallback implements ApiCallback {

    public final MainActivity activity;

    public HowYouKnowCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        MainActivity activity = this.activity;
        // On failure, both the loading dialog dismissal and the error dialog are skipped when the
        // activity is no longer active.
        if (activity.isActive) {
            activity.getLoadingDialog().dismiss();
            MessageDialog messageDialog = new MessageDialog(activity, errorMessage, 2, null);
            messageDialog.show();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The success path shows the dialog and dismisses the loading dialog unless the activity
        // is finishing; the stored user is updated either way.
        SuccessMessage successMessage = (SuccessMessage) response;
        if (!activity.isFinishing()) {
            MessageDialog messageDialog1 = new MessageDialog(activity, successMessage.getMessage(), 1, null);
            messageDialog1.show();
            activity.getLoadingDialog().dismiss();
        }
        User user = PrefsStore.getInstance().getUser();
        if (user != null) {
            user.setHowYouKnow(Boolean.valueOf(true));
        }
        PrefsStore.getInstance().saveUser(user);
        UserSession.Companion companion = UserSession.Companion;
        User user2 = PrefsStore.getInstance().getUser();
        companion.singleton().initWithUserObject(user2);
    }
}
