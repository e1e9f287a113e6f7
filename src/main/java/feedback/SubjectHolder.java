/*
 * Holds the two text views of a subject row, one for the selected state and one for the unselected
 * state; SubjectAdapter shows exactly one of them on each bind.
 */
package feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class SubjectHolder extends RecyclerView.ViewHolder {
    public final TextView selectedSubject;
    public final TextView unselectedSubject;

    public SubjectHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_selected_subject);
        this.selectedSubject = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_unselected_subject);
        this.unselectedSubject = (TextView) findViewById2;
    }
}
