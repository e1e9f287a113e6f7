/*
 * Sets a new password (CandidateApi.resetPassword); TaggedCallback kind 1 shows the server's
 * message, and its confirm (ActionHandler kind 2) opens the sign-in screen and closes this one.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import app.ui.callbacks.BaseActivity;

public final class ResetPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
