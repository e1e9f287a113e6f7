/*
 * Holds the views of one day card, found once by id in the constructor: the day title, a nested
 * RecyclerView for the day's entries, a circular progress bar, the card itself and the lock
 * overlay views. Binding code can then read these final fields instead of searching the view tree
 * on every bind.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final TextView dayTitle;
    public final RecyclerView dayChildrenList;
    public final CircularProgressBar dayProgress;
    public final CardView dayCard;

    public final View lockedView;
    public final ImageView whiteLockIcon;
    public final ImageView dayLockIcon;

    public DayViewHolder(View itemView) {
        super(itemView);
        dayTitle = itemView.findViewById(R.id.specific_day_tv);
        dayChildrenList = itemView.findViewById(R.id.days_child_rv);
        dayProgress = itemView.findViewById(R.id.days_pb);
        dayCard = itemView.findViewById(R.id.days_cv);

        lockedView = itemView.findViewById(R.id.ll_locked_view);
        whiteLockIcon = itemView.findViewById(R.id.iv_white_lock);
        dayLockIcon = itemView.findViewById(R.id.iv_day_lock);
    }
}
