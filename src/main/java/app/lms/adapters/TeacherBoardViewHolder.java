/*
 * Holds the subject label and card of one teacher board row, looked up once when the holder is
 * created.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherBoardViewHolder extends RecyclerView.ViewHolder {
    public final TextView subjectView;
    public final CardView cardView;

    public TeacherBoardViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked before the cast, so a layout missing an id fails when the
        // holder is built.
        View child = itemView.findViewById(R.id.tv_teacherBoard_subject);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.….tv_teacherBoard_subject)");
        this.subjectView = (TextView) child;
        child = itemView.findViewById(R.id.cv_teacherBoard_list);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.cv_teacherBoard_list)");
        this.cardView = (CardView) child;
    }
}
