/*
 * Holds the views of one bookmark row so an adapter can bind its icon, heading, date, delete icon
 * and card without repeating lookups.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * All lookups happen once, in the constructor. RecyclerView reuses the holder for other rows, so
 * bound values must be reset on each bind.
 */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

    public final ImageView bookmarkIcon;

    public final TextView headingText;

    public final TextView dateText;

    public final ImageView deleteIcon;

    public final CardView cardView;

    /**
     * The row view must contain all five ids with matching view types. A missing id makes
     * checkNotNullExpressionValue throw NullPointerException naming the failed lookup, and a view
     * of another type makes the cast throw ClassCastException.
     */
    public BookmarkViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_bookmark);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_bookmark)");
        this.bookmarkIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_bookmark_heading);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_bookmark_heading)");
        this.headingText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_bookmark_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_bookmark_date)");
        this.dateText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_delete_bookmark);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.iv_delete_bookmark)");
        this.deleteIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.cv_bookmarks);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.cv_bookmarks)");
        this.cardView = (CardView) findViewById5;
    }
}
