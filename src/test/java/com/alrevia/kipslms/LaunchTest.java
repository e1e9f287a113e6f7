/*
 * Launches the app and checks that the splash screen hands over within 5 s to the sign-in screen,
 * which must show its sign-in button.
 */
package com.alrevia.kipslms;

import android.app.Activity;

import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherWithoutStoredUserEndsOnSignIn() {
        // AppRunner.launch must start on the splash screen itself before the next screen is
        // awaited.
        Activity splash = AppRunner.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity next = AppRunner.next(splash, 5000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginActivity.class, next.getClass());
        assertNotNull(next.findViewById(R.id.sign_in_button));
    }
}
