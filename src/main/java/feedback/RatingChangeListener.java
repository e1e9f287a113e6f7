/*
 * Records a star change for one question row by storing the new value on the adapter's Question at
 * the bound position, then passing value and position on to the adapter's rating listener.
 */
package feedback;

import android.widget.RatingBar;

import com.alrevia.kipslms.models.responses.feedback.Question;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final QuestionAdapter adapter;
    public final int position;

    public RatingChangeListener(QuestionAdapter questionAdapter, int i) {
        this.adapter = questionAdapter;
        this.position = i;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        QuestionAdapter questionAdapter = this.adapter;
        ((Question) questionAdapter.questions.get(this.position)).setCandidateRating(f);
        // The adapter's listener is called unchecked, so it must be assigned before the user
        // rates.
        FeedbackRatingListener feedbackRatingListener = questionAdapter.onFeedbackClickListener;
        feedbackRatingListener.onRatingGiven(f, this.position);
    }
}
