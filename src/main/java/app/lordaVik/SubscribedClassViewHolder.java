/*
 * Finds the views of one subscribed live class row (subscribed_classes) once, when the holder is
 * built, so SubscribedClassesAdapter can fill the topic type, subject, topic, presenter, campus and
 * start date and time, and switch between the countdown (days, hours, minutes), the join button
 * and the canceled label.
 */
package app.lordaVik;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each view is looked up once per holder, when the holder is created, and reused for every class
 * the holder later shows; all fields are final and non-null once the constructor returns.
 */
public final class SubscribedClassViewHolder extends RecyclerView.ViewHolder {
    public final TextView topicTypeView;
    public final TextView subjectName;
    public final TextView topic;
    public final TextView presenter;
    public final TextView campusName;
    public final TextView startDate;
    public final TextView startTime;
    /**
     * Holds the countdown views below; shown only while the class has not started.
     */
    public final View waitingView;
    /**
     * The countdown is split over three views, so days, hours and minutes are each set separately.
     */
    public final TextView daysView;
    public final TextView hoursView;
    public final TextView minutesView;
    public final Button joinButton;
    public final TextView canceledView;

    /**
     * super stores the view as itemView before the lookups; each checkNotNullExpressionValue call
     * throws with the lookup's text if the row lacks that id, so the holder is never half built.
     */
    public SubscribedClassViewHolder(View view) {
        super(view);
        // findViewById searches the whole row, so each id need only be somewhere under view; the
        // cast then throws a ClassCastException if the view has another type.
        View found = view.findViewById(R.id.tv_topic_type);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_topic_type)");
        this.topicTypeView = (TextView) found;

        found = view.findViewById(R.id.tv_subject_name);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_subject_name)");
        this.subjectName = (TextView) found;

        found = view.findViewById(R.id.tv_topic);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_topic)");
        this.topic = (TextView) found;

        found = view.findViewById(R.id.tv_presenter);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_presenter)");
        this.presenter = (TextView) found;

        found = view.findViewById(R.id.tv_campus_name);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_campus_name)");
        this.campusName = (TextView) found;

        found = view.findViewById(R.id.tv_start_date);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_start_date)");
        this.startDate = (TextView) found;

        found = view.findViewById(R.id.tv_start_time);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_start_time)");
        this.startTime = (TextView) found;

        // Stored without a cast, so the view under ll_waiting may be of any type.
        found = view.findViewById(R.id.ll_waiting);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.ll_waiting)");
        this.waitingView = found;

        found = view.findViewById(R.id.tv_days);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_days)");
        this.daysView = (TextView) found;

        found = view.findViewById(R.id.tv_hours);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_hours)");
        this.hoursView = (TextView) found;

        found = view.findViewById(R.id.tv_minutes);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_minutes)");
        this.minutesView = (TextView) found;

        // Cast to Button, so a MaterialButton or any other Button subclass under btn_join also
        // fits.
        found = view.findViewById(R.id.btn_join);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_join)");
        this.joinButton = (Button) found;

        // The last lookup, so a row missing tv_canceled fails only after every earlier view was
        // found, and no holder is built.
        found = view.findViewById(R.id.tv_canceled);
        Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_canceled)");
        this.canceledView = (TextView) found;
    }
}
