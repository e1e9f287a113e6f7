/*
 * Holds one group row: its heading and a nested RecyclerView for that group's questions, which
 * GroupAdapter gives a fresh QuestionAdapter on each bind.
 */
package feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class FeedbackGroupRowHolder extends RecyclerView.ViewHolder {
    public final TextView heading;
    public final RecyclerView questionList;

    public FeedbackGroupRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_heading);
        this.heading = (TextView) findViewById;
        // Both lookups assume these ids exist in the row layout.
        View findViewById2 = view.findViewById(R.id.rv_subjects_feedback_questions);
        this.questionList = (RecyclerView) findViewById2;
    }
}
