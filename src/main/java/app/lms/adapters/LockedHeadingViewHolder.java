/*
 * Caches the text, image, card and plain views of one heading row, resolving each by id once in
 * the constructor so that binding code can use them directly.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class LockedHeadingViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;
    /**
     * Kept as a plain View with no cast, so the layout may use any view type under locked_view.
     */
    public final View lockedView;
    public final ImageView lockIconView;
    public final CardView searchCard;

    public LockedHeadingViewHolder(View view) {
        super(view);

        // Field names do not always mirror the ids: tv_heading feeds titleView and
        // iv_locked_search feeds lockIconView.
        View heading = view.findViewById(R.id.tv_heading);
        Intrinsics.checkNotNullExpressionValue(heading, "itemView.findViewById(R.id.tv_heading)");
        this.titleView = (TextView) heading;

        View description = view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(description, "itemView.findViewById(R.id.tv_description)");
        this.descriptionView = (TextView) description;

        View icon = view.findViewById(R.id.iv_icon);
        Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.iv_icon)");
        this.iconView = (ImageView) icon;

        View lockedView = view.findViewById(R.id.locked_view);
        Intrinsics.checkNotNullExpressionValue(lockedView, "itemView.findViewById(R.id.locked_view)");
        this.lockedView = lockedView;

        View lockIcon = view.findViewById(R.id.iv_locked_search);
        Intrinsics.checkNotNullExpressionValue(lockIcon, "itemView.findViewById(R.id.iv_locked_search)");
        this.lockIconView = (ImageView) lockIcon;

        // Any missing or mistyped id before this point stops construction, leaving the later
        // fields unset.
        View searchCard = view.findViewById(R.id.cv_search);
        Intrinsics.checkNotNullExpressionValue(searchCard, "itemView.findViewById(R.id.cv_search)");
        this.searchCard = (CardView) searchCard;
    }
}
