/*
 * Writes ratings from a rating widget into the questions of one feedback group, keyed by question
 * index.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.Question;

/**
 * Stores a given rating on the matching {@link Question} of the
 * {@link FeedbackGroup}.
 */
public final class FeedbackRatingListener implements feedback.FeedbackRatingListener {

    public final FeedbackGroup group;

    public FeedbackRatingListener(FeedbackGroup group) {
        this.group = group;
    }

    @Override
    public final void onRatingGiven(float rating, int index) {
        // The index is used directly as a position in getQuestions(), so it must be between 0 and
        // size minus 1.
        Question question = group.getQuestions().get(index);
        question.setCandidateRating(rating);
    }
}
