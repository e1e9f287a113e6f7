/*
 * Finds each child view of a course row by id once, in the constructor, and exposes the results as
 * final fields for CourseFeedbackAdapter to fill in course mode.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.ratingBar.CustomRatingBar;

/**
 * Holds the views of a single course list item.
 */
public final class CourseViewHolder extends RecyclerView.ViewHolder {
    public final TextView campus;
    public final TextView courseName;
    public final TextView expiry;
    public final TextView ratingText;
    public final CustomRatingBar ratingBar;
    public final FrameLayout ratingLayout;
    public final ImageView courseImage;
    public final CardView card;
    public final ConstraintLayout comingSoonLayout;

    /**
     * findViewById results are assigned with no null check and typed by inference. An id missing
     * from the layout leaves its field null and only fails when that field is first used; a view
     * of the wrong class fails with a cast error here.
     */
    public CourseViewHolder(View view) {
        super(view);
        campus = view.findViewById(R.id.tv_campus);
        courseName = view.findViewById(R.id.tv_course_name);
        expiry = view.findViewById(R.id.tv_course_expire);
        ratingText = view.findViewById(R.id.tv_rating);
        ratingBar = view.findViewById(R.id.rating);
        ratingLayout = view.findViewById(R.id.rating_layout);
        courseImage = view.findViewById(R.id.iv_course);
        card = view.findViewById(R.id.cell);
        comingSoonLayout = view.findViewById(R.id.coming_soon);
    }
}
