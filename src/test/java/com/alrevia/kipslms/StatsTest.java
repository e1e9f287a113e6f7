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
        if (stats.findViewById(R.id.cv_chart).getVisibility() != View.VISIBLE || chart.getData() == null) {
            return 0;
        }
        return chart.getData().getEntryCount();
    }

    static String text(QuizAndAssignmentActivity stats, int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    static void pickSubject(QuizAndAssignmentActivity stats, String name) {
        RecyclerView strip = stats.findViewById(R.id.rv_stats_subjects);
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 4000, 300);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (AppRunner.dump(strip.getChildAt(i)).toUpperCase().contains(name)) {
                QuizTest.tap(strip.getChildAt(i));
            }
        }
        assertTrue(AppRunner.await(() -> !stats.binding.swipeLayout.isRefreshing(), 10000));
    }

    @Test
    public void chartsShowTheStudentsTestsAndAssignments() {
        QuizAndAssignmentActivity quizzes = stats("1");
        assertTrue(points(quizzes) >= 1);
        assertTrue(text(quizzes, R.id.tv_detail_title).length() > 0);
        assertTrue(text(quizzes, R.id.tv_detail_score).startsWith(quizzes.getString(R.string.score)));
        QuizAndAssignmentActivity assignments = stats("0");
        assertTrue(points(assignments) >= 1);
        assertTrue(text(assignments, R.id.tv_detail_obtained).length() > 0);
    }

    @Test
    public void filterNarrowsThePointsToTheSubject() {
        QuizAndAssignmentActivity stats = stats("1");
        int all = points(stats);
        pickSubject(stats, "CHEMISTRY");
        assertEquals(0, points(stats));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_empty_stats).getVisibility());
        pickSubject(stats, "BIOLOGY");
        assertTrue(points(stats) >= 1 && points(stats) <= all);
    }
}
