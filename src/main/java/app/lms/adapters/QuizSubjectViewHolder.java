/*
 * Finds the views of one quiz-subject row once, when the holder is built, so binding code can
 * reach them through fields instead of repeating the searches. Each lookup is checked with
 * Intrinsics, which throws at once if the inflated layout lacks that id. The result is then cast
 * to the field's type, which throws ClassCastException if the view found has a different class.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

public final class QuizSubjectViewHolder extends RecyclerView.ViewHolder {
    public final TextView subject;
    public final TextView subjectStatus;
    public final TextView heading;
    public final TextView topics;
    public final CardView card;
    /**
     * lockedView and lockIcon are kept as plain View, so callers can use only View members such as
     * visibility on them.
     */
    public final View lockedView;
    public final View lockIcon;
    public final TextView dueDate;

    /**
     * Expects an item view inflated from a layout that contains all eight ids. A missing one fails
     * here rather than during binding.
     */
    public QuizSubjectViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.tv_quiz_subject);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_quiz_subject)");
        this.subject = (TextView) found;

        found = view.findViewById(R.id.tv_quiz_subject_status);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_quiz_subject_status)");
        this.subjectStatus = (TextView) found;

        found = view.findViewById(R.id.tv_quiz_heading);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_quiz_heading)");
        this.heading = (TextView) found;

        found = view.findViewById(R.id.tv_quiz_topics);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_quiz_topics)");
        this.topics = (TextView) found;

        found = view.findViewById(R.id.cv_quiz_list);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.cv_quiz_list)");
        this.card = (CardView) found;

        found = view.findViewById(R.id.locked_view);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.locked_view)");
        this.lockedView = found;

        found = view.findViewById(R.id.iv_locked_quiz);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_locked_quiz)");
        this.lockIcon = found;

        found = view.findViewById(R.id.tv_due_date);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_due_date)");
        this.dueDate = (TextView) found;
    }
}
