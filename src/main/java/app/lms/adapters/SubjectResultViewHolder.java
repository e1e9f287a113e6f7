/*
 * Holds the name, score and percentage text views of one per-subject result row, looked up once
 * when the holder is created so binding never searches the view tree again.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView scoreView;
    public final TextView percentView;

    public SubjectResultViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked and then cast. A layout missing an id, or using another
        // widget type, fails here when the holder is built, not later during binding.
        View child = itemView.findViewById(R.id.tv_subject_wise_name);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_subject_wise_name)");
        this.nameView = (TextView) child;
        child = itemView.findViewById(R.id.tv_subject_wise_score);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_subject_wise_score)");
        this.scoreView = (TextView) child;
        child = itemView.findViewById(R.id.tv_subject_wise_percent);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.….tv_subject_wise_percent)");
        this.percentView = (TextView) child;
    }
}
