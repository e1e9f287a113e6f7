/*
 * Drives a RecyclerView in one of two modes fixed at construction: mode 0 lists radio-style
 * options, and any other mode lists week buttons built from activity groups. Both modes share one
 * item list and a single selected position, which starts at -1 so nothing is highlighted until it
 * is set. Creating and binding views both switch on the stored mode rather than on the per-row
 * view type, so every row in one adapter uses the same layout. Each bound row gets a
 * PositionClickListener carrying its position and a mode-specific code.
 */
package app.lms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.howYouKnowKips.RadioButtonModel;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroups;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableListAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to RadioButtonModel in mode 0 and to SubjectActivityGroups otherwise, so
     * the list must hold only the type that matches viewType.
     */
    public final List items;
    public Object selectedTag;
    /**
     * Index of the highlighted row, or -1 for none; it is compared against each position as that
     * row is bound.
     */
    public int selectedPosition;
    /**
     * Mode flag: 0 picks the option layout and model, and any other value picks the week layout.
     */
    public final int viewType;

    /**
     * Both branches store the list in the same way; they differ only in the parameter name
     * reported if list is null.
     */
    public SelectableListAdapter(List list, int i) {
        super();
        this.viewType = i;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "listOfWeeks");
                this.items = list;
                this.selectedPosition = -1;
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "data");
                this.items = list;
                this.selectedPosition = -1;
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.how_do_know_row_data, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ow_row_data,parent,false)");
                return new RadioOptionViewHolder(view);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weeks_adapter, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view2, "inflater.inflate(R.layou\u2026s_adapter, parent, false)");
                return new WeekButtonViewHolder(view2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean selected = false;
        int drawableRes = 0;
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                RadioOptionViewHolder radioOptionViewHolder = (RadioOptionViewHolder) holder;
                radioOptionViewHolder.radioText.setText(((RadioButtonModel) this.items.get(i)).getText());
                radioOptionViewHolder.rootLayout.setOnClickListener(new PositionClickListener(this, i, 3));
                // Only the row whose position equals selectedPosition shows its icon as selected;
                // every other row is reset to false, which matters because recycled holders keep
                // their earlier state.
                int lastPosition = this.selectedPosition;
                if (lastPosition == i) {
                    selected = true;
                } else if (lastPosition == i) {
                    return;
                }
                radioOptionViewHolder.radioIcon.setSelected(selected);
                return;
            default:
                WeekButtonViewHolder weekButtonViewHolder = (WeekButtonViewHolder) holder;
                Intrinsics.checkNotNullParameter(weekButtonViewHolder, "holder");
                // String.valueOf turns a null group name into the text "null", which is then
                // displayed as "Null".
                String groupName = String.valueOf(((SubjectActivityGroups) this.items.get(i)).getGroupName());
                // Capitalises the first character and lowercases the rest, so "WEEK 3" becomes
                // "Week 3"; an empty name makes substring(0, 1) throw
                // StringIndexOutOfBoundsException.
                String firstLetter = groupName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Locale.ROOT keeps the case conversion independent of the device language.
                Locale locale = Locale.ROOT;
                String upperFirst = firstLetter.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperFirst, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String rest = groupName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                String lowerRest = rest.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerRest, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                weekButtonViewHolder.weekButton.setText(upperFirst.concat(lowerRest));
                weekButtonViewHolder.weekButton.setOnClickListener(new PositionClickListener(this, i, 10));
                // The selected row uses the white completed icon and unselected rows use the grey
                // one, but only when status is exactly "C"; any other status, including null,
                // clears all compound drawables.
                int selectedIndex = this.selectedPosition;
                if (selectedIndex == i) {
                    weekButtonViewHolder.weekButton.setSelected(true);
                    if (!Intrinsics.areEqual(((SubjectActivityGroups) this.items.get(i)).getStatus(), "C")) {
                        weekButtonViewHolder.weekButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        return;
                    }
                    drawableRes = R.drawable.ic_completed_white;
                } else if (selectedIndex == i) {
                    return;
                } else {
                    weekButtonViewHolder.weekButton.setSelected(false);
                    if (!Intrinsics.areEqual(((SubjectActivityGroups) this.items.get(i)).getStatus(), "C")) {
                        weekButtonViewHolder.weekButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        return;
                    }
                    drawableRes = R.drawable.ic_completed_grey;
                }
                // The icon goes in the right-hand slot of the button, and the other three slots
                // are cleared.
                weekButtonViewHolder.weekButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
