/*
 * Caches the views of one reading row: the reading text, an activity type label, a dot icon, the
 * row layout, an expired label and an empty-screen text, all looked up once per holder.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingViewHolder extends RecyclerView.ViewHolder {

    public final TextView readingText;

    public final TextView activityTypeText;

    public final ImageView dotOneIcon;

    public final LinearLayout readingLayout;

    /**
     * Found in the same row view as the others, so every row of this holder carries an expired
     * label and an empty-screen text, whether or not they are shown.
     */
    public final TextView expiredText;

    public final TextView emptyScreenText;

    /**
     * The row view must contain all six ids with matching types. A missing id throws
     * NullPointerException from checkNotNullExpressionValue, and a wrong view type throws
     * ClassCastException at the cast, both before the holder can be used.
     */
    public ReadingViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.sos_reading_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.sos_reading_tv)");
        this.readingText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.activity_type_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.activity_type_tv)");
        this.activityTypeText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.dot_one_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.dot_one_iv)");
        this.dotOneIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.sos_reading_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.sos_reading_ll)");
        this.readingLayout = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_expired);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tv_expired)");
        this.expiredText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_empty_screen);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tv_empty_screen)");
        this.emptyScreenText = (TextView) findViewById6;
    }
}
