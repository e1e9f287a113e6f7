/*
 * Caches the subject name, the percentage text and the RoundedProgressBar of one subject progress
 * row, looked up once when the holder is created.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectProgressViewHolder extends RecyclerView.ViewHolder {

    public final TextView subjectText;

    public final TextView percentText;

    public final RoundedProgressBar progressBar;

    /**
     * All three ids must exist in the row view. pb_subject_stats must be a RoundedProgressBar from
     * the third-party library, not a standard ProgressBar, or the cast throws ClassCastException.
     */
    public SubjectProgressViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_progress_subject);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_progress_subject)");
        this.subjectText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_subject_progress_percent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…subject_progress_percent)");
        this.percentText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.pb_subject_stats);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.pb_subject_stats)");
        this.progressBar = (RoundedProgressBar) findViewById3;
    }
}
