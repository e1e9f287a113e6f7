/*
 * Changes one account detail, chosen by the itemNo extra (NavigationHelper.startEditProfile):
 * 1 phone number, 2 e-mail, 3 password, with the current value in userDetails. A new phone number
 * or e-mail is sent for verification (ClassCallback 0 opens VerificationActivity with the country
 * code and number); a changed password (EditProfileCallback) signs the user out (ActionHandler 0).
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import app.ui.callbacks.BaseActivity;

public final class EditProfileActivity extends BaseActivity {
    /**
     * Read by ProfileDialog before it opens this screen; it carries no value.
     */
    public static final int MARKER = 0;

    /**
     * The country calling code picked for a new phone number.
     */
    public String countryCode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Shows the server's reason when the password change is refused.
     */
    public final void onChangePasswordFailed(String message) {
        // filled with the screen's job
    }
}
