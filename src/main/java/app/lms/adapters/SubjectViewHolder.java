/*
 * Keeps the text views of one subject row, namely the subject name and the readings, video, quiz
 * and assignments labels. They are looked up once by id, so an adapter binds them without repeated
 * findViewById calls.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final TextView readingsText;
    public final TextView videoText;
    public final TextView quizText;
    public final TextView assignmentsText;
    public final TextView subjectNameText;

    public SubjectViewHolder(View itemView) {
        super(itemView);
        readingsText = itemView.findViewById(R.id.tv_readings);
        videoText = itemView.findViewById(R.id.tv_video);
        quizText = itemView.findViewById(R.id.tv_quiz);
        assignmentsText = itemView.findViewById(R.id.tv_assignments);
        subjectNameText = itemView.findViewById(R.id.tv_subject_name);
    }
}
