/*
 * Covers the signed-in main screen: the course list and its rating sheet, the how-you-know survey
 * dialog, logout, and the unread-notification badge. Each test signs in through AppRunner.signIn
 * first. The badge test compares the shown number with the server's own reply. It fetches the
 * unread count over HTTP from the address in the lms.server system property, using the session's
 * access token.
 */
package com.alrevia.kipslms;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import app.stats.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void courseListShowsTheServersCourses() {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        RecyclerView courses = main.findViewById(R.id.rv_courses);
        // Exactly three courses must arrive, and the first two are then checked by name in list
        // order.
        assertTrue(AppRunner.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Pre-Medical Foundation", text(courses.getChildAt(0), R.id.tv_course_name));
        assertEquals("Engineering Entry Test Preparation", text(courses.getChildAt(1), R.id.tv_course_name));
        // A tap on a card's stars reaches the row, which opens the course's rating sheet.
        View row = courses.getChildAt(0).findViewById(R.id.rating_layout);
        View stars = row.findViewById(R.id.rating);
        // The stars' centre in the row's coordinates is the parent's offset in the row plus the
        // stars' offset in the parent plus half their size; for example, parent left 16, stars
        // left 8 and width 100 give x = 74.
        float x = ((View) stars.getParent()).getLeft() + stars.getLeft() + stars.getWidth() / 2f;
        float y = ((View) stars.getParent()).getTop() + stars.getTop() + stars.getHeight() / 2f;
        // A down and then an up 50 ms later at the same point make a tap sent to the row, not to
        // the stars directly.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(AppRunner.await(() -> main.getSupportFragmentManager().findFragmentByTag("RatingBar") != null, 3000));
    }

    @Test
    public void surveySavesTheChosenAnswer() {
        AppRunner.signIn("student", "secret123");
        // The survey dialog is recognised as the shown dialog that contains the rv_how_you_know
        // list.
        assertTrue(AppRunner.await(() -> AppRunner.shownDialog(R.id.rv_how_you_know) != null, 10000));
        android.app.Dialog survey = AppRunner.shownDialog(R.id.rv_how_you_know);
        RecyclerView options = survey.findViewById(R.id.rv_how_you_know);
        // Row 1 must read Social media before it is picked and submitted.
        assertEquals("Social media", text(options.getChildAt(1), R.id.tv_radio_text));
        options.getChildAt(1).performClick();
        survey.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRunner.await(() -> "Thank you for letting us know.".equals(AppRunner.dialogMessage()), 10000));
        // After the thank-you message, the stored user's how-you-know flag must be set.
        assertTrue(PrefsStore.getInstance().getUser().getHowYouKnow());
    }

    @Test
    public void logoutReturnsToSignIn() {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        main.findViewById(R.id.iv_profile).performClick();
        AppRunner.shownDialog(R.id.tv_logout).findViewById(R.id.tv_logout).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in intent is read from the application's shadow rather than the activity's, so
        // it is found there after logout.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Logout must also clear the stored user.
        assertNull(PrefsStore.getInstance().getUser());
    }

    @Test
    public void badgeShowsTheUnreadCount() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        TextView badge = main.findViewById(R.id.badge_tv);
        assertTrue(AppRunner.await(() -> badge.getVisibility() == View.VISIBLE, 10000));
        HttpURLConnection count = (HttpURLConnection) new URL(System.getProperty("lms.server")
                + "/api/v5/CandidateNotificationService/GetUnreadNotificationCount").openConnection();
        count.setRequestProperty("Authorization", "Bearer " + UserSession.Companion.singleton().getAccessToken());
        String reply = new String(count.getInputStream().readAllBytes(), "UTF-8");
        // The server sends the count as a string inside JSON, so the expected body is rebuilt from
        // the badge text; for example, a badge of 5 expects {"Count":"5"}.
        assertEquals("{\"Count\":\"" + badge.getText() + "\"}", reply);
    }
}
