/*
 * Finds the views of one upcoming class topic row (upcoming_classes_layout) once, when the holder
 * is built, so MultiTypeContentAdapter can fill the topic and description and wire the subscribe
 * button.
 */
package app.lordaVik;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

public final class UpcomingClassViewHolder extends RecyclerView.ViewHolder {
    public final TextView topicText;
    public final TextView descriptionText;
    public final Button actionView;

    public UpcomingClassViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.tv_heading);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_heading)");
        this.topicText = (TextView) found;

        found = view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_description)");
        this.descriptionText = (TextView) found;

        found = view.findViewById(R.id.btn_subscribe);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_subscribe)");
        this.actionView = (Button) found;
    }
}
