/*
 * Shows a list of status strings, one row each, and marks the row at selectedPosition as selected.
 * Each bind writes the title-cased status into both text views of the holder, hooks a
 * PositionClickListener on the unselected view, and shows exactly one of the two views, picked by
 * comparing the row's position with selectedPosition.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import java.util.List;
import java.util.Locale;

import app.ui.callbacks.NotificationsActivityHolder;

import app.lms.adapters.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class StatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> items;
    /**
     * -1 matches no adapter position, so until this is set every row binds with its unselected
     * view showing.
     */
    public int selectedPosition = -1;
    public NotificationsActivityHolder selectionListener;

    public StatusListAdapter(List<String> list) {
        // The given list is kept as is, so later changes to it show up only once the adapter is
        // told to rebind.
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        String status = this.items.get(position);
        // Every status must be non-empty, because substring(0, 1) throws on an empty string. For
        // example, "pENDING" becomes "P" + "ending" = "Pending".
        String selectedFirst = status.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(selectedFirst, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Locale.ROOT makes the case change the same on every device, whatever its language
        // setting.
        Locale locale = Locale.ROOT;
        String selectedFirstUpper = selectedFirst.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(selectedFirstUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String selectedRest = status.substring(1);
        Intrinsics.checkNotNullExpressionValue(selectedRest, "this as java.lang.String).substring(startIndex)");
        String selectedRestLower = selectedRest.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(selectedRestLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String selectedText = selectedFirstUpper.concat(selectedRestLower);
        statusViewHolder.selectedStatus.setText(selectedText);
        String unselectedFirst = status.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(unselectedFirst, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String unselectedFirstUpper = unselectedFirst.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(unselectedFirstUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String unselectedRest = status.substring(1);
        Intrinsics.checkNotNullExpressionValue(unselectedRest, "this as java.lang.String).substring(startIndex)");
        String unselectedRestLower = unselectedRest.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(unselectedRestLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String unselectedText = unselectedFirstUpper.concat(unselectedRestLower);
        TextView textView = statusViewHolder.unselectedStatus;
        textView.setText(unselectedText);
        // The listener gets the position as it was at bind time, so it stays correct only while
        // rows are rebound after the list changes.
        textView.setOnClickListener(new PositionClickListener(this, position, 18));
        int selected = this.selectedPosition;
        // Exactly one of the two text views takes up space in the row.
        if (selected == position) {
            statusViewHolder.selectedStatus.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (selected != position) {
            statusViewHolder.selectedStatus.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notification_horizontal_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026ntal_list, parent, false)");
        return new StatusViewHolder(inflate);
    }
}
