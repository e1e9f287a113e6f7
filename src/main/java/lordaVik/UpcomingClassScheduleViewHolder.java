/*
 * Finds the views of one scheduled live class row (subscribe_upcoming_class_layout) once, when the
 * holder is built, so DayTaskAdapter's upcoming-class branch can fill the description, time,
 * duration, presenter and participant count and wire the join button.
 */
package lordaVik;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each field is looked up once here and reused whenever the adapter binds a new class to this row,
 * instead of searching the views on every bind.
 */
public final class UpcomingClassScheduleViewHolder extends RecyclerView.ViewHolder {
    public final TextView description;
    public final TextView time;
    public final TextView duration;
    public final TextView presenter;
    public final TextView participants;
    public final Button joinButton;

    public UpcomingClassScheduleViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.tv_class_description);
        // Each lookup is checked before the cast: an id missing from the layout fails at once with
        // an exception carrying the quoted lookup text, and a view of another type fails at the
        // cast with ClassCastException.
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_class_description)");
        this.description = (TextView) found;

        found = view.findViewById(R.id.tv_class_time);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_class_time)");
        this.time = (TextView) found;

        found = view.findViewById(R.id.tv_class_duration);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_class_duration)");
        this.duration = (TextView) found;

        found = view.findViewById(R.id.tv_class_presenter);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_class_presenter)");
        this.presenter = (TextView) found;

        found = view.findViewById(R.id.tv_class_participants);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_class_participants)");
        this.participants = (TextView) found;

        // Unlike the five text fields, the join control is cast to Button, so its view in the
        // layout must be a Button or a subclass of it.
        found = view.findViewById(R.id.btn_join_class);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_join_class)");
        this.joinButton = (Button) found;
    }
}
