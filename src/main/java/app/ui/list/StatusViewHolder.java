/*
 * Keeps the two text views of a status item: one for the selected look and one for the unselected
 * look. StatusListAdapter writes the same text into both and shows only one of them.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    public final TextView selectedStatus;

    public final TextView unselectedStatus;

    public StatusViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated layout, or the casts and later binds fail.
        View selectedView = view.findViewById(R.id.tv_selected_status);
        Intrinsics.checkNotNullExpressionValue(selectedView, "itemView.findViewById(R.id.tv_selected_status)");
        this.selectedStatus = (TextView) selectedView;
        View unselectedView = view.findViewById(R.id.tv_unselected_status);
        Intrinsics.checkNotNullExpressionValue(unselectedView, "itemView.findViewById(R.id.tv_unselected_status)");
        this.unselectedStatus = (TextView) unselectedView;
    }
}
