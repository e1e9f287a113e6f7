/*
 * Serves TestQuestionsAndReviewActivity as both a confirm-dialog callback and an API callback, and
 * the constructor's mode picks the branch in every method. On confirm, mode 0 submits the test
 * only when the network is up, while other modes submit unconditionally. On success, mode 0
 * rebuilds icons and options from one TestQuestions. Mode 1 stores a TestQuestionsParent and shows
 * question 0. Other modes cancel the countdown and finish the activity with a Done result.
 * Failures close the loading dialog and report the message, and the last mode does so only while
 * the activity is active.
 */
package app.quiz.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import com.alrevia.kipslms.models.responses.quiz.Config;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;

import app.callbacks.ApiCallback;
import app.callbacks.DialogCallback;
import app.dialogs.MessageDialog;
import app.layout.binding.ToolbarBinding;
import app.stats.AnalyticsHolder;
import app.stats.StatsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TestQuestionsCallback implements DialogCallback, ApiCallback {
    public final int mode;
    public final TestQuestionsAndReviewActivity activity;

    public TestQuestionsCallback(TestQuestionsAndReviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        switch (mode) {
            case 0:
                StatsUtils.getInstance();
                // Without network no submit is attempted, and the check-connection message appears
                // in a dialog instead.
                if (StatsUtils.isNetworkAvailable()) {
                    TestQuestionsAndReviewActivity.submitTest(activity);
                } else {
                    String string = activity.getString(R.string.message_check_connection);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_check_connection)");
                    new MessageDialog(activity, string, 2, null).show();
                }
                break;
            default:
                TestQuestionsAndReviewActivity.submitTest(activity);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                // The received question replaces testQuestion, and the icons and answer options
                // are then rebuilt from it with false.
                activity.testQuestion = (TestQuestions) obj;
                activity.setupQuestionIcons(false);
                TestQuestions testQuestions = activity.testQuestion;
                if (testQuestions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                activity.setupAnswerOptions(testQuestions, false);
                activity.getLoadingDialog().dismiss();
                break;
            case 1:
                activity.getLoadingDialog().dismiss();
                // The assignment sits inside the condition, so testQuestionsParent is replaced
                // even when config is null; activity.config then keeps its previous value.
                if ((activity.testQuestionsParent = (TestQuestionsParent) obj).getConfig() != null) {
                    TestQuestionsParent testQuestionsParent = activity.testQuestionsParent;
                    if (testQuestionsParent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                        throw null;
                    }
                    Config config = testQuestionsParent.getConfig();
                    Intrinsics.checkNotNull(config);
                    activity.config = config;
                }
                ToolbarBinding toolbarBinding = activity.binding;
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                TestQuestionsParent testQuestionsParent2 = activity.testQuestionsParent;
                if (testQuestionsParent2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                // The review shows the test name where the live test shows its timer, which
                // onCreate hides in review.
                toolbarBinding.subtitleText.setText(testQuestionsParent2.getTestName());
                // Always starts from question 0 with true, whereas TestQuestionsLoadCallback shows
                // its given position with false.
                activity.showQuestion(0, true);
                break;
            default:
                // Once isActive is false, a response neither dismisses dialogs nor finishes the
                // activity.
                if (!activity.isActive) {
                    break;
                } else {
                    activity.getLoadingDialog().dismiss();
                    CountDownTimer countDownTimer = activity.countDownTimer;
                    if (countDownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                        throw null;
                    }
                    // Stops the countdown stored by TestQuestionsLoadCallback before the activity
                    // finishes.
                    countDownTimer.cancel();
                    AnalyticsHolder.getInstance();
                    obj.toString();
                    Intent intent = new Intent();
                    // Returns RESULT_OK (-1) with ResultStatus set to Done to the activity that
                    // started this one.
                    intent.putExtra("ResultStatus", "Done");
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
        }
    }

    @Override
    public void onFailure(String str) {
        switch (mode) {
            case 0:
                // Shows the server's message and closes the loading dialog, leaving the question
                // on screen.
                new MessageDialog(activity, str, 2, null).show();
                activity.getLoadingDialog().dismiss();
                break;
            case 1:
                activity.getLoadingDialog().dismiss();
                StatsUtils.getInstance();
                String string;
                String expression;
                // Without network only the check-connection text is used. With network the raw
                // message also appears in a dialog, and unable_to_connect goes to
                // showErrorMessage.
                if (!StatsUtils.isNetworkAvailable()) {
                    string = activity.getString(R.string.message_check_connection);
                    expression = "getString(R.string.message_check_connection)";
                } else {
                    new MessageDialog(activity, str, 2, null).show();
                    string = activity.getString(R.string.unable_to_connect);
                    expression = "getString(R.string.unable_to_connect)";
                }
                Intrinsics.checkNotNullExpressionValue(string, expression);
                TestQuestionsAndReviewActivity.showErrorMessage(activity, string);
                break;
            default:
                // Same isActive guard as onSuccess: an inactive activity gets no dialog changes.
                if (!activity.isActive) {
                    break;
                } else {
                    activity.getLoadingDialog().dismiss();
                    new MessageDialog(activity, str, 2, null).show();
                    break;
                }
        }
    }
}
