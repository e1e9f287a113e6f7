/*
 * Holds the views of one notification row so they are looked up once, when the row is created. The
 * constructor finds the heading and time text views and the card by id and keeps them in public
 * fields, along with the DayTaskAdapter it was given, for binding code to use directly.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import app.lms.adapters.DayTaskAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView heading;

    public final TextView time;

    public final CardView card;

    public final DayTaskAdapter callback;

    public static final int VIEW_TYPE_NOTIFICATION = 0;

    public NotificationViewHolder(DayTaskAdapter callback, View view) {
        super(view);
        this.callback = callback;
        // The lookups go through itemView, which super(view) has just set to the passed view, so
        // the super call must come first. A view of the wrong widget type fails the cast here, at
        // creation time.
        View headingView = itemView.findViewById(R.id.tv_heading);
        Intrinsics.checkNotNullExpressionValue(headingView, "itemView.findViewById(R.id.tv_heading)");
        this.heading = (TextView) headingView;
        View timeView = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.tv_time)");
        this.time = (TextView) timeView;
        View cardView = itemView.findViewById(R.id.cv_notifications);
        Intrinsics.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.id.cv_notifications)");
        this.card = (CardView) cardView;
    }
}
