/*
 * Keeps the selected-subject and unselected-subject text views of one row, both found once by id,
 * so binding code can reach either one without further lookups.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class SubjectSelectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView selectedSubject;
    public final TextView unselectedSubject;

    public SubjectSelectionViewHolder(View itemView) {
        super(itemView);
        selectedSubject = itemView.findViewById(R.id.tv_selected_subject);
        unselectedSubject = itemView.findViewById(R.id.tv_unselected_subject);
    }
}
