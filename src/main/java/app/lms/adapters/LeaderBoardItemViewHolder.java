/*
 * Caches the child views of a regular leaderboard row, so the adapter can fill in the name,
 * figures, rank, progress bar, avatar and card colour without looking them up on every bind. All
 * lookups happen once in the constructor, each one checked for null before it is cast.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used for every leaderboard row except a trailing footer; the fields are declared in a different
 * order from the footer holder's, but the ids and types are the same.
 */
public final class LeaderBoardItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView userNameView;
    public final TextView positionView;
    public final ImageView thumbnailView;
    public final TextView progressView;
    public final RoundedProgressBar progressBar;
    public final CardView cardView;
    public final TextView accuracyView;
    public final TextView attemptedView;

    public LeaderBoardItemViewHolder(View view) {
        super(view);

        // If any id is absent the non-null check throws during construction, and fields assigned
        // after that point are never set.
        View usernameView = view.findViewById(R.id.tv_leaderBoard_userName);
        Intrinsics.checkNotNullExpressionValue(usernameView, "itemView.findViewById(R.\u2026.tv_leaderBoard_userName)");
        this.userNameView = (TextView) usernameView;

        View progress = view.findViewById(R.id.tv_leaderBoard_progress);
        Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.\u2026.tv_leaderBoard_progress)");
        this.progressView = (TextView) progress;

        View accuracy = view.findViewById(R.id.tv_leaderBoard_accuracy);
        Intrinsics.checkNotNullExpressionValue(accuracy, "itemView.findViewById(R.\u2026.tv_leaderBoard_accuracy)");
        this.accuracyView = (TextView) accuracy;

        View attemptedQuestions = view.findViewById(R.id.tv_leaderBoard_attemptedQuestions);
        Intrinsics.checkNotNullExpressionValue(attemptedQuestions, "itemView.findViewById(R.\u2026Board_attemptedQuestions)");
        this.attemptedView = (TextView) attemptedQuestions;

        // The adapter passes the unrounded subject progress to this bar, while progressView shows
        // the same value truncated to a whole percentage.
        View progressBar = view.findViewById(R.id.pb_leaderBoard);
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.findViewById(R.id.pb_leaderBoard)");
        this.progressBar = (RoundedProgressBar) progressBar;

        View position = view.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(position, "itemView.findViewById(R.id.tv_count)");
        this.positionView = (TextView) position;

        // Receives the profile image that the adapter loads for this entry.
        View thumbnail = view.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;

        View cardView = view.findViewById(R.id.cv_leaderBoard_background);
        Intrinsics.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.\u2026v_leaderBoard_background)");
        this.cardView = (CardView) cardView;
    }
}
