/*
 * Fills the verification screen once the personal-info request returns. It stores the result on
 * the activity, sends the profile image into profileImage and shows the full name. For activity
 * code 1 it also switches the screen into OTP entry and starts the countdown.
 */
package app.ui.callbacks;

import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.alrevia.kipslms.activities.VerificationActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;

import app.dialogs.MessageDialog;
import app.layout.binding.VerificationBinding;
import app.callbacks.ApiCallback;
import app.stats.StatsUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoCallback implements ApiCallback {

    public final VerificationActivity activity;

    public PersonalInfoCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        VerificationActivity verificationActivity = activity;
        verificationActivity.personalInfo = (PersonalInfo) data;
        verificationActivity.personalInfo.getEmail();
        verificationActivity.userName = UserSession.Companion.singleton().getUserName();
        PersonalInfo personalInfo = verificationActivity.personalInfo;
        // The check and the request both use the image from the new PersonalInfo; a missing or
        // empty image skips the image step entirely.
        if (personalInfo.getProfileImage() != null && personalInfo.getProfileImage().length() > 0) {
            RequestManager requestManager = Glide.with(verificationActivity);
            StatsUtils.getInstance();
            ((RequestBuilder) requestManager.load(StatsUtils.buildRequest(personalInfo.getProfileImage())).circleCrop()).into(verificationActivity.verificationBinding.profileImage);
        }
        // The code arrives as the activityCode extra that ClassCallback sets from its position;
        // when the extra is absent, the default 2 leaves the layout untouched.
        verificationActivity.activityCode = verificationActivity.getIntent().getIntExtra("activityCode", 2);
        VerificationBinding binding = verificationActivity.verificationBinding;
        String userNameLabel = Intrinsics.stringPlus("Username : ", personalInfo.getFullName());
        binding.userNameText.setText(userNameLabel);
        Integer code = verificationActivity.activityCode;
        if (code != null && code.intValue() == 1) {
            binding.titleText.setText("OTP Verification");
            // The OTP views, resend text and VERIFY button appear while the details views are
            // removed from layout.
            binding.otpLayout.setVisibility(View.VISIBLE);
            binding.otpLabel.setVisibility(View.VISIBLE);
            binding.timerLayout.setVisibility(View.VISIBLE);
            binding.resendOtpText.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setText("VERIFY");
            // The countdown is started once per successful reply, so each new reply with code 1
            // starts another timer.
            new ScreenCountdownTimer(verificationActivity).start();
            verificationActivity.verificationBinding.detailsLayout.setVisibility(View.GONE);
            verificationActivity.verificationBinding.detailsText.setVisibility(View.GONE);
        }
        Integer currentCode = verificationActivity.activityCode;
        if (currentCode != null) {
            currentCode.intValue();
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        new MessageDialog(activity, errorMsg, 2, null).show();
    }
}
