/*
 * Password recovery: sends the entered user's request (CandidateApi.sendForgotPasswordEmail);
 * TaggedCallback kind 0 shows the server's message when its type is "Success", or the error.
 * Opened on top of the sign-in screen by NavigationHelper type 13.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import app.ui.callbacks.BaseActivity;

public final class ForgotPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
