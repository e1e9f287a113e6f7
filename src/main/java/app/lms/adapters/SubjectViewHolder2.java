/*
 * Holds the views of one subject card in SosDetailAdapter: the subject name, the reading, video,
 * test and assignment count labels, and the clickable card. All are looked up once when the holder
 * is created.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class SubjectViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView subjectNameView;
    public final TextView readingsView;
    public final TextView videoView;
    public final TextView quizView;
    public final TextView assignmentsView;
    public final CardView cardView;

    public SubjectViewHolder2(View itemView) {
        super(itemView);
        // These lookups are cast without null checks, so a missing id leaves the field null and
        // fails only when binding uses it.
        this.subjectNameView = (TextView) itemView.findViewById(R.id.tv_subject_name);
        this.readingsView = (TextView) itemView.findViewById(R.id.tv_readings);
        this.videoView = (TextView) itemView.findViewById(R.id.tv_video);
        this.quizView = (TextView) itemView.findViewById(R.id.tv_quiz);
        this.assignmentsView = (TextView) itemView.findViewById(R.id.tv_assignments);
        this.cardView = (CardView) itemView.findViewById(R.id.cell);
    }
}
