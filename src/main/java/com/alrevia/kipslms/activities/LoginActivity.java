/*
 * The sign-in screen: sends the username and password (CandidateApi.requestToken); LoginCallback
 * stores the user and opens MainActivity, or shows the server's message. The link under the form
 * opens password recovery. Companion opens this screen in place of the current one.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.alrevia.kipslms.R;

import app.api.ApiCall;
import app.network.RequestExecutor;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.LoginCallback;
import lifecycle.NavigationHelper;

public final class LoginActivity extends BaseActivity {
    public static final NavigationHelper Companion = new NavigationHelper(14);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        EditText username = findViewById(R.id.username_input);
        EditText password = findViewById(R.id.password_input);
        findViewById(R.id.sign_in_button).setOnClickListener(view -> {
            getLoadingDialog().show();
            ApiCall apiCall = new ApiCall(new LoginCallback(getLoadingDialog(), this));
            RequestExecutor.enqueue(apiCall, apiCall.api.requestToken(username.getText().toString(), password.getText().toString()));
        });
        findViewById(R.id.forgot_password_text).setOnClickListener(view -> new NavigationHelper(13).openScreen(this));
    }
}
