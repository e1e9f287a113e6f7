/*
 * Caches the heading text and custom rating bar of one question row so QuestionAdapter can fill
 * and wire them on each bind.
 */
package feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.ratingBar.CustomRatingBar;

public final class QuestionHolder extends RecyclerView.ViewHolder {
    public final TextView heading;
    public final CustomRatingBar ratingBar;

    public QuestionHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_heading);
        this.heading = (TextView) findViewById;
        // The rating id must point at a CustomRatingBar, or the cast fails.
        View findViewById2 = view.findViewById(R.id.rating);
        this.ratingBar = (CustomRatingBar) findViewById2;
    }
}
