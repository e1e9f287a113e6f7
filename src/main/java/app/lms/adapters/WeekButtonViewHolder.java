/*
 * Holds the single week Button of a row, found once and null-checked when the holder is created,
 * so a missing id fails before any binding.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class WeekButtonViewHolder extends RecyclerView.ViewHolder {
    public final Button weekButton;

    public WeekButtonViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.unselected_weeks_tv);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.unselected_weeks_tv)");
        this.weekButton = (Button) child;
    }
}
