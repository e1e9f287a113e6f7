/*
 * Holds the views of one saved note row: a saved icon, heading, description, time text, edit and
 * delete images, and the enclosing card. Each view is found once when the holder is created, so
 * binding only sets content on these fields. All seven lookups follow the same check-then-cast
 * pattern.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView savedIcon;
    public final TextView headingView;
    public final TextView descriptionView;
    public final TextView timeView;
    public final ImageView editButton;
    public final ImageView deleteButton;
    public final CardView cardView;

    public NoteViewHolder(View itemView) {
        super(itemView);
        // Each child is null-checked and then cast. A missing id fails the check, and an id bound
        // to another widget type throws a ClassCastException, both while the holder is being
        // built.
        View child = itemView.findViewById(R.id.iv_saved_notes);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_saved_notes)");
        this.savedIcon = (ImageView) child;
        child = itemView.findViewById(R.id.tv_notes_heading);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_notes_heading)");
        this.headingView = (TextView) child;
        child = itemView.findViewById(R.id.tv_notes_description);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_notes_description)");
        this.descriptionView = (TextView) child;
        child = itemView.findViewById(R.id.tv_saved_notes_time);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_saved_notes_time)");
        this.timeView = (TextView) child;
        child = itemView.findViewById(R.id.iv_edit_saved_notes);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_edit_saved_notes)");
        this.editButton = (ImageView) child;
        child = itemView.findViewById(R.id.iv_delete_saved_notes);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_delete_saved_notes)");
        this.deleteButton = (ImageView) child;
        child = itemView.findViewById(R.id.cv_saved_notes);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.cv_saved_notes)");
        this.cardView = (CardView) child;
    }
}
