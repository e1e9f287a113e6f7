/*
 * Lists a group's questions, each with a heading and a star bar showing the stored candidate
 * rating. Binding reads the shared Question list by position. When editable, each bar gets a
 * RatingChangeListener that writes back into that same list and then calls
 * onFeedbackClickListener, so that field must be set before the user rates. In read-only mode the
 * bars show ratings but take no input.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.feedback.Question;
import com.alrevia.kipslms.ratingBar.CustomRatingBar;

import java.util.List;
import java.util.Locale;

public final class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside after construction; GroupAdapter sets it once per group bind.
     */
    public FeedbackRatingListener onFeedbackClickListener;
    public final List questions;
    public final boolean readOnly;

    public QuestionAdapter(List list, boolean z) {
        this.questions = list;
        this.readOnly = z;
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        QuestionHolder questionHolder = (QuestionHolder) holder;
        List list = this.questions;
        // First letter upper-case, the rest lower-case
        String valueOf = String.valueOf(((Question) list.get(i)).getQuestion());
        // Needs non-empty question text: "HOW CLEAR WAS THE TEACHER" becomes "How clear was the
        // teacher". Locale.ROOT keeps the case mapping independent of the device locale.
        String substring = valueOf.substring(0, 1);
        Locale locale = Locale.ROOT;
        String upperCase = substring.toUpperCase(locale);
        String substring2 = valueOf.substring(1);
        String lowerCase = substring2.toLowerCase(locale);
        String concat = upperCase.concat(lowerCase);
        TextView textView = questionHolder.heading;
        textView.setText(concat);
        float candidateRating = ((Question) list.get(i)).getCandidateRating();
        CustomRatingBar customRatingBar = questionHolder.ratingBar;
        customRatingBar.setRating(candidateRating);
        boolean z = this.readOnly;
        if (z) {
            customRatingBar.setEnabled(false);
            customRatingBar.setClickable(false);
            customRatingBar.setFocusable(false);
        } else {
            customRatingBar.setEnabled(true);
            customRatingBar.setClickable(true);
            customRatingBar.setFocusable(true);
            // A new listener is made on each bind and captures the current position i, so a change
            // is stored on the question now shown in this row.
            customRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_questions, viewGroup, false);
        return new QuestionHolder(inflate);
    }
}
