/*
 * Walks the study plan in the course home by tapping a subject, expanding a day and tapping its
 * first activity. It checks which outcome follows: a started reading screen, a lock on the day, or
 * an expiry dialog with nothing started. The plan helpers reach the subject list through
 * ChildSubjectsFragment.current and the plan through SosFragment.instance, static fields of those
 * fragments. They return the days list once it has more than one child.
 */
package com.alrevia.kipslms;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.bottomBar.MainClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sos.ChildSubjectsFragment;
import app.sos.SosFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseHomeTest {
    /**
     * Each tap is followed by a 300 ms pause so the work it posts can run before the next view
     * lookup.
     */
    static void click(View view) {
        view.performClick();
        AppRunner.await(() -> false, 300);
    }

    static RecyclerView plan(MainClass home) {
        return plan(home, 1);
    }

    /** Opens the course home and taps the subject in the given row; returns the study plan's day list. */
    static RecyclerView plan(MainClass home, int subjectRow) {
        // getChildCount() > subjectRow ensures the row to be tapped exists; for example, row 2
        // needs at least three children.
        assertTrue(AppRunner.await(() -> ChildSubjectsFragment.current != null && ChildSubjectsFragment.current.recyclerView != null
                && ChildSubjectsFragment.current.recyclerView.getChildCount() > subjectRow, 10000));
        click(ChildSubjectsFragment.current.recyclerView.getChildAt(subjectRow).findViewById(R.id.cell));
        assertTrue(AppRunner.await(() -> SosFragment.instance != null && SosFragment.instance.weekAdapter != null, 10000));
        RecyclerView days = SosFragment.instance.getView().findViewById(R.id.days_rv);
        // On timeout the failure message is a dump of the whole window, showing what was on screen
        // instead.
        assertTrue(AppRunner.dump(home.getWindow().getDecorView()), AppRunner.await(() -> days.getChildCount() > 1, 10000));
        return days;
    }

    @Test
    public void aReadingOfTheFirstDayOpensFromTheStudyPlan() {
        MainClass home = Courses.home();
        RecyclerView days = plan(home);
        // Tapping the card of day row 1 expands it, and after the pause its child list of
        // activities is read.
        click(days.getChildAt(1).findViewById(R.id.days_cv));
        AppRunner.await(() -> false, 1000);
        RecyclerView activities = days.getChildAt(1).findViewById(R.id.days_child_rv);
        click(activities.getChildAt(0).findViewById(R.id.sos_reading_ll));
        // Reading the started intent from the home's shadow shows that the reading row opened
        // ReadingDetail.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ReadingDetail.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aDayNotYetUnlockedShowsItsLockInsteadOfItsActivities() {
        MainClass home = Courses.home();
        RecyclerView days = plan(home);
        RecyclerView weeks = SosFragment.instance.getView().findViewById(R.id.horizontal_weeks_rv);
        // Selects the second entry of the horizontal week strip so the days list shows that week.
        click(weeks.getChildAt(1).findViewById(R.id.unselected_weeks_tv));
        AppRunner.await(() -> false, 1000);
        // Position 2 may lie off screen, so the list is scrolled to it and the test waits until a
        // view holder for it is bound.
        days.scrollToPosition(2);
        assertTrue(AppRunner.await(() -> days.findViewHolderForAdapterPosition(2) != null, 5000));
        View day2 = days.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(AppRunner.dump(days), View.VISIBLE, day2.findViewById(R.id.iv_day_lock).getVisibility());
        click(day2.findViewById(R.id.days_cv));
        AppRunner.await(() -> false, 1000);
        // The view holder is looked up again rather than reusing day2, as the tap may rebind the
        // row.
        assertEquals(AppRunner.dump(days), View.VISIBLE, days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_locked_view).getVisibility());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anExpiredQuizSaysSoAndDoesNotOpen() {
        MainClass home = Courses.home();
        // Chemistry, week 1, day 2: its quiz was due two days ago and was not taken.
        RecyclerView days = plan(home, 2);
        days.scrollToPosition(2);
        assertTrue(AppRunner.await(() -> days.findViewHolderForAdapterPosition(2) != null, 5000));
        click(days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.days_cv));
        AppRunner.await(() -> false, 1000);
        RecyclerView activities = days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.days_child_rv);
        click(activities.getChildAt(0).findViewById(R.id.sos_reading_ll));
        // The expired quiz shows the activity_expired text in a dialog, and no screen is started.
        assertEquals(home.getString(R.string.activity_expired), AppRunner.dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
