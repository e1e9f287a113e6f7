/*
 * Exercises quizzes from the course home: listing them, opening a quiz's detail, taking the fixed
 * and the adaptive test, and showing the result on the detail. quizList opens the quiz tab and
 * openQuiz taps a row and waits for QuizDetail's data. pick and tap act on options and rows, and
 * ok confirms the dialog that has bt_ok. back hands the finished test's result to the detail; it
 * must run after the test finishes, or testResult is never set. LiveClassesTest reuses ok.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import com.alrevia.kipslms.bottomBar.MainClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lifecycle.NavigationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Measures the list at exactly 1080 px wide and up to 4000 px tall and lays it out in place,
     * so RecyclerView binds child views that getChildAt and findViewHolderForAdapterPosition can
     * return. The same list is returned for chaining.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The course home's quiz tab. */
    static RecyclerView quizList(MainClass home) {
        home.findViewById(R.id.quiz_menu).performClick();
        assertTrue(AppRunner.await(() -> home.findViewById(R.id.rv_quizes_list) != null
                && ((RecyclerView) home.findViewById(R.id.rv_quizes_list)).getAdapter() != null, 10000));
        // The condition never holds, so this waits out 300 ms after the adapter appears before
        // laying the list out.
        AppRunner.await(() -> false, 300);
        return laidOut(home.findViewById(R.id.rv_quizes_list));
    }

    /** Taps the quiz named in the list and waits for its detail. */
    static QuizDetail openQuiz(MainClass home, RecyclerView list, String name) {
        // Every row whose dump contains the name is clicked, not just the first. The detail is
        // then taken as the next activity started from home, and the assertion names the quiz if
        // none starts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.dump(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.cv_quiz_list).performClick();
            }
        }
        QuizDetail detail = (QuizDetail) AppRunner.next(home, 3000);
        assertNotNull("no quiz detail for " + name, detail);
        // The detail counts as loaded once testDetailParent is set.
        assertTrue(AppRunner.await(() -> detail.testDetailParent != null, 10000));
        return detail;
    }

    /**
     * option is a 0-based adapter position; the options list is laid out first so its holder
     * exists, then 100 ms passes after the click.
     */
    static void pick(Activity test, int option) {
        RecyclerView options = laidOut(test.findViewById(R.id.rv_answer_options));
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.cv_options).performClick();
        AppRunner.await(() -> false, 100);
    }

    /** Clicks the first view in the row that listens for clicks. */
    static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fails if no dialog with bt_ok shows within 10 s, then taps OK and lets 200 ms pass.
     */
    static void ok() {
        assertTrue(AppRunner.await(() -> AppRunner.shownDialog(R.id.bt_ok) != null, 10000));
        AppRunner.shownDialog(R.id.bt_ok).findViewById(R.id.bt_ok).performClick();
        AppRunner.await(() -> false, 200);
    }

    /** Hands the finished test screen's result back to the quiz detail, as the system does. */
    static void back(QuizDetail detail, Activity test) {
        assertTrue(AppRunner.await(test::isFinishing, 10000));
        shadowOf(detail).receiveResult(new Intent(detail, test.getClass()), shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        assertTrue(AppRunner.await(() -> detail.testResult != null, 10000));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quizListShowsTheCoursesQuizzes() {
        RecyclerView list = quizList(Courses.home());
        String rows = AppRunner.dump(list);
        assertTrue(rows, rows.contains("Cell Division Quiz"));
        assertTrue(rows, rows.contains("Cell Structure Quiz"));
    }

    @Test
    public void quizDetailShowsItsQuestionsScoreAndDuration() {
        MainClass home = Courses.home();
        QuizDetail detail = openQuiz(home, quizList(home), "Cell Division Quiz");
        assertEquals("Cell Division Quiz", text(detail, R.id.tv_quiz_detail_name));
        // In the test data, Cell Division Quiz has 5 questions, a total score of 10 and a duration
        // of 10.
        assertEquals("5", text(detail, R.id.total_questions_text));
        assertEquals("10", text(detail, R.id.test_score_text));
        assertEquals("10", text(detail, R.id.duration_text));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_start_quiz).getVisibility());
    }

    @Test
    public void submittedTestShowsTheComputedScoreAndUnansweredAsNotAttempted() {
        MainClass home = Courses.home();
        QuizDetail detail = openQuiz(home, quizList(home), "Cell Division Quiz");
        detail.findViewById(R.id.btn_start_quiz).performClick();
        TestQuestionsAndReviewActivity test = (TestQuestionsAndReviewActivity) AppRunner.next(detail, 3000);
        assertTrue(AppRunner.await(() -> test.testQuestionsParent != null, 10000));
        pick(test, 1);                      // right: two daughter cells
        test.findViewById(R.id.btn_next).performClick();
        pick(test, 0);                      // wrong: prophase; questions 3 to 5 stay unanswered
        // The tick submits with three questions left unanswered, and ok confirms the dialog that
        // follows.
        test.findViewById(R.id.iv_tick).performClick();
        ok();
        back(detail, test);
        // 10 marks over 5 questions gives 2 per question, so one right and one wrong answer score
        // 2: the wrong answer costs nothing.
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_obtained_score).startsWith("2"), 10000));
        assertTrue(text(detail, R.id.tv_obtained_score).endsWith("/10"));
        detail.findViewById(R.id.btn_review_quiz).performClick();
        TestQuestionsAndReviewActivity review = (TestQuestionsAndReviewActivity) AppRunner.next(detail, 3000);
        assertTrue(AppRunner.await(() -> review.testQuestionsParent != null, 10000));
        // Review statuses are read from the loaded model, in question order.
        assertEquals("Correct Answer", review.testQuestionsParent.getTestQuestions().get(0).getQuestionAnswerStatus());
        assertEquals("Wrong Answer", review.testQuestionsParent.getTestQuestions().get(1).getQuestionAnswerStatus());
        assertEquals("Not Attempt", review.testQuestionsParent.getTestQuestions().get(2).getQuestionAnswerStatus());
    }

    @Test
    public void timeOverSubmitsTheTest() {
        MainClass home = Courses.home();
        // From the study plan: week 2's quiz, not yet taken.
        NavigationHelper.startQuizDetail(home, "{\"GroupName\":\"WEEK 2\",\"SubjectId\":1}",
                "{\"ActivityType\":3,\"CandidateSOSId\":101,\"TestId\":501,\"SOSDetailTestId\":11032,\"Title\":\"Cell Division Quiz\"}", "BIOLOGY", "");
        QuizDetail detail = (QuizDetail) AppRunner.next(home, 3000);
        assertTrue(AppRunner.await(() -> detail.testDetailParent != null, 10000));
        detail.findViewById(R.id.btn_start_quiz).performClick();
        TestQuestionsAndReviewActivity test = (TestQuestionsAndReviewActivity) AppRunner.next(detail, 3000);
        assertTrue(AppRunner.await(() -> test.testQuestionsParent != null, 10000));
        pick(test, 1);
        // Moving the main looper's clock 11 minutes forward runs the test's pending timers, which
        // submit the test on their own; ok confirms the dialog that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        ok();
        back(detail, test);
        // Only question one is answered, with the same right option as above, so the score again
        // starts with 2.
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_obtained_score).startsWith("2"), 10000));
    }

    @Test
    public void adaptiveTestServesQuestionsOneByOneAndIsSubmitted() {
        MainClass home = Courses.home();
        RecyclerView list = quizList(home);
        RecyclerView subjects = laidOut(home.findViewById(R.id.rv_quiz_subjects));
        // Each subject row whose text contains PHYSICS, in any case, gets its first listening view
        // tapped, since the row itself may not listen for clicks.
        for (int i = 0; i < subjects.getChildCount(); i++) {
            if (AppRunner.dump(subjects.getChildAt(i)).toUpperCase().contains("PHYSICS")) {
                tap(subjects.getChildAt(i));
            }
        }
        // The dumped subject list is the failure message; laidOut runs on every poll so rows bound
        // after the subject change are seen.
        assertTrue(AppRunner.dump(subjects), AppRunner.await(() -> AppRunner.dump(laidOut(list)).contains("Kinematics Adaptive Test"), 10000));
        QuizDetail detail = openQuiz(home, laidOut(list), "Kinematics Adaptive Test");
        detail.findViewById(R.id.btn_start_quiz).performClick();
        CatTestAndReviewActivity cat = (CatTestAndReviewActivity) AppRunner.next(detail, 3000);
        assertTrue(AppRunner.await(() -> cat.testQuestions != null, 10000));
        // The adaptive test holds one question at a time in testQuestions, so a changed question
        // id after Next shows a new question was served.
        Integer first = cat.testQuestions.getQuestionId();
        pick(cat, 1);
        cat.findViewById(R.id.btn_next).performClick();
        assertTrue(AppRunner.await(() -> !first.equals(cat.testQuestions.getQuestionId()), 10000));
        pick(cat, 1);
        cat.findViewById(R.id.iv_tick).performClick();
        ok();
        back(detail, cat);
        // Only the "digits/digits" form of the score is checked, not its value.
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_obtained_score).matches("\\d+/\\d+"), 10000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_quiz_result).getVisibility());
    }
}
