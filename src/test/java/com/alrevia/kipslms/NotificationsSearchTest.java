/*
 * Checks the notifications screen and the search that starts from it. notifications signs in, taps
 * the bell and waits until the list has items. notificationsOfCourse opens the first course and
 * starts the screen directly with enrolment id 101. search uses that to submit a query and takes
 * the next started SearchResultActivity. rows reads the adapter's item count, and showStatus
 * switches the status filter by tab position.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.NotificationsActivity;
import com.alrevia.kipslms.activities.SearchResultActivity;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsSearchTest {
    /** Signs in and taps the bell on the home screen. */
    private static NotificationsActivity notifications() {
        Activity main = AppRunner.signIn("student", "secret123");
        main.findViewById(R.id.fl_notification).performClick();
        NotificationsActivity screen = (NotificationsActivity) AppRunner.next(main, 2000);
        assertTrue(AppRunner.await(() -> rows(screen) > 0, 10000));
        return screen;
    }

    /**
     * Counts adapter items, not child views, so rows that are not laid out still count; it gives 0
     * while no adapter is set.
     */
    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_notifications);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The tests use tab 1 for the unread filter and tab 2 for the read filter. The click goes to
     * the unselected-status text inside that tab's child view, then 1 s passes; no refresh is
     * asserted here.
     */
    private static void showStatus(NotificationsActivity screen, int tab) {
        RecyclerView tabs = screen.findViewById(R.id.rv_notification_status);
        tabs.getChildAt(tab).findViewById(R.id.tv_unselected_status).performClick();
        AppRunner.await(() -> false, 1000);
    }

    /**
     * Signs in and opens the first course (its package allows search), then opens the
     * notifications as the course's screens do, with the course's enrolment id (101).
     */
    private static NotificationsActivity notificationsOfCourse() {
        Activity main = AppRunner.signIn("student", "secret123");
        RecyclerView courses = main.findViewById(R.id.rv_courses);
        assertTrue(AppRunner.await(() -> courses.getChildCount() > 0, 10000));
        courses.getChildAt(0).performClick();
        Activity course = AppRunner.next(main, 2000);
        // The intent uses the course activity as its context, and the "candidateSosId" extra
        // carries the id as a string.
        return (NotificationsActivity) AppRunner.start(new Intent(course, NotificationsActivity.class).putExtra("candidateSosId", "101"));
    }

    private static SearchResultActivity search(String text) {
        NotificationsActivity screen = notificationsOfCourse();
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(text, true);
        return (SearchResultActivity) AppRunner.next(screen, 3000);
    }

    @Test
    public void listShowsTheNotifications() {
        NotificationsActivity screen = notifications();
        // getChildAt(0) is the first laid-out row, so this relies on that notification being
        // listed first.
        View first = ((RecyclerView) screen.findViewById(R.id.rv_notifications)).getChildAt(0);
        assertEquals("Chemistry test deadline passed", ((TextView) first.findViewById(R.id.tv_heading)).getText().toString());
    }

    @Test
    public void readTabListsOnlyPartOfTheNotifications() {
        NotificationsActivity screen = notifications();
        int all = rows(screen);
        // With the read filter the count must drop but stay above zero, so the data must hold both
        // read and unread notifications.
        showStatus(screen, 2);
        assertTrue(rows(screen) > 0 && rows(screen) < all);
    }

    @Test
    public void openingOneDropsTheUnreadCount() {
        NotificationsActivity screen = notifications();
        showStatus(screen, 1);
        int unread = rows(screen);
        RecyclerView list = screen.findViewById(R.id.rv_notifications);
        // Opening the first unread notification shows a dialog with an OK button. After OK, the
        // unread count must fall by exactly one, for example from 3 to 2.
        list.getChildAt(0).findViewById(R.id.cv_notifications).performClick();
        assertTrue(AppRunner.await(() -> AppRunner.shownDialog(R.id.bt_ok) != null, 8000));
        // The dialog has a width, so its text and OK button can be seen and tapped.
        assertTrue(AppRunner.shownDialog(R.id.bt_ok).findViewById(R.id.bt_ok).getWidth() > 0);
        AppRunner.shownDialog(R.id.bt_ok).findViewById(R.id.bt_ok).performClick();
        assertTrue(AppRunner.await(() -> rows(screen) == unread - 1, 8000));
    }

    @Test
    public void searchOpensAResult() {
        SearchResultActivity results = search("cell");
        RecyclerView list = results.findViewById(R.id.rv_search_results);
        assertTrue(AppRunner.await(() -> list.getChildCount() > 0, 10000));
        TextView heading = list.getChildAt(0).findViewById(R.id.tv_heading);
        assertEquals("Pre-medical foundation/Biology/The cell: basic unit of life", heading.getText().toString());
        list.getChildAt(0).findViewById(R.id.cv_search).performClick();
        // The tap is checked through the intent it started, read from the activity's shadow, not
        // through a running screen.
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(ReadingDetail.class.getName(), opened.getComponent().getClassName());
        // The extra holds the chosen result as JSON text; only its ContentName field is matched,
        // as a substring.
        assertTrue(opened.getStringExtra("koogleSearchModel").contains("\"ContentName\":\"The Cell: Basic Unit of Life\""));
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyView() {
        SearchResultActivity results = search("zzqx");
        // With no matches, the results list is GONE and the empty view is shown.
        assertTrue(AppRunner.await(() -> results.findViewById(R.id.ll_empty_search).isShown(), 10000));
        assertEquals(View.GONE, results.findViewById(R.id.rv_search_results).getVisibility());
    }
}
