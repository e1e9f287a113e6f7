/*
 * Tests for the quiz and assignment progress screen, opened from the course home's menu. stats()
 * opens the screen and waits for its refresh to end. points(), point() and text() then read the
 * line chart and the detail text views. pickSubject() lays out the subject strip by hand so its
 * items exist, then taps the one that matches and waits for the reload. The tests check the chart
 * against the screen's own testProgresses list, so points added by other tests do not break them.
 */
package com.alrevia.kipslms;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.bottomBar.MainClass;
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /** Opens the course's progress charts ("1": quizzes, "0": assignments) for the signed-in student. */
    static QuizAndAssignmentActivity stats(String kind) {
        MainClass home = Courses.home();
        Courses.menu(home, "1".equals(kind) ? R.id.quiz_progress_menu : R.id.assignment_progress_menu);
        QuizAndAssignmentActivity stats = (QuizAndAssignmentActivity) AppRunner.next(home, 2000);
        assertTrue(AppRunner.await(() -> !stats.binding.swipeLayout.isRefreshing(), 10000));
        return stats;
    }

    /** The points the chart shows; with none for the subject the chart's card is hidden. */
    static int points(QuizAndAssignmentActivity stats) {
        LineChart chart = stats.findViewById(R.id.line_chart);
        // A hidden card and a chart with no data both count as zero points, so an empty subject
        // reads 0 instead of failing on null chart data.
        if (stats.findViewById(R.id.cv_chart).getVisibility() != View.VISIBLE || chart.getData() == null) {
            return 0;
        }
        return chart.getData().getEntryCount();
    }

    /** The height of the chart's point at the index: the item's percentage. */
    static float point(QuizAndAssignmentActivity stats, int index) {
        // Reads the first data set only and fails if the chart has no data, so call points() first
        // to make sure there is something to read.
        return ((LineChart) stats.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    static String text(QuizAndAssignmentActivity stats, int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    static void pickSubject(QuizAndAssignmentActivity stats, String name) {
        RecyclerView strip = stats.findViewById(R.id.rv_stats_subjects);
        // Nothing lays the strip out in this test, and a RecyclerView creates no item views until
        // it is measured and laid out. Giving it a box of at most 4000 by 300 pixels lets the
        // subject items be bound. Names are matched against the upper-cased dump of each item, so
        // pass the name in capitals. Every matching item is tapped. If none matches, nothing is
        // tapped.
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 4000, 300);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (AppRunner.dump(strip.getChildAt(i)).toUpperCase().contains(name)) {
                QuizTest.tap(strip.getChildAt(i));
            }
        }
        // The tap starts a reload; waiting for the refresh to end keeps the next read from seeing
        // the old points.
        assertTrue(AppRunner.await(() -> !stats.binding.swipeLayout.isRefreshing(), 10000));
    }

    // The stand-in's data: the student's oldest attempt, so the first point, is the Cell Structure
    // Quiz with 3 of its 4 questions right and 1 unanswered; the one reviewed assignment, Label an
    // Animal Cell, got 8 of 10. Quizzes other tests submit to the same server add later points.
    @Test
    public void chartsShowTheStudentsTestsAndAssignments() {
        QuizAndAssignmentActivity quizzes = stats("1");
        assertEquals(quizzes.testProgresses.size(), points(quizzes));
        // 3 right out of 4 questions gives 3 / 4 = 75 percent.
        assertEquals(75f, point(quizzes, 0), 0f);
        assertEquals("Cell Structure Quiz", text(quizzes, R.id.tv_detail_title));
        assertEquals("Score: 3.0", text(quizzes, R.id.tv_detail_score));
        assertEquals("Total: 4", text(quizzes, R.id.tv_detail_total));
        assertEquals("Correct: 3", text(quizzes, R.id.tv_detail_correct));
        // The 4 questions split as 3 correct, 0 incorrect and 1 unattempted, so the unanswered one
        // is not counted as wrong.
        assertEquals("Incorrect: 0", text(quizzes, R.id.tv_detail_wrong));
        assertEquals("Unattempted: 1", text(quizzes, R.id.tv_detail_not_attempted));
        QuizAndAssignmentActivity assignments = stats("0");
        assertEquals(1, points(assignments));
        // 8 obtained out of 10 gives 80 percent.
        assertEquals(80f, point(assignments, 0), 0f);
        assertEquals("Label an Animal Cell", text(assignments, R.id.tv_detail_title));
        assertEquals("Score: 8.0", text(assignments, R.id.tv_detail_obtained));
        assertEquals("Percentage: 80.0%", text(assignments, R.id.tv_detail_percentage));
    }

    @Test
    public void filterNarrowsThePointsToTheSubject() {
        QuizAndAssignmentActivity stats = stats("1");
        pickSubject(stats, "CHEMISTRY");
        assertEquals(0, points(stats));
        // With no points for the subject, the empty-state view is shown instead of the chart card.
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_empty_stats).getVisibility());
        pickSubject(stats, "BIOLOGY");
        // The expected count is the number of the student's tests with subject id 1, however many
        // quizzes other tests have added.
        assertEquals(stats.testProgresses.stream().filter(t -> t.getSubjectId() == 1).count(), points(stats));
        assertEquals(75f, point(stats, 0), 0f);
        assertEquals("Cell Structure Quiz", text(stats, R.id.tv_detail_title));
    }
}
