/*
 * Finds the views of one assignment row (get_assignments_list) once, when the holder is built, so
 * DayTaskAdapter's assignment branch can reach them through fields: subject, title, topic, due
 * date, status label, review label, score, status icon, the card and its lock veil and icon.
 */
package assignments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each of the eleven views is found once in the constructor and kept in a final field, so binding
 * a recycled row does no view search; the holder only works with a layout that carries all eleven
 * ids.
 */
public final class GetAssignmentViewHolder extends RecyclerView.ViewHolder {
    public final TextView subjectName;
    public final TextView title;
    public final TextView topicName;
    public final TextView dueDate;
    public final TextView statusText;
    public final TextView reviewLabel;
    public final TextView score;
    public final ImageView statusIcon;
    public final CardView card;
    public final View lockedView;
    public final ImageView lockIcon;

    /**
     * Each findViewById result is checked before it is cast: a missing id throws at once, with the
     * quoted lookup text in its message, and a view of another class throws ClassCastException at
     * the cast, so a layout that does not match fails when the holder is built, not when a row is
     * bound.
     */
    public GetAssignmentViewHolder(View view) {
        super(view);
        // One local is reused for every lookup, so each check has to sit right after its own
        // findViewById, before the next lookup overwrites the value.
        View found = view.findViewById(R.id.tv_assignment_subject);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_subject)");
        this.subjectName = (TextView) found;

        found = view.findViewById(R.id.tv_assignment_title);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_title)");
        this.title = (TextView) found;

        found = view.findViewById(R.id.tv_assignment_topic);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_topic)");
        this.topicName = (TextView) found;

        found = view.findViewById(R.id.tv_due_date);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_due_date)");
        this.dueDate = (TextView) found;

        found = view.findViewById(R.id.tv_assignment_status);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_status)");
        this.statusText = (TextView) found;

        found = view.findViewById(R.id.tv_assignment_review);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_review)");
        this.reviewLabel = (TextView) found;

        found = view.findViewById(R.id.tv_assignment_score);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_assignment_score)");
        this.score = (TextView) found;

        found = view.findViewById(R.id.iv_assignment_status);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_assignment_status)");
        this.statusIcon = (ImageView) found;

        // The card is cast to CardView, so cv_assignment in the layout must be a CardView or a
        // subclass of it.
        found = view.findViewById(R.id.cv_assignment);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.cv_assignment)");
        this.card = (CardView) found;

        // The veil is kept as a plain View with no cast, so its class in the layout may change
        // freely, but only View methods can be called on it.
        found = view.findViewById(R.id.locked_view);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.locked_view)");
        this.lockedView = found;

        found = view.findViewById(R.id.iv_locked_assignment);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_locked_assignment)");
        this.lockIcon = (ImageView) found;
    }
}
