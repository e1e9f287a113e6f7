/*
 * Password recovery: sends the entered user's request (CandidateApi.sendForgotPasswordEmail);
 * TaggedCallback kind 0 shows the server's message when its type is "Success", or the error.
 * Opened on top of the sign-in screen by NavigationHelper type 13.
 */
package com.alrevia.kipslms.activities;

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

public final class ForgotPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forgot_password);
        TextInputLayout emailLayout = findViewById(R.id.til_forgot_email);
        TextInputEditText emailInput = findViewById(R.id.et_forgot_email);
        StatsUtils.attachTextWatcher(emailLayout, emailInput);
        findViewById(R.id.btn_forgot_send).setOnClickListener(view -> {
            String email = String.valueOf(emailInput.getText()).trim();
            if (email.isEmpty()) {
                emailLayout.setError(getString(R.string.required_field));
                return;
            }
            getLoadingDialog().show();
            JsonObject body = new JsonObject();
            body.addProperty("Email", email);
            ApiCall apiCall = new ApiCall(new TaggedCallback(getLoadingDialog(), this, 0));
            RequestExecutor.enqueue(apiCall, apiCall.api.sendForgotPasswordEmail(body));
        });
    }
}
