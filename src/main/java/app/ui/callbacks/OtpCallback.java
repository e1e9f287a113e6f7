/*
 * Handles the OTP verification response. A failure closes the progress dialog and shows the error.
 * A success writes the phone number and the returned auth token into both the session and the
 * stored user, saves that user and shows a success dialog whose confirm opens MainActivity.
 */
package app.ui.callbacks;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.stats.PrefsStore;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.VerificationActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;
import com.alrevia.kipslms.models.responses.profile.OtpResponse;

public final class OtpCallback implements ApiCallback {

    public final VerificationActivity activity;
    public final String phoneNumber;

    public OtpCallback(VerificationActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.progressBarDialog.dismiss();
        MessageDialog messageDialog = new MessageDialog(activity, errorMessage, 2, null);
        messageDialog.show();
    }

    @Override
    public void onSuccess(Object object) {
        VerificationActivity activity = this.activity;
        activity.progressBarDialog.dismiss();
        OtpResponse otpResponse = (OtpResponse)object;

        // phoneNumber is the value given to the constructor, not one read from the response; only
        // the token comes from otpResponse.
        UserSession.Companion.singleton().setPhoneNumber(phoneNumber);
        UserSession.Companion.singleton().setAccessToken(otpResponse.getAuthToken());

        User user = PrefsStore.getInstance().getUser();
        if (user != null)
            user.setPhoneNumber(phoneNumber);

        if (user != null) {
            String token = otpResponse.getAuthToken();
            user.setAccessToken(token);
        }

        // The session was updated field by field above and is not reloaded from the saved user
        // here.
        PrefsStore.getInstance().saveUser(user);
        String success = activity.getString(R.string.verification_success);
        new MessageDialog(activity, success, 1, new DialogActionCallback(activity, 1)).show();
    }
}
