/*
 * Drives the live-lectures screen of the course home under Robolectric: liveLectures opens it,
 * rows waits for a list to fill and lays it out at a fixed size so its children exist, and row
 * picks a child by its dumped text. The tests use these helpers to check the join button against
 * each class's time window. They also check that leaving a meeting swaps in a new adapter on the
 * subscribed list, including after the screen is reopened, and that subscribing from the upcoming
 * tab adds exactly one subscribed row. row only searches attached children, so rows must run
 * first.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.bottomBar.MainClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {
    /** The live lectures screen in the course home, on its subscribed-classes tab. */
    static MainClass liveLectures() {
        MainClass home = Courses.home();
        Courses.menu(home, R.id.live_lectures_menu);
        return home;
    }

    /**
     * Waits up to 10 s for the list with this id to exist with an adapter holding at least one
     * item, and fails the test otherwise, so an empty list never returns. It then lets 300 ms pass
     * and measures and lays the list out at 1080 px wide and up to 8000 px tall, so RecyclerView
     * creates the child views that getChildAt and findViewHolderForAdapterPosition return.
     */
    static RecyclerView rows(Activity screen, int id) {
        assertTrue(AppRunner.await(() -> screen.findViewById(id) != null && ((RecyclerView) screen.findViewById(id)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount() > 0, 10000));
        // The condition never holds, so this simply lets the full 300 ms pass before layout.
        AppRunner.await(() -> false, 300);
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The row of the list that shows the text (the first one when several do). */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a matching row placed beyond the 8000 px layout
        // height is not found, and the error then prints the whole dumped list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.dump(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + AppRunner.dump(list));
    }

    @Test
    public void joiningAClassInItsWindowEntersTheMeetingAndLeavingReloads() {
        joinAndLeave(liveLectures());
    }

    @Test
    public void aLiveLecturesScreenThatWasClosedNoLongerReloadsAfterAMeeting() {
        MainClass home = liveLectures();
        joinAndLeave(home);
        // The screen is opened anew: the closed one must not hear the next meeting's end.
        Courses.menu(home, R.id.live_lectures_menu);
        joinAndLeave(home);
        // Every reload that the meeting's end started has been answered.
        AppRunner.await(() -> false, 1000);
    }

    /**
     * Taps join on the "Cell Biology Live Lecture" row, which must be visible, so that class has
     * to be inside its join window. It then waits up to 10 s for the meeting service to report
     * being in a meeting, leaves, and waits for the list to hold a different non-null adapter.
     */
    static void joinAndLeave(MainClass home) {
        RecyclerView list = rows(home, R.id.rv_subscribed_classes);
        View live = row(list, "Cell Biology Live Lecture");
        assertEquals(View.VISIBLE, live.findViewById(R.id.btn_join).getVisibility());
        live.findViewById(R.id.btn_join).performClick();
        assertTrue(AppRunner.await(() -> ZoomSDK.getInstance().getMeetingService() != null
                && ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING, 10000));
        // A reload is detected as a new adapter instance rather than a change in item count, so
        // the current adapter is kept before leaving.
        RecyclerView.Adapter<?> before = list.getAdapter();
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(false);
        assertTrue(AppRunner.await(() -> list.getAdapter() != before && list.getAdapter() != null, 10000));
        assertNotSame(before, list.getAdapter());
    }

    @Test
    public void aClassOutsideItsWindowShowsNoJoinButton() {
        MainClass home = liveLectures();
        View later = row(rows(home, R.id.rv_subscribed_classes), "Biology Doubt Session");
        // Outside the window the join button is GONE, not just INVISIBLE, and the waiting layout
        // shows in its place.
        assertEquals(View.GONE, later.findViewById(R.id.btn_join).getVisibility());
        assertEquals(View.VISIBLE, later.findViewById(R.id.ll_waiting).getVisibility());
    }

    @Test
    public void subscribingMovesAClassToTheSubscribedList() {
        MainClass home = liveLectures();
        // The subscribed count before subscribing; the final check requires exactly this plus one.
        int subscribed = rows(home, R.id.rv_subscribed_classes).getAdapter().getItemCount();
        home.findViewById(R.id.tv_upcoming_classes).performClick();
        // This wait is not asserted; if the card never appears, the click below fails on a null
        // view.
        AppRunner.await(() -> home.findViewById(R.id.cv_lecture) != null, 3000);
        home.findViewById(R.id.cv_lecture).performClick();
        row(rows(home, R.id.rv_upcoming_classes), "Cell Biology Live Lecture").findViewById(R.id.btn_subscribe).performClick();
        UpcomingClassesScheduleActivity schedule = (UpcomingClassesScheduleActivity) AppRunner.next(home, 3000);
        assertNotNull(schedule);
        RecyclerView classes = rows(schedule, R.id.rv_schedule_classes);
        // The join button of the last schedule row is tapped; its holder exists only because rows
        // laid the list out.
        classes.findViewHolderForAdapterPosition(classes.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.btn_join_class).performClick();
        QuizTest.ok();                      // subscribe to this class?
        QuizTest.ok();                      // subscribed
        assertTrue(AppRunner.await(schedule::isFinishing, 10000));
        home.findViewById(R.id.tv_my_classes).performClick();
        AppRunner.await(() -> false, 500);
        // rows runs again on every poll, so the list is re-found and re-laid out after the tab
        // switch.
        assertTrue(AppRunner.await(() -> rows(home, R.id.rv_subscribed_classes).getAdapter().getItemCount() == subscribed + 1, 10000));
    }
}
