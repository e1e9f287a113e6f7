/*
 * Caches the child views of one leaderboard footer row, so that binding can set the name, figures,
 * rank, progress bar, avatar and card colour without repeated lookups. Each view is found by id
 * once, in the constructor, and cast to its widget type.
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
 * Uses the same ids and widget types as LeaderBoardItemViewHolder; LeaderBoardAdapter fills both
 * in the same way and tells them apart only by class.
 */
public final class LeaderBoardFooterViewHolder extends RecyclerView.ViewHolder {
    public final TextView userNameView;
    public final ImageView thumbnailView;
    public final TextView positionView;
    public final TextView progressView;
    public final RoundedProgressBar progressBar;
    public final CardView cardView;
    public final TextView accuracyView;
    public final TextView attemptedView;

    public LeaderBoardFooterViewHolder(View itemView) {
        super(itemView);

        // Each lookup is null-checked before the cast, so a layout missing any of these ids fails
        // while the holder is built rather than later during binding; a view of the wrong type
        // throws ClassCastException.
        View userName = itemView.findViewById(R.id.tv_leaderBoard_userName);
        Intrinsics.checkNotNullExpressionValue(userName, "itemView.findViewById(R.\u2026.tv_leaderBoard_userName)");
        this.userNameView = (TextView) userName;

        View progress = itemView.findViewById(R.id.tv_leaderBoard_progress);
        Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.\u2026.tv_leaderBoard_progress)");
        this.progressView = (TextView) progress;

        View accuracy = itemView.findViewById(R.id.tv_leaderBoard_accuracy);
        Intrinsics.checkNotNullExpressionValue(accuracy, "itemView.findViewById(R.\u2026.tv_leaderBoard_accuracy)");
        this.accuracyView = (TextView) accuracy;

        View attemptedQuestions = itemView.findViewById(R.id.tv_leaderBoard_attemptedQuestions);
        Intrinsics.checkNotNullExpressionValue(attemptedQuestions, "itemView.findViewById(R.\u2026Board_attemptedQuestions)");
        this.attemptedView = (TextView) attemptedQuestions;

        // The adapter passes this bar the raw subject progress value rather than the truncated
        // percentage shown in progressView.
        View progressBar = itemView.findViewById(R.id.pb_leaderBoard);
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.findViewById(R.id.pb_leaderBoard)");
        this.progressBar = (RoundedProgressBar) progressBar;

        // tv_count receives the rank text, which is zero-padded below 10 by the adapter.
        View position = itemView.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(position, "itemView.findViewById(R.id.tv_count)");
        this.positionView = (TextView) position;

        View thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;

        // The card's background colour is what the adapter changes to mark the current user's row.
        View card = itemView.findViewById(R.id.cv_leaderBoard_background);
        Intrinsics.checkNotNullExpressionValue(card, "itemView.findViewById(R.\u2026v_leaderBoard_background)");
        this.cardView = (CardView) card;
    }
}
