/*
 * Shows subjects in a list where each row carries two text views with the same formatted name: one
 * is shown when the row is selected and the other when it is not. Every view type inflates the
 * same row layout. onBindViewHolder rewrites the name with a capital first letter, attaches a
 * PositionClickListener to the unselected view, then sets visibility from selectedPosition. The
 * listener and selectedPosition fields are public, so that shared state can be read or changed
 * from outside the adapter.
 */
package app.lms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; its size is the row count. Position 0 reports the header type but still binds
     * element 0 of this list.
     */
    public final List subjects;
    public final int headerViewType;
    public final int itemViewType;
    public OnItemClickListener listener;
    /**
     * Index of the selected row. -1 matches no position, so at first every row shows its
     * unselected view.
     */
    public int selectedPosition = -1;

    public SubjectListAdapter(List listOfSubjects) {
        super();
        Intrinsics.checkNotNullParameter(listOfSubjects, "listOfSubjects");
        this.subjects = listOfSubjects;
        this.headerViewType = 1;
        this.itemViewType = 2;
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 gets the header type and every other position gets the item type. Both
        // types still inflate the same layout in onCreateViewHolder.
        return position == 0 ? this.headerViewType : this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SubjectSelectionViewHolder viewHolder = (SubjectSelectionViewHolder) holder;
        // The name must have at least one character, because substring(0, 1) throws on an empty
        // string.
        String subjectName = ((Subjects) this.subjects.get(position)).getSubjectName();

        // First letter upper case, the rest lower case
        String firstLetter = subjectName.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Locale.ROOT keeps the case mapping independent of the device language. For example,
        // "pHYSICS" becomes "P" + "hysics" = "Physics".
        Locale locale = Locale.ROOT;
        String firstLetterCaps = firstLetter.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstLetterCaps, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String rest = subjectName.substring(1);
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        String remainingLetters = rest.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(remainingLetters, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        String capitalizedFirst = firstLetterCaps + remainingLetters;
        viewHolder.selectedSubject.setText(capitalizedFirst);

        firstLetter = subjectName.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        firstLetterCaps = firstLetter.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstLetterCaps, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        rest = subjectName.substring(1);
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        remainingLetters = rest.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(remainingLetters, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        capitalizedFirst = firstLetterCaps + remainingLetters;
        // The unselected view gets the same formatted text, so whichever view is visible shows an
        // identical label.
        viewHolder.unselectedSubject.setText(capitalizedFirst);
        // Only the unselected view gets a listener. The listener captures this row's position at
        // bind time, so it must be rebound if rows move.
        viewHolder.unselectedSubject.setOnClickListener(new PositionClickListener(this, position, 7));

        int selectedPosition = this.selectedPosition;
        // Visibility is set explicitly on both branches because holders are recycled. Without
        // this, a holder reused from the selected row would keep showing its selected view.
        if (selectedPosition == position) {
            viewHolder.selectedSubject.setVisibility(View.VISIBLE);
            viewHolder.unselectedSubject.setVisibility(View.GONE);
        } else if (selectedPosition != position) {
            viewHolder.selectedSubject.setVisibility(View.GONE);
            viewHolder.unselectedSubject.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.subjects_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ects_list, parent, false)");
        return new SubjectSelectionViewHolder(view);
    }
}
