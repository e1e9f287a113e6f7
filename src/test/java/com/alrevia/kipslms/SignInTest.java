/*
 * Sign-in screen tests. A helper starts the app's server through AppRunner, fills the user name
 * and password fields and taps sign in. It returns the login activity so each test can watch what
 * that activity starts next. A correct password must open MainActivity and store the user in
 * PrefsStore. A wrong one must show the server's message and start no screen, and leave no user
 * stored.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.widget.EditText;

import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stats.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * AppRunner.server() runs before the activity is built, so the sign-in request made by the
     * click has a server to reach.
     */
    private Activity signIn(String password) {
        AppRunner.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_input)).setText("student");
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        // The click only starts the request; its outcome arrives later, which is why both tests
        // wait on AppRunner.
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheHomeScreen() {
        Activity login = signIn("secret123");
        Activity next = AppRunner.next(login, 10000);
        assertNotNull("no screen after sign-in", next);
        assertEquals(MainActivity.class, next.getClass());
        assertEquals("student", PrefsStore.getInstance().getUser().getUserName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity login = signIn("wrong");
        // The loading dialog shows first; the message dialog follows the server's answer.
        assertTrue(AppRunner.await(() -> AppRunner.dialogMessage() != null, 10000));
        assertEquals("The user name or password is incorrect.", AppRunner.dialogMessage());
        // A short wait that returns null means the login activity started nothing.
        assertNull(AppRunner.next(login, 500));
        assertNull(PrefsStore.getInstance().getUser());
    }
}
