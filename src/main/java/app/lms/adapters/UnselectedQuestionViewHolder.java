/*
 * Holds the single text view found under tv_questions_unselected, looked up once when the holder
 * is built; a layout lacking that id makes construction throw.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class UnselectedQuestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView unselectedTextView;

    public UnselectedQuestionViewHolder(View view) {
        super(view);

        View unselectedText = view.findViewById(R.id.tv_questions_unselected);
        Intrinsics.checkNotNullExpressionValue(unselectedText, "itemView.findViewById(R.\u2026.tv_questions_unselected)");
        this.unselectedTextView = (TextView) unselectedText;
    }
}
