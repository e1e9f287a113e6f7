/*
 * Lists subjects as selectable rows, each showing its name in one of two text views depending on
 * whether its position equals selectedPosition. The subjects and feedbackGroups lists are read at
 * the same index, so feedbackGroups needs at least as many entries as subjects. Taps on the
 * unselected text go to a PositionClickListener built with this adapter and the row position.
 * Unselected rows whose group is saved get a completion icon.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.lms.adapters.PositionClickListener;
import app.ui.callbacks.FeedbackDetailHolder;

public final class SubjectAdapter extends RecyclerView.Adapter {
    public FeedbackDetailHolder clickListener;
    public final ArrayList feedbackGroups;
    public final List subjects;
    /**
     * -1 matches no position, so every row starts unselected.
     */
    public int selectedPosition = -1;

    public SubjectAdapter(ArrayList arrayList, List list) {
        this.subjects = list;
        this.feedbackGroups = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SubjectHolder subjectHolder = (SubjectHolder) holder;
        List list = this.subjects;
        // First letter upper-case, the rest lower-case
        String subjectName = ((Subjects) list.get(i)).getSubjectName();
        // The name must be non-empty; for "PHYSICS" both views show "Physics", case-mapped with
        // Locale.ROOT.
        String substring = subjectName.substring(0, 1);
        Locale locale = Locale.ROOT;
        String upperCase = substring.toUpperCase(locale);
        String substring2 = subjectName.substring(1);
        String lowerCase = substring2.toLowerCase(locale);
        String concat = upperCase.concat(lowerCase);
        TextView textView = subjectHolder.selectedSubject;
        textView.setText(concat);
        String substring3 = subjectName.substring(0, 1);
        String upperCase2 = substring3.toUpperCase(locale);
        String substring4 = subjectName.substring(1);
        String lowerCase2 = substring4.toLowerCase(locale);
        String concat2 = upperCase2.concat(lowerCase2);
        TextView textView2 = subjectHolder.unselectedSubject;
        textView2.setText(concat2);
        textView2.setOnClickListener(new PositionClickListener(this, i, 14));
        int i2 = this.selectedPosition;
        // A selected row shows only the selected text, and the other text takes no layout space.
        if (i2 == i) {
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);
        } else if (i2 != i) {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
            ArrayList arrayList = this.feedbackGroups;
            ((FeedbackGroup) arrayList.get(i)).isGroupSaved();
            // Places the completed icon as the right-hand drawable at its intrinsic size, on
            // unselected rows whose group reports it is saved.
            if (((FeedbackGroup) arrayList.get(i)).isGroupSaved()) {
                textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_completed_grey, 0);
            } else {
                textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subjects_list, viewGroup, false);
        return new SubjectHolder(inflate);
    }
}
