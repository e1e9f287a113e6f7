/*
 * Verifies a new phone number by OTP or a new e-mail address. It loads the profile
 * (PersonalInfoCallback); activityCode 1 shows the OTP entry with its countdown
 * (ScreenCountdownTimer) and VerificationFocusWatcher moving between the digits. OtpCallback and
 * EmailVerificationCallback store the new number or address and token and lead back to
 * MainActivity.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import com.alrevia.kipslms.models.responses.VerifiedEmail;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;

import app.dialogs.ProgressHelper;
import app.layout.binding.VerificationBinding;
import app.ui.callbacks.BaseActivity;

public final class VerificationActivity extends BaseActivity {
    public VerificationBinding verificationBinding;
    public ProgressHelper progressBarDialog;
    public PersonalInfo personalInfo;
    public String userName;
    /**
     * From the activityCode extra: 1 is OTP verification of a phone number.
     */
    public Integer activityCode;
    public VerifiedEmail verifiedEmail;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
