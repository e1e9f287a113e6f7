/*
 * Caches the card and group-name text of one feedback-group row, found once at construction so
 * binding code can reuse them without repeated view searches.
 */
package feedback;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class FeedbackGroupHolder extends RecyclerView.ViewHolder {
    public final TextView groupName;
    public final CardView cardView;

    public FeedbackGroupHolder(View itemView) {
        super(itemView);
        // Both lookups expect these ids in the inflated row layout.
        View findViewById = itemView.findViewById(R.id.cv_feedback_groups);
        this.cardView = (CardView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_group_name);
        this.groupName = (TextView) findViewById2;
    }
}
