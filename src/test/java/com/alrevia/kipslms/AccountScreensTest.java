package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.ProfileActivity;
import com.alrevia.kipslms.activities.VerificationActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The view is cast to TextView, so id must name a TextView or a subclass such as EditText; any
     * other view throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void awaitMessage(String message) {
        // This polls for up to 10 s; on failure the assertion text shows the message that was on
        // screen instead, or null when no message dialog showed.
        assertTrue("expected: " + message + ", shown: " + AppRunner.dialogMessage(),
                AppRunner.await(() -> message.equals(AppRunner.dialogMessage()), 10000));
    }

    /** Signs in and opens the profile from the profile menu of the home screen. */
    private static ProfileActivity profile() {
        Activity main = AppRunner.signIn("student", "secret123");
        main.findViewById(R.id.iv_profile).performClick();
        // The profile menu is a dialog, and shownDialog picks the one holding the edit icon even
        // if another dialog opened after it.
        AppRunner.shownDialog(R.id.profile_edit_iv).findViewById(R.id.profile_edit_iv).performClick();
        ProfileActivity profile = (ProfileActivity) AppRunner.next(main, 2000);
        TextView name = profile.findViewById(R.id.et_full_name);
        // The name field fills only after the profile arrives, so the profile is returned once
        // that field has text.
        assertTrue(AppRunner.await(() -> name.getText().length() > 0, 10000));
        return profile;
    }

    /** Taps a field of the profile that opens the change screen. */
    private static EditProfileActivity change(ProfileActivity profile, int field) {
        profile.findViewById(field).performClick();
        return (EditProfileActivity) AppRunner.next(profile, 2000);
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() {
        // start does not bring up the server, so it is started first for this app.
        AppRunner.server();
        Activity login = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forgot_password_text).performClick();
        Activity forgot = AppRunner.next(login, 2000);
        type(forgot, R.id.et_forgot_email, "student");
        forgot.findViewById(R.id.btn_forgot_send).performClick();
        awaitMessage("A link to reset your password has been sent to your e-mail address.");
    }

    @Test
    public void profileEditIsSavedAndReadBack() {
        ProfileActivity profile = profile();
        type(profile, R.id.et_full_name, "Sara A. Ahmed");
        profile.findViewById(R.id.btn_profile_save).performClick();
        awaitMessage("Your profile has been updated successfully.");
        // A second ProfileActivity is started, so the name it shows comes from its own load and
        // not from the text typed into the first one.
        ProfileActivity again = (ProfileActivity) AppRunner.start(new Intent(profile, ProfileActivity.class));
        TextView name = again.findViewById(R.id.et_full_name);
        assertTrue(AppRunner.await(() -> "Sara A. Ahmed".equals(name.getText().toString()), 10000));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndTakesTheRightOne() {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        main.findViewById(R.id.iv_profile).performClick();
        AppRunner.shownDialog(R.id.tv_change_password).findViewById(R.id.tv_change_password).performClick();
        EditProfileActivity edit = (EditProfileActivity) AppRunner.next(main, 2000);
        // The three fields take the old password, the new one and its repeat.
        type(edit, R.id.et_edit_profile_first, "wrong-one");
        type(edit, R.id.et_edit_profile_second, "changed9");
        type(edit, R.id.et_edit_profile_third, "changed9");
        edit.findViewById(R.id.btn_edit_profile_action).performClick();
        TextInputLayout old = edit.findViewById(R.id.til_edit_profile_first);
        // A wrong old password shows as the error of the first field's TextInputLayout, not as a
        // dialog.
        assertTrue(AppRunner.await(() -> old.getError() != null, 10000));
        assertEquals("Your current password is incorrect.", old.getError().toString());
        type(edit, R.id.et_edit_profile_first, "secret123");
        edit.findViewById(R.id.btn_edit_profile_action).performClick();
        awaitMessage(edit.getString(R.string.message_password_changed));
        // The new password signs in; the test puts the old one back for the other tests.
        Activity back = AppRunner.signIn("student", "changed9");
        assertEquals(MainActivity.class, back.getClass());
        EditProfileActivity restore = (EditProfileActivity) AppRunner.start(new Intent(back, EditProfileActivity.class).putExtra("itemNo", 3));
        type(restore, R.id.et_edit_profile_first, "changed9");
        type(restore, R.id.et_edit_profile_second, "secret123");
        type(restore, R.id.et_edit_profile_third, "secret123");
        restore.findViewById(R.id.btn_edit_profile_action).performClick();
        awaitMessage(edit.getString(R.string.message_password_changed));
    }

    @Test
    public void changePhoneRefusesAWrongCodeAndTakesTheSentOne() {
        EditProfileActivity edit = change(profile(), R.id.et_phone);
        type(edit, R.id.et_edit_profile_phone, "3009876543");
        edit.findViewById(R.id.btn_edit_profile_action).performClick();
        // The verification screen opens only after the server replies, which is why this wait is
        // longer than the 2000 ms used elsewhere.
        VerificationActivity check = (VerificationActivity) AppRunner.next(edit, 10000);
        assertTrue(AppRunner.await(() -> check.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE, 10000));
        String otp = AppRunner.server().lastOtp("student");
        int[] digits = {R.id.otp_digit1, R.id.otp_digit2, R.id.otp_digit3, R.id.otp_digit4, R.id.otp_digit5, R.id.otp_digit6};
        for (int i = 0; i < 6; i++) {
            // Five digits are typed as sent and the sixth is raised by one modulo 10, so the code
            // differs in one place: a sent 482915 is typed as 482916, and a last digit of 9
            // becomes 0.
            type(check, digits[i], String.valueOf(i == 5 ? (char) ('0' + (otp.charAt(5) - '0' + 1) % 10) : otp.charAt(i)));
        }
        check.findViewById(R.id.submit_button).performClick();
        awaitMessage("The verification code is incorrect.");
        // Only the last box is corrected; the other five still hold the sent digits.
        type(check, R.id.otp_digit6, otp.substring(5));
        check.findViewById(R.id.submit_button).performClick();
        awaitMessage(check.getString(R.string.verification_success));
        // The accepted code must have stored the new number in the session.
        assertEquals("3009876543", UserSession.Companion.singleton().getPhoneNumber());
    }

    @Test
    public void changeEmailSendsTheVerificationMail() {
        EditProfileActivity edit = change(profile(), R.id.et_email);
        type(edit, R.id.et_edit_profile_first, "sara.new@mail.example");
        edit.findViewById(R.id.btn_edit_profile_action).performClick();
        awaitMessage(edit.getString(R.string.sent_email_successful));
    }
}
