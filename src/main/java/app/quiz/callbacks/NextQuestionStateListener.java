/*
 * Answer listener that unlocks the test screen's controls once an answer is picked for one
 * question. The action button gets full opacity and becomes clickable only when the question's
 * hasNextQuestion is true. Otherwise it stays unclickable and half transparent. In both cases
 * thirdImage becomes clickable and secondCard switches to progress_color. This reverses the
 * locking that CatTestResponseCallback applies when it loads a new question.
 */
package app.quiz.callbacks;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;

import colors.ContextColorHelper;
import app.content.AppContextHolder;
import app.layout.binding.FeedBinding;
import app.lms.adapters.AnswerListener;

import kotlin.jvm.internal.Intrinsics;

public final class NextQuestionStateListener implements AnswerListener {
    /**
     * Fixed at construction, so each listener answers for exactly one question's hasNextQuestion
     * value.
     */
    public final TestQuestions question;
    public final CatTestAndReviewActivity activity;

    public NextQuestionStateListener(CatTestAndReviewActivity catTestAndReviewActivity, TestQuestions testQuestions) {
        this.question = testQuestions;
        this.activity = catTestAndReviewActivity;
    }

    @Override
    public void onItemClick() {
        Boolean hasNextQuestion = question.getHasNextQuestion();
        // hasNextQuestion must be present; null throws here before any view is touched.
        Intrinsics.checkNotNull(hasNextQuestion);
        boolean booleanValue = hasNextQuestion.booleanValue();
        CatTestAndReviewActivity catTestAndReviewActivity = activity;
        if (booleanValue) {
            FeedBinding catBinding = catTestAndReviewActivity.catBinding;
            if (catBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            catBinding.actionButton.setClickable(true);
            FeedBinding catBinding2 = catTestAndReviewActivity.catBinding;
            if (catBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            catBinding2.actionButton.setFocusable(true);
            FeedBinding catBinding3 = catTestAndReviewActivity.catBinding;
            if (catBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            // 255 is full opacity, restoring the button from the 128 used while it was locked.
            catBinding3.actionButton.getBackground().setAlpha(255);
        } else {
            FeedBinding catBinding4 = catTestAndReviewActivity.catBinding;
            if (catBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            // When there is no next question, the button stays locked and dimmed even after an
            // answer.
            catBinding4.actionButton.setClickable(false);
            FeedBinding catBinding5 = catTestAndReviewActivity.catBinding;
            if (catBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            catBinding5.actionButton.setFocusable(false);
            FeedBinding catBinding6 = catTestAndReviewActivity.catBinding;
            if (catBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                throw null;
            }
            catBinding6.actionButton.getBackground().setAlpha(128);
        }
        FeedBinding catBinding7 = catTestAndReviewActivity.catBinding;
        if (catBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("catBinding");
            throw null;
        }
        // thirdImage is enabled whatever hasNextQuestion says.
        catBinding7.thirdImage.setClickable(true);
        FeedBinding catBinding8 = catTestAndReviewActivity.catBinding;
        if (catBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("catBinding");
            throw null;
        }
        catBinding8.thirdImage.setFocusable(true);
        FeedBinding catBinding9 = catTestAndReviewActivity.catBinding;
        if (catBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("catBinding");
            throw null;
        }
        Object obj = AppContextHolder.lock;
        catBinding9.secondCard.setCardBackgroundColor(ContextColorHelper.getColor(catTestAndReviewActivity, R.color.progress_color));
    }
}
