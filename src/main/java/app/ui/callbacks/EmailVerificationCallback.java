/*
 * Handles the email verification response on the verification screen. A failure closes the
 * progress dialog and shows the error. A success keeps the VerifiedEmail on the activity, copies
 * its auth token and email into the session and the stored user, saves that user and reloads the
 * session from it. It then swaps the form for the success text and button and shows a success
 * dialog whose confirm opens MainActivity.
 */
package app.ui.callbacks;

import android.view.View;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.layout.binding.VerificationBinding;
import app.stats.PrefsStore;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.VerificationActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;
import com.alrevia.kipslms.models.responses.VerifiedEmail;

public final class EmailVerificationCallback implements ApiCallback {

    public final VerificationActivity activity;

    public EmailVerificationCallback(VerificationActivity activity) {
        this.activity = activity;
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
        VerifiedEmail verifiedEmail = (VerifiedEmail) object;
        // Kept on the activity because the success text below reads the email back from
        // activity.verifiedEmail.
        activity.verifiedEmail = verifiedEmail;
        UserSession.Companion.singleton().setAccessToken(verifiedEmail.getAuthToken());
        UserSession.Companion.singleton().setEmail(verifiedEmail.getEmail());

        // The stored user is edited only when it is present, while the save and reload below run
        // in either case.
        User user = PrefsStore.getInstance().getUser();
        if (user != null) {
            String email = verifiedEmail.getEmail();
            user.setEmail(email);
        }

        if (user != null) {
            String token = verifiedEmail.getAuthToken();
            user.setAccessToken(token);
        }

        PrefsStore.getInstance().saveUser(user);
        User userObject = PrefsStore.getInstance().getUser();
        // Re-initialises the session from the user just saved, after the token and email were also
        // set on the session directly above.
        UserSession.Companion.singleton().initWithUserObject(userObject);
        VerificationBinding verificationBinding = activity.verificationBinding;

        verificationBinding.titleText.setText("Email Verification");
        // Hides the input, OTP, timer, submit and resend views, so that only the success text and
        // button remain.
        verificationBinding.inputLayout.setVisibility(View.GONE);
        verificationBinding.otpLayout.setVisibility(View.GONE);
        verificationBinding.timerLayout.setVisibility(View.GONE);
        verificationBinding.submitButton.setVisibility(View.GONE);
        verificationBinding.resendOtpText.setVisibility(View.GONE);
        verificationBinding.successText.setVisibility(View.VISIBLE);
        verificationBinding.successText.setText(activity.getString(R.string.email_success_first) + " " + activity.verifiedEmail.getEmail() + " " + activity.getString(R.string.email_success_end));
        verificationBinding.successButton.setVisibility(View.VISIBLE);

        String success = activity.getString(R.string.verification_success);
        MessageDialog messageDialog = new MessageDialog(activity, success, 1, new DialogActionCallback(activity, 0));
        messageDialog.prepare();
        messageDialog.show();
    }
}
