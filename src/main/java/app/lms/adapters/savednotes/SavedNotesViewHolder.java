/*
 * Finds the views of one note row of the notes sheet (subject_notes_layout) once, when the holder
 * is built: the note text, its time (shown for video notes), the card, and the edit and delete
 * icons. NotesListAdapter (mode 2) fills the texts and gives the card and the two icons their
 * SavedNotesClickListener.
 */
package app.lms.adapters.savednotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

public final class SavedNotesViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the note's text.
     */
    public final TextView savedIcon;
    public final TextView timeView;
    public final CardView cardView;
    /**
     * The edit icon (action 1).
     */
    public final ImageView headingView;
    /**
     * The delete icon (action 2).
     */
    public final ImageView descriptionView;

    public SavedNotesViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.tv_saved_notes_label);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_saved_notes_label)");
        this.savedIcon = (TextView) found;

        found = view.findViewById(R.id.tv_saved_notes_time);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_saved_notes_time)");
        this.timeView = (TextView) found;

        found = view.findViewById(R.id.cv_saved_notes);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.cv_saved_notes)");
        this.cardView = (CardView) found;

        found = view.findViewById(R.id.iv_edit_saved_notes);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_edit_saved_notes)");
        this.headingView = (ImageView) found;

        found = view.findViewById(R.id.iv_delete_saved_notes);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_delete_saved_notes)");
        this.descriptionView = (ImageView) found;
    }
}
