/*
 * Verifies a new phone number by OTP or a new e-mail address. It loads the profile
 * (PersonalInfoCallback); activityCode 1 shows the OTP entry with its countdown
 * (ScreenCountdownTimer) and VerificationFocusWatcher moving between the digits. OtpCallback and
 * EmailVerificationCallback store the new number or address and token and lead back to
 * MainActivity. A new phone number comes from EditProfileActivity (extras activityCode 1,
 * countryCode, number); a new e-mail address is confirmed from the link of the verification
 * e-mail, whose token parameter is sent.
 */
package com.alrevia.kipslms.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.VerifiedEmail;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;
import com.google.gson.JsonObject;

import app.api.ApiCall;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import app.layout.binding.VerificationBinding;
import app.network.RequestExecutor;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.EmailVerificationCallback;
import app.ui.callbacks.OtpCallback;
import app.ui.callbacks.PersonalInfoCallback;
import app.ui.callbacks.ScreenCountdownTimer;
import app.ui.callbacks.VerificationFocusWatcher;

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
        this.verificationBinding = VerificationBinding.inflate(getLayoutInflater(), null, false);
        setContentView(verificationBinding.getRoot());
        this.progressBarDialog = new ProgressHelper(this);
        // Each digit moves the focus on to the next one.
        EditText[] digits = otpDigits();
        for (int i = 0; i < digits.length - 1; i++) {
            digits[i].addTextChangedListener(new VerificationFocusWatcher(this, i));
        }
        verificationBinding.submitButton.setOnClickListener(view -> submit());
        verificationBinding.resendOtpText.setOnClickListener(view -> resendOtp());
        verificationBinding.successButton.setOnClickListener(view -> MainActivity.Companion.openScreen(this));
        ApiCall apiCall = new ApiCall(new PersonalInfoCallback(this));
        RequestExecutor.enqueue(apiCall, apiCall.api.getProfile());
    }

    private EditText[] otpDigits() {
        VerificationBinding binding = this.verificationBinding;
        return new EditText[]{binding.otpDigit1, binding.otpDigit2, binding.otpDigit3, binding.otpDigit4, binding.otpDigit5, binding.otpDigit6};
    }

    /**
     * activityCode 1 sends the six digits for the new number (OtpCallback); any other code
     * confirms the new e-mail address with the token of the e-mail's link
     * (EmailVerificationCallback). Nothing is sent before the profile has set activityCode.
     */
    private void submit() {
        if (activityCode == null) {
            return;
        }
        JsonObject body = new JsonObject();
        if (activityCode == 1) {
            StringBuilder otp = new StringBuilder();
            for (EditText digit : otpDigits()) {
                otp.append(digit.getText().toString().trim());
            }
            if (otp.length() < 6) {
                verificationBinding.otpDigit1.setError(getString(R.string.required_field));
                return;
            }
            String number = getIntent().getStringExtra("number");
            body.addProperty("OTP", otp.toString());
            body.addProperty("PhoneNumber", number);
            progressBarDialog.show();
            ApiCall apiCall = new ApiCall(new OtpCallback(this, number));
            RequestExecutor.enqueue(apiCall, apiCall.api.verifyOtp(body));
            return;
        }
        Uri link = getIntent().getData();
        body.addProperty("Token", link != null ? link.getQueryParameter("token") : null);
        progressBarDialog.show();
        ApiCall apiCall = new ApiCall(new EmailVerificationCallback(this));
        RequestExecutor.enqueue(apiCall, apiCall.api.verifyEmail(body));
    }

    /**
     * Sends a new code to the number once the countdown has ended (ScreenCountdownTimer then
     * shows "RESEND OTP"), and starts the countdown again.
     */
    private void resendOtp() {
        if (!"RESEND OTP".contentEquals(verificationBinding.resendOtpText.getText())) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("PhoneCode", getIntent().getStringExtra("countryCode"));
        body.addProperty("PhoneNumber", getIntent().getStringExtra("number"));
        progressBarDialog.show();
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                progressBarDialog.dismiss();
                verificationBinding.resendOtpText.setText(R.string.resend_otp_in);
                new ScreenCountdownTimer(VerificationActivity.this).start();
            }

            @Override
            public void onFailure(String message) {
                progressBarDialog.dismiss();
                new MessageDialog(VerificationActivity.this, message, 2, null).show();
            }
        });
        RequestExecutor.enqueue(apiCall, apiCall.api.sendOtp(body));
    }
}
