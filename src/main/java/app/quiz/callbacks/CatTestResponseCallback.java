/*
 * Handles the three API responses that fill CatTestAndReviewActivity, and the constructor's mode
 * picks the branch in both methods. Mode 0 receives a single TestQuestions. It locks the answer
 * controls, moves the question position forward when it can, then shows and time-stamps the
 * question. Mode 1 receives a TestQuestionsParent with a required config and shows its first
 * question. Other modes receive a TestQuestionsParent, reveal the question views, decide the
 * question type, start the test countdown and show the first question. Failures close the loading
 * dialog and report either a connection problem or the server's message.
 */
package app.quiz.callbacks;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.models.responses.quiz.Config;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;

import app.callbacks.ApiCallback;
import colors.ContextColorHelper;
import app.content.AppContextHolder;
import app.dialogs.MessageDialog;
import app.layout.binding.FeedBinding;
import app.lms.adapters.QuestionNumberAdapter;
import app.stats.StatsUtils;
import app.ui.callbacks.ScreenCountdownTimer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class CatTestResponseCallback implements ApiCallback {
    /**
     * Branch selector: 0 casts the result to TestQuestions, while 1 and every other value cast it
     * to TestQuestionsParent. A wrong pairing throws ClassCastException.
     */
    public final int mode;
    public final CatTestAndReviewActivity activity;
    /**
     * Passed unchanged to showQuestion, setupAnswerOptions and showErrorMessage; this class never
     * reads it itself.
     */
    public final boolean flag;

    public CatTestResponseCallback(int mode, CatTestAndReviewActivity activity, boolean flag) {
        this.mode = mode;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                FeedBinding catBinding = activity.catBinding;
                if (catBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                // Locks the action button and thirdImage and dims the button to half opacity (128
                // of 255). NextQuestionStateListener.onItemClick unlocks them again when an
                // answer is picked.
                catBinding.actionButton.setClickable(false);
                FeedBinding catBinding2 = activity.catBinding;
                if (catBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding2.actionButton.setFocusable(false);
                FeedBinding catBinding3 = activity.catBinding;
                if (catBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding3.actionButton.getBackground().setAlpha(128);
                FeedBinding catBinding4 = activity.catBinding;
                if (catBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding4.thirdImage.setClickable(false);
                FeedBinding catBinding5 = activity.catBinding;
                if (catBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding5.thirdImage.setFocusable(false);
                FeedBinding catBinding6 = activity.catBinding;
                if (catBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                Object appContext = AppContextHolder.lock;
                // Resets secondCard to the unselected colour; NextQuestionStateListener switches
                // it to progress_color after an answer.
                catBinding6.secondCard.setCardBackgroundColor(ContextColorHelper.getColor(activity, R.color.questions_unselected_color));
                // Moves forward only while currentIndex is behind displayedIndex. For example, 2
                // and 5 make currentIndex 3, and the number list highlights and scrolls to item 3.
                // When the two are equal the index stays, and the new question is shown at the
                // same position.
                if (activity.currentIndex < activity.displayedIndex) {
                    activity.currentIndex += 1;
                    QuestionNumberAdapter questionNumberAdapter = activity.questionsCountAdapter;
                    if (questionNumberAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
                        throw null;
                    }
                    int selected = activity.currentIndex;
                    // selectedPosition is written before notifyDataSetChanged, so the rebound rows
                    // read the new highlight.
                    questionNumberAdapter.selectedPosition = selected;
                    questionNumberAdapter.notifyDataSetChanged();
                    RecyclerView.Adapter<?> countAdapter = activity.questionsCountAdapter;
                    if (countAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
                        throw null;
                    }
                    countAdapter.notifyDataSetChanged();
                    FeedBinding catBinding7 = activity.catBinding;
                    if (catBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                        throw null;
                    }
                    catBinding7.secondRecycler.scrollToPosition(activity.currentIndex);
                }
                // Replaces the activity's current question with the received one before it is
                // shown and time-stamped.
                activity.testQuestions = (TestQuestions) obj;
                CatTestAndReviewActivity.showQuestion(activity.currentIndex, activity, flag);
                TestQuestions testQuestions = activity.testQuestions;
                if (testQuestions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                    throw null;
                }
                StatsUtils.getInstance();
                // Records on the question object when it was shown, as a date formatted by
                // StatsUtils.formatIsoDate.
                testQuestions.setStartTime(StatsUtils.formatIsoDate(new Date()));
                activity.getLoadingDialog().dismiss();
                break;
            case 1:
                // Dismissed first, so the dialog closes even if one of the null checks below
                // throws.
                activity.getLoadingDialog().dismiss();
                TestQuestionsParent testQuestionsParent = (TestQuestionsParent) obj;
                activity.testQuestionsParent = testQuestionsParent;
                FeedBinding catBinding8 = activity.catBinding;
                if (catBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding8.subtitleText.setText(testQuestionsParent.getTestName());
                TestQuestionsParent testQuestionsParent2 = activity.testQuestionsParent;
                List testQuestions2 = testQuestionsParent2 != null ? testQuestionsParent2.getTestQuestions() : null;
                // A missing question list throws here; an empty list fails at get(0) instead.
                Intrinsics.checkNotNull(testQuestions2);
                activity.testQuestions = (TestQuestions) testQuestions2.get(0);
                TestQuestionsParent testQuestionsParent3 = activity.testQuestionsParent;
                Config config = testQuestionsParent3 != null ? testQuestionsParent3.getConfig() : null;
                // In this branch config and its showCorrectAnswer value are both required, and a
                // missing one throws. The default branch treats config as optional.
                Intrinsics.checkNotNull(config);
                activity.config = config;
                Boolean showCorrectAnswer = config.getShowCorrectAnswer();
                Intrinsics.checkNotNull(showCorrectAnswer);
                activity.showCorrectAnswer = showCorrectAnswer.booleanValue();
                // Answer options are set up before showQuestion, the same order as in the default
                // branch.
                CatTestAndReviewActivity.setupAnswerOptions(activity, flag);
                CatTestAndReviewActivity.showQuestion(activity.currentIndex, activity, flag);
                break;
            default:
                FeedBinding catBinding9 = activity.catBinding;
                if (catBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                // The header hides and secondList and both
                // recyclers appear before the response is checked, so the layout switches even
                // when the parent is null.
                catBinding9.header.setVisibility(View.GONE);
                FeedBinding catBinding10 = activity.catBinding;
                if (catBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding10.secondList.setVisibility(View.VISIBLE);
                FeedBinding catBinding11 = activity.catBinding;
                if (catBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding11.firstRecycler.setVisibility(View.VISIBLE);
                FeedBinding catBinding12 = activity.catBinding;
                if (catBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                    throw null;
                }
                catBinding12.secondRecycler.setVisibility(View.VISIBLE);
                activity.testQuestionsParent = (TestQuestionsParent) obj;
                activity.getLoadingDialog().dismiss();
                TestQuestionsParent testQuestionsParent4 = activity.testQuestionsParent;
                // With a null parent everything below is skipped. The layout has switched and the
                // dialog is closed, but no question, config, timer or start time is set.
                if (testQuestionsParent4 != null) {
                    // Config is optional here; without it activity.config keeps its previous
                    // value.
                    if (testQuestionsParent4.getConfig() != null) {
                        TestQuestionsParent testQuestionsParent6 = activity.testQuestionsParent;
                        Config config2 = testQuestionsParent6 != null ? testQuestionsParent6.getConfig() : null;
                        Intrinsics.checkNotNull(config2);
                        activity.config = config2;
                    }
                    TestQuestionsParent testQuestionsParent7 = activity.testQuestionsParent;
                    Intrinsics.checkNotNull(testQuestionsParent7);
                    List<TestQuestions> testQuestions3 = testQuestionsParent7.getTestQuestions();
                    Intrinsics.checkNotNull(testQuestions3);
                    // The first question's answerType decides the type for the whole test. Only a
                    // value of 1 counts as MCQ; null or any other value sets isNonMcqType.
                    Integer answerType = testQuestions3.get(0).getAnswerType();
                    if (answerType == null || answerType.intValue() != 1) {
                        activity.isNonMcqType = true;
                    } else {
                        activity.isNonMcqType = false;
                    }
                    CatTestAndReviewActivity.setupAnswerOptions(activity, flag);
                    TestQuestionsParent testQuestionsParent8 = activity.testQuestionsParent;
                    List testQuestions4 = testQuestionsParent8 != null ? testQuestionsParent8.getTestQuestions() : null;
                    Intrinsics.checkNotNull(testQuestions4);
                    activity.testQuestions = (TestQuestions) testQuestions4.get(0);
                    TestDetailParent testDetailParent = activity.testDetailParent;
                    if (testDetailParent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                        throw null;
                    }
                    // The duration must already be set on testDetailParent; a missing one throws
                    // before the timer starts.
                    Integer duration = testDetailParent.getDuration();
                    Intrinsics.checkNotNull(duration);
                    int minutes = duration.intValue();
                    Log.i("setTimer", "" + minutes);
                    TestDetailParent testDetailParent2 = activity.testDetailParent;
                    if (testDetailParent2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                        throw null;
                    }
                    Integer duration2 = testDetailParent2.getDuration();
                    // For example, a duration of 30 gives 30 * 60 * 1000 = 1,800,000 ms on the
                    // timer.
                    Intrinsics.checkNotNull(duration2);
                    // Test duration is given in minutes; the timer takes milliseconds. It is kept on
                    // the activity so a submitted attempt can stop it.
                    activity.countDownTimer = new ScreenCountdownTimer(duration2.intValue() * 60 * 1000L, activity, 1).start();
                    CatTestAndReviewActivity.showQuestion(activity.currentIndex, activity, flag);
                    FeedBinding catBinding13 = activity.catBinding;
                    if (catBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                        throw null;
                    }
                    // firstList is hidden only after the first question has been shown.
                    catBinding13.firstList.setVisibility(View.GONE);
                    TestQuestions testQuestions5 = activity.testQuestions;
                    if (testQuestions5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testQuestions");
                        throw null;
                    }
                    StatsUtils.getInstance();
                    // Stamps the first question's start time the same way as mode 0 does for later
                    // questions.
                    testQuestions5.setStartTime(StatsUtils.formatIsoDate(new Date()));
                    break;
                }
                // Reached only when the parent was null.
                break;
        }
    }

    @Override
    public void onFailure(String str) {
        switch (mode) {
            // Shows the server's message in a dialog and leaves the current screen content as it
            // is.
            case 0:
                new MessageDialog(activity, str, 2, null).show();
                activity.getLoadingDialog().dismiss();
                break;
            case 1:
                activity.getLoadingDialog().dismiss();
                StatsUtils.getInstance();
                String string;
                String expression;
                // Without network only the check-connection text is shown. With network the raw
                // server message also appears in a dialog, and the generic unable_to_connect text
                // goes to showErrorMessage.
                if (!StatsUtils.isNetworkAvailable()) {
                    string = activity.getString(R.string.message_check_connection);
                    expression = "getString(R.string.message_check_connection)";
                } else {
                    new MessageDialog(activity, str, 2, null).show();
                    string = activity.getString(R.string.unable_to_connect);
                    expression = "getString(R.string.unable_to_connect)";
                }
                // The expression string only labels the exception thrown if getString returned
                // null.
                Intrinsics.checkNotNullExpressionValue(string, expression);
                CatTestAndReviewActivity.showErrorMessage(activity, string, flag);
                break;
            default:
                // Identical handling to mode 1: dismiss, choose the text by network state, then
                // showErrorMessage.
                activity.getLoadingDialog().dismiss();
                StatsUtils.getInstance();
                String message;
                String messageExpression;
                if (!StatsUtils.isNetworkAvailable()) {
                    message = activity.getString(R.string.message_check_connection);
                    messageExpression = "getString(R.string.message_check_connection)";
                } else {
                    new MessageDialog(activity, str, 2, null).show();
                    message = activity.getString(R.string.unable_to_connect);
                    messageExpression = "getString(R.string.unable_to_connect)";
                }
                Intrinsics.checkNotNullExpressionValue(message, messageExpression);
                CatTestAndReviewActivity.showErrorMessage(activity, message, flag);
                break;
        }
    }
}
