/*
 * The answer listener of the timed test screen. TestQuestionsAndReviewActivity gives every new
 * AnswerOptionsAdapter one; picking an option there needs nothing beyond what the adapter already
 * does (it records the answer on the question and repaints the row), so the call does nothing.
 * The adaptive test screen uses NextQuestionStateListener instead, which unlocks its Next button.
 */
package app.quiz.callbacks;

import app.lms.adapters.AnswerListener;

public final class TimedTestAnswerListener implements AnswerListener {
    @Override
    public final void onItemClick() {
    }
}
