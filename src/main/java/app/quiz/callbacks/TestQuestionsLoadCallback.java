/*
 * Handles the response that starts a test in TestQuestionsAndReviewActivity. It switches the
 * layout from the header to the question views, stores the TestQuestionsParent and its optional
 * config, makes the first question current and starts a countdown from the test duration. It then
 * shows the question at the given position. For testType 1, when that list entry has a next
 * question, it also sends the current answer through an ApiCall whose result goes to
 * TestQuestionsCallback mode 0. Finally it records the position and refreshes the icons and the
 * count list.
 */
package app.quiz.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import com.alrevia.kipslms.models.responses.quiz.Config;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.layout.binding.ToolbarBinding;
import app.api.ApiCall;
import app.network.RequestExecutor;
import app.stats.StatsUtils;
import app.ui.callbacks.ScreenCountdownTimer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class TestQuestionsLoadCallback implements ApiCallback {
    public final TestQuestionsAndReviewActivity activity;
    /**
     * Index of the question to show; it also becomes currentIndex. For testType 1 it must lie
     * inside the question list, or get(position) throws.
     */
    public final int position;

    public TestQuestionsLoadCallback(TestQuestionsAndReviewActivity testQuestionsAndReviewActivity, int position) {
        this.activity = testQuestionsAndReviewActivity;
        this.position = position;
    }

    @Override
    public void onFailure(String str) {
        TestQuestionsAndReviewActivity testQuestionsAndReviewActivity = activity;
        testQuestionsAndReviewActivity.getLoadingDialog().dismiss();
        StatsUtils.getInstance();
        String string;
        String expression;
        // Without network only the check-connection text is shown. With network the raw message
        // also appears in a dialog, and unable_to_connect is passed to showErrorMessage.
        if (!StatsUtils.isNetworkAvailable()) {
            string = testQuestionsAndReviewActivity.getString(R.string.message_check_connection);
            expression = "getString(R.string.message_check_connection)";
        } else {
            new MessageDialog(testQuestionsAndReviewActivity, str, 2, null).show();
            string = testQuestionsAndReviewActivity.getString(R.string.unable_to_connect);
            expression = "getString(R.string.unable_to_connect)";
        }
        Intrinsics.checkNotNullExpressionValue(string, expression);
        TestQuestionsAndReviewActivity.showErrorMessage(testQuestionsAndReviewActivity, string);
    }

    @Override
    public void onSuccess(Object obj) {
        TestQuestionsAndReviewActivity testQuestionsAndReviewActivity = activity;
        ToolbarBinding toolbarBinding = testQuestionsAndReviewActivity.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        // The header hides and the question views appear
        // before the response is examined.
        toolbarBinding.header.setVisibility(View.GONE);
        ToolbarBinding toolbarBinding2 = testQuestionsAndReviewActivity.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((LinearLayoutCompat) toolbarBinding2.fourthView).setVisibility(View.VISIBLE);
        ToolbarBinding toolbarBinding3 = testQuestionsAndReviewActivity.binding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding3.secondGroup).setVisibility(View.VISIBLE);
        ToolbarBinding toolbarBinding4 = testQuestionsAndReviewActivity.binding;
        if (toolbarBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding4.thirdGroup).setVisibility(View.VISIBLE);
        // testStartDate records when the response arrived, before any of the checks below can
        // throw.
        testQuestionsAndReviewActivity.testStartDate = new Date();
        testQuestionsAndReviewActivity.testQuestionsParent = (TestQuestionsParent) obj;
        testQuestionsAndReviewActivity.getLoadingDialog().dismiss();
        TestQuestionsParent testQuestionsParent = testQuestionsAndReviewActivity.testQuestionsParent;
        if (testQuestionsParent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        // Config is optional; without it activity.config keeps its previous value.
        if (testQuestionsParent.getConfig() != null) {
            TestQuestionsParent testQuestionsParent2 = testQuestionsAndReviewActivity.testQuestionsParent;
            if (testQuestionsParent2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                throw null;
            }
            Config config = testQuestionsParent2.getConfig();
            Intrinsics.checkNotNull(config);
            testQuestionsAndReviewActivity.config = config;
        }
        TestQuestionsParent testQuestionsParent3 = testQuestionsAndReviewActivity.testQuestionsParent;
        if (testQuestionsParent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        List testQuestions = testQuestionsParent3.getTestQuestions();
        // A missing list throws; an empty list fails at get(0).
        Intrinsics.checkNotNull(testQuestions);
        testQuestionsAndReviewActivity.testQuestion = (TestQuestions) testQuestions.get(0);
        // testDetailParent must have been initialised on the activity before this response
        // arrives.
        TestDetailParent testDetailParent = testQuestionsAndReviewActivity.testDetailParent;
        if (testDetailParent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
            throw null;
        }
        Integer duration = testDetailParent.getDuration();
        Intrinsics.checkNotNull(duration);
        // Test duration is given in minutes; the timer takes milliseconds.
        CountDownTimer timer = new ScreenCountdownTimer(duration.intValue() * 60 * 1000L, testQuestionsAndReviewActivity, 2).start();
        // The long string is only the label used in the exception if start() returned null.
        Intrinsics.checkNotNullExpressionValue(timer, "private fun setTimer() {\u2026}\n        }.start()\n    }");
        // Kept on the activity so TestQuestionsCallback can cancel it when the submit succeeds.
        testQuestionsAndReviewActivity.countDownTimer = timer;
        int position = this.position;
        // For testType 1 the question is shown and its answer may be sent at once; every other
        // type only shows the question.
        if (testQuestionsAndReviewActivity.testType == 1) {
            testQuestionsAndReviewActivity.showQuestion(position, false);
            TestQuestionsParent testQuestionsParent4 = testQuestionsAndReviewActivity.testQuestionsParent;
            if (testQuestionsParent4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                throw null;
            }
            List testQuestions2 = testQuestionsParent4.getTestQuestions();
            Intrinsics.checkNotNull(testQuestions2);
            // hasNextQuestion comes from the list entry at position, not from
            // activity.testQuestion.
            Boolean hasNextQuestion = ((TestQuestions) testQuestions2.get(position)).getHasNextQuestion();
            Intrinsics.checkNotNull(hasNextQuestion);
            if (hasNextQuestion.booleanValue()) {
                // The loading dialog reopens for the request; TestQuestionsCallback mode 0
                // dismisses it on success or failure.
                testQuestionsAndReviewActivity.getLoadingDialog().show();
                ApiCall apiCall = new ApiCall(new TestQuestionsCallback(testQuestionsAndReviewActivity, 0));
                String testIdText = String.valueOf(testQuestionsAndReviewActivity.testId);
                String candidateIdText = String.valueOf(testQuestionsAndReviewActivity.candidateSosId);
                TestQuestions testQuestions3 = testQuestionsAndReviewActivity.testQuestion;
                if (testQuestions3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                Integer questionId = testQuestions3.getQuestionId();
                Intrinsics.checkNotNull(questionId);
                int questionIdValue = questionId.intValue();
                TestQuestions testQuestions4 = testQuestionsAndReviewActivity.testQuestion;
                if (testQuestions4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                Integer topicId = testQuestions4.getTopicId();
                Intrinsics.checkNotNull(topicId);
                int topicIdValue = topicId.intValue();
                TestQuestions testQuestions5 = testQuestionsAndReviewActivity.testQuestion;
                if (testQuestions5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                // String.valueOf turns a null answer or time into the text "null" instead of
                // throwing.
                String answerText = String.valueOf(testQuestions5.getCadidateAnswer());
                TestQuestions testQuestions6 = testQuestionsAndReviewActivity.testQuestion;
                if (testQuestions6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                String startTimeText = String.valueOf(testQuestions6.getStartTime());
                TestQuestions testQuestions7 = testQuestionsAndReviewActivity.testQuestion;
                if (testQuestions7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                // Sends testId, candidateSosId, the question and topic ids, the candidate answer
                // and the start and end times of activity.testQuestion.
                RequestExecutor.execute(apiCall, apiCall.api.getNextQuestion(testIdText, candidateIdText, questionIdValue, topicIdValue, startTimeText, String.valueOf(testQuestions7.getEndTime()), answerText));
            }
        } else {
            testQuestionsAndReviewActivity.showQuestion(position, false);
        }
        // currentIndex is set only after showQuestion has run, and displayedIndex is reset to 0
        // after the icons are rebuilt.
        testQuestionsAndReviewActivity.currentIndex = position;
        testQuestionsAndReviewActivity.setupQuestionIcons(false);
        testQuestionsAndReviewActivity.displayedIndex = 0;
        RecyclerView.Adapter<?> countAdapter = testQuestionsAndReviewActivity.questionsCountAdapter;
        if (countAdapter != null) {
            // Only item 0 of the count list is rebound; the adapter must already be initialised or
            // this throws.
            countAdapter.notifyItemChanged(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
            throw null;
        }
    }
}
