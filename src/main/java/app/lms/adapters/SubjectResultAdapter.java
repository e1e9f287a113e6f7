/*
 * Lists per-subject quiz results, one row per element of the given list, with the subject name,
 * score and percentage shown as text. Rows are SubjectResultViewHolder instances inflated from the
 * subject-wise result layout. The adapter keeps a reference to the list and reads it at bind time,
 * so the list's contents decide what is drawn after each notify.
 */
package app.lms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.AnalyticsHolder;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.models.responses.quiz.SubjectStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectResultAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to SubjectStats during binding. The item count is this list's size.
     */
    public final List items;

    public SubjectResultAdapter(QuizDetail detailActivity, List subjectWiseStats) {
        super();

        this.items = subjectWiseStats;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SubjectResultViewHolder subjectHolder = (SubjectResultViewHolder) holder;
        AnalyticsHolder.getInstance();
        ((SubjectStats) this.items.get(position)).getSubjectName();
        // When the name is null nothing is set, so a recycled holder keeps whatever text its views
        // already held.
        if (((SubjectStats) this.items.get(position)).getSubjectName() != null)  {
            subjectHolder.nameView.setText(((SubjectStats) this.items.get(position)).getSubjectName());
            // Score and percentage go through String.valueOf, so each appears in its default
            // string form rather than being passed to setText as a raw value.
            subjectHolder.scoreView.setText(String.valueOf(((SubjectStats) this.items.get(position)).getScore()));
            subjectHolder.percentView.setText(String.valueOf(((SubjectStats) this.items.get(position)).getPercentage()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.subject_wise_result_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ult_layout,parent, false)");
        return new SubjectResultViewHolder(view);
    }
}
