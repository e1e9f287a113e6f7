/*
 * Changes one account detail, chosen by the itemNo extra (NavigationHelper.startEditProfile):
 * 1 phone number, 2 e-mail, 3 password, with the current value in userDetails. A new phone number
 * or e-mail is sent for verification (ClassCallback 0 opens VerificationActivity with the country
 * code and number); a changed password (EditProfileCallback) signs the user out (ActionHandler 0).
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import app.api.ApiCall;
import app.layout.binding.PhoneInputBinding;
import app.network.RequestExecutor;
import app.stats.PrefsStore;
import app.stats.StatsUtils;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClassCallback;
import app.ui.callbacks.EditProfileCallback;

/**
 * Needs the itemNo extra to pick its form and, optionally, userDetails; setupToolbar and
 * getLoadingDialog, called below, come from BaseActivity. Each submit method checks its inputs,
 * shows the loading dialog and queues one request, returning before the reply.
 */
public final class EditProfileActivity extends BaseActivity {
    /**
     * Read by ProfileDialog before it opens this screen; it carries no value.
     */
    public static final int MARKER = 0;

    /**
     * The country calling code picked for a new phone number.
     */
    public String countryCode;
    /**
     * Set in onCreate and read by every click handler; it is null before onCreate runs, so none of
     * the submit methods may be called earlier.
     */
    public PhoneInputBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_profile);
        // The views are passed by position, so their order must match PhoneInputBinding's
        // constructor parameters; the findViewById results are not checked, so a missing id leaves
        // a null field that fails only when it is used.
        this.binding = new PhoneInputBinding(
                (ConstraintLayout) findViewById(R.id.edit_profile_root),
                (EditText) findViewById(R.id.et_edit_profile_phone),
                (TextView) findViewById(R.id.tv_edit_profile_title),
                (TextView) findViewById(R.id.tv_edit_profile_current),
                (ImageView) findViewById(R.id.iv_edit_profile_icon),
                (MaterialButton) findViewById(R.id.btn_edit_profile_action),
                (ImageView) findViewById(R.id.iv_edit_profile_note),
                (CountryCodePicker) findViewById(R.id.ccp_edit_profile),
                (LinearLayout) findViewById(R.id.ll_edit_profile_phone),
                (TextInputLayout) findViewById(R.id.til_edit_profile_first),
                (TextInputLayout) findViewById(R.id.til_edit_profile_second),
                (TextInputLayout) findViewById(R.id.til_edit_profile_third),
                (Toolbar) findViewById(R.id.edit_profile_toolbar),
                (TextInputEditText) findViewById(R.id.et_edit_profile_first),
                (TextInputEditText) findViewById(R.id.et_edit_profile_second),
                (TextInputEditText) findViewById(R.id.et_edit_profile_third),
                (TextView) findViewById(R.id.tv_edit_profile_note));
        setupToolbar(binding.toolbar);
        StatsUtils.attachTextWatcher(binding.firstLayout, binding.firstInput);
        StatsUtils.attachTextWatcher(binding.secondLayout, binding.secondInput);
        StatsUtils.attachTextWatcher(binding.thirdLayout, binding.thirdInput);
        // Any itemNo other than 1 or 2 reaches the default branch, and a missing extra reads as 3,
        // so both give the password form; for example, itemNo 7 shows the three password fields.
        int itemNo = getIntent().getIntExtra("itemNo", 3);
        String userDetails = getIntent().getStringExtra("userDetails");
        // The string is formatted even when userDetails is null; the next line hides the text in
        // that case and also when it is empty.
        binding.secondText.setText(getString(R.string.current_value, userDetails));
        binding.secondText.setVisibility(userDetails == null || userDetails.isEmpty() ? View.GONE : View.VISIBLE);
        switch (itemNo) {
            // The three text layouts are hidden and container stays visible; sendOtp reads
            // phoneInput and countryPicker.
            case 1:
                // New phone number: country code and number; the code sent to it is checked in
                // VerificationActivity.
                binding.firstText.setText(R.string.change_phone_title);
                binding.firstLayout.setVisibility(View.GONE);
                binding.secondLayout.setVisibility(View.GONE);
                binding.thirdLayout.setVisibility(View.GONE);
                binding.thirdText.setText(R.string.change_phone_note);
                binding.actionButton.setText(R.string.send_code);
                User user = PrefsStore.getInstance().getUser();
                // The picker is preset from the stored user's country code only when that code is
                // present and non-empty; otherwise it keeps whatever country it already shows.
                if (user != null && user.getCountryCode() != null && !user.getCountryCode().isEmpty()) {
                    binding.countryPicker.setCountryForNameCode(user.getCountryCode());
                }
                binding.actionButton.setOnClickListener(view -> sendOtp());
                break;
            case 2:
                // New e-mail address: a verification link is sent to it.
                binding.firstText.setText(R.string.change_email_title);
                // Hides container and the second and third layouts, leaving only firstLayout,
                // retitled and switched to e-mail input.
                binding.container.setVisibility(View.GONE);
                binding.firstLayout.setHint(getString(R.string.new_email));
                binding.firstInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.secondLayout.setVisibility(View.GONE);
                binding.thirdLayout.setVisibility(View.GONE);
                binding.thirdText.setText(R.string.change_email_note);
                binding.actionButton.setText(R.string.send);
                binding.actionButton.setOnClickListener(view -> changeEmail());
                break;
            default:
                // New password: the current one and the new one twice.
                binding.firstText.setText(R.string.change_password_title);
                // Only container is hidden, so all three text layouts stay; only the first input's
                // type is set here, and the other two keep the type the layout gives them.
                binding.container.setVisibility(View.GONE);
                binding.firstLayout.setHint(getString(R.string.current_password));
                binding.firstInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.secondLayout.setHint(getString(R.string.new_password));
                binding.thirdLayout.setHint(getString(R.string.confirm_new_password));
                binding.thirdText.setText(R.string.change_password_note);
                binding.actionButton.setText(R.string.change_password_title);
                binding.actionButton.setOnClickListener(view -> changePassword());
                break;
        }
    }

    /**
     * The number is trimmed and must not be empty; an empty one sets an error on the field and
     * sends nothing. The country code is read from the picker only after that check, and stored in
     * the field before the request is queued.
     */
    private void sendOtp() {
        String number = binding.phoneInput.getText().toString().trim();
        if (number.isEmpty()) {
            binding.phoneInput.setError(getString(R.string.required_field));
            return;
        }
        this.countryCode = binding.countryPicker.getSelectedCountryCode();
        JsonObject body = new JsonObject();
        body.addProperty("PhoneCode", countryCode);
        body.addProperty("PhoneNumber", number);
        // Shown before the request is queued, because enqueue returns at once and the reply
        // arrives later.
        getLoadingDialog().show();
        // Position 1 is the activityCode that puts VerificationActivity into OTP entry.
        ApiCall apiCall = new ApiCall(new ClassCallback(this, 1, number, 0));
        RequestExecutor.enqueue(apiCall, apiCall.api.sendOtp(body));
    }

    private void changeEmail() {
        // Only emptiness after trimming is checked here, and the trimmed text is what goes into
        // the body.
        String email = String.valueOf(binding.firstInput.getText()).trim();
        if (email.isEmpty()) {
            binding.firstLayout.setError(getString(R.string.required_field));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("Email", email);
        getLoadingDialog().show();
        // EditProfileCallback is built with kind 0 for the e-mail request and kind 1 for the
        // password one, so the kind tells it which reply it holds.
        ApiCall apiCall = new ApiCall(new EditProfileCallback(this, 0));
        RequestExecutor.enqueue(apiCall, apiCall.api.changeEmail(body));
    }

    private void changePassword() {
        // The two arrays are parallel: index i pairs a field with its layout, in the order
        // current, new, confirm.
        TextInputLayout[] layouts = {binding.firstLayout, binding.secondLayout, binding.thirdLayout};
        TextInputEditText[] inputs = {binding.firstInput, binding.secondInput, binding.thirdInput};
        // The loop stops at the first empty field, so only that one shows an error; for example,
        // with the current password filled and the new one empty, the error goes on the second
        // layout and the third is not checked. The text is not trimmed, so spaces count as filled.
        for (int i = 0; i < inputs.length; i++) {
            if (String.valueOf(inputs[i].getText()).isEmpty()) {
                layouts[i].setError(getString(R.string.required_field));
                return;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("OldPassword", String.valueOf(binding.firstInput.getText()));
        body.addProperty("NewPassword", String.valueOf(binding.secondInput.getText()));
        body.addProperty("ConfirmPassword", String.valueOf(binding.thirdInput.getText()));
        getLoadingDialog().show();
        ApiCall apiCall = new ApiCall(new EditProfileCallback(this, 1));
        RequestExecutor.enqueue(apiCall, apiCall.api.changePassword(body));
    }

    /**
     * Shows the server's reason when the password change is refused.
     */
    public final void onChangePasswordFailed(String message) {
        // Shown on the current password field; editing it clears the error again.
        binding.firstLayout.setError(message);
    }
}
