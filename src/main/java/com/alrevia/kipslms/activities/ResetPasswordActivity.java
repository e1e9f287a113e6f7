/*
 * Sets a new password (CandidateApi.resetPassword); TaggedCallback kind 1 shows the server's
 * message, and its confirm (ActionHandler kind 2) opens the sign-in screen and closes this one.
 * The link in the reset e-mail opens it with the reset code as the link's token parameter.
 */
package com.alrevia.kipslms.activities;

import android.net.Uri;
import android.os.Bundle;

import com.alrevia.kipslms.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import app.api.ApiCall;
import app.network.RequestExecutor;
import app.stats.StatsUtils;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.TaggedCallback;

public final class ResetPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_password);
        TextInputLayout codeLayout = findViewById(R.id.til_reset_code);
        TextInputEditText codeInput = findViewById(R.id.et_reset_code);
        TextInputLayout passwordLayout = findViewById(R.id.til_reset_password);
        TextInputEditText passwordInput = findViewById(R.id.et_reset_password);
        TextInputLayout confirmLayout = findViewById(R.id.til_reset_confirm);
        TextInputEditText confirmInput = findViewById(R.id.et_reset_confirm);
        StatsUtils.attachTextWatcher(codeLayout, codeInput);
        StatsUtils.attachTextWatcher(passwordLayout, passwordInput);
        StatsUtils.attachTextWatcher(confirmLayout, confirmInput);
        // Opened from the link in the reset e-mail, the code comes with it.
        Uri link = getIntent().getData();
        if (link != null && link.getQueryParameter("token") != null) {
            codeInput.setText(link.getQueryParameter("token"));
        }
        findViewById(R.id.btn_reset_password).setOnClickListener(view -> {
            String code = String.valueOf(codeInput.getText()).trim();
            String password = String.valueOf(passwordInput.getText());
            String confirm = String.valueOf(confirmInput.getText());
            if (code.isEmpty()) {
                codeLayout.setError(getString(R.string.required_field));
                return;
            }
            if (password.isEmpty()) {
                passwordLayout.setError(getString(R.string.required_field));
                return;
            }
            if (confirm.isEmpty()) {
                confirmLayout.setError(getString(R.string.required_field));
                return;
            }
            getLoadingDialog().show();
            JsonObject body = new JsonObject();
            body.addProperty("Token", code);
            body.addProperty("NewPassword", password);
            body.addProperty("ConfirmPassword", confirm);
            ApiCall apiCall = new ApiCall(new TaggedCallback(getLoadingDialog(), this, 1));
            RequestExecutor.enqueue(apiCall, apiCall.api.resetPassword(body));
        });
    }
}
