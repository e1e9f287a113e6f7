/*
 * Shows leaderboard entries in a RecyclerView and switches the last row to a footer layout when
 * the list is long. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either holder with the same fields from the LeaderBoardModel
 * at that position. Each holder branch only chooses the card and its colour, and the colour is
 * applied once after the branches. The activity serves both as the context for the image request
 * and for resolving colours.
 */
package app.lms.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.leaderBoard.LeaderBoardModel;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import java.util.List;

import colors.ContextColorHelper;
import app.content.AppContextHolder;
import app.stats.StatsUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * View type returned for the footer row; regular rows use 0.
     */
    public final int footerType = 1;
    public final List items;

    /**
     * The list is stored by reference, not copied.
     */
    public LeaderBoardAdapter(FragmentActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 0 gets the footer layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.leader_board_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new LeaderBoardItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_footer, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new LeaderBoardFooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String str = null;
        int colorRes;
        CardView cardView;

        if (holder instanceof LeaderBoardItemViewHolder) {
            // String.valueOf shows a null name as the text "null".
            String fullName = String.valueOf(((LeaderBoardModel) this.items.get(position)).getFullName());
            String profileImage = ((LeaderBoardModel) this.items.get(position)).getProfileImage();

            LeaderBoardItemViewHolder itemHolder = (LeaderBoardItemViewHolder) holder;
            itemHolder.userNameView.setText(fullName);

            Double progress = ((LeaderBoardModel) this.items.get(position)).getSubjectProgress();
            Intrinsics.checkNotNull(progress);
            // The int cast truncates toward zero, so 87.9 is shown as "87%"; a null progress
            // throws from checkNotNull after the name has already been set.
            str = (int) progress.doubleValue() + "%";
            itemHolder.progressView.setText(str);

            Double accuracy = ((LeaderBoardModel) this.items.get(position)).getAccuracy();
            Intrinsics.checkNotNull(accuracy);
            // Accuracy is truncated the same way but has no percent sign, so 64.5 becomes "64".
            str = String.valueOf((int) accuracy.doubleValue());
            itemHolder.accuracyView.setText(str);

            str = String.valueOf(((LeaderBoardModel) this.items.get(position)).getTotalQuestionAttempted());
            itemHolder.attemptedView.setText(str);

            Double progressValue = ((LeaderBoardModel) this.items.get(position)).getSubjectProgress();
            Intrinsics.checkNotNull(progressValue);
            // The bar gets the unrounded progress, so it can sit slightly ahead of the truncated
            // label.
            itemHolder.progressBar.setProgressPercentage(progressValue.doubleValue(), true);

            Integer positionValue = ((LeaderBoardModel) this.items.get(position)).getPosition();
            Intrinsics.checkNotNull(positionValue);
            // Ranks below 10 get a leading zero, so 7 becomes "07" while 12 stays "12".
            str = positionValue.intValue() < 10 ? "0" + ((LeaderBoardModel) this.items.get(position)).getPosition() : String.valueOf(((LeaderBoardModel) this.items.get(position)).getPosition());
            itemHolder.positionView.setText(str);

            // The profile image value goes through StatsUtils.buildRequest, and the result is
            // loaded into the thumbnail view.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
            StatsUtils.getInstance();
            ((com.bumptech.glide.RequestBuilder) requestManager.load(StatsUtils.buildRequest(profileImage)).circleCrop()).into(itemHolder.thumbnailView);

            Boolean isCurrentUser = ((LeaderBoardModel) this.items.get(position)).getCurrentUser();
            Intrinsics.checkNotNull(isCurrentUser);
            boolean currentUser = isCurrentUser;
            // The current user's card gets colorPrimary and every other card gets white; both
            // cases must set a colour because a recycled card keeps the colour it had before.
            cardView = itemHolder.cardView;
            if (!currentUser) {
                Object lock = AppContextHolder.lock;
                colorRes = R.color.white;
            } else {
                Object lock = AppContextHolder.lock;
                colorRes = R.color.colorPrimary;
            }
        } else if (holder instanceof LeaderBoardFooterViewHolder) {
            // Binds exactly as the item branch does; only the holder class differs.
            String fullName = String.valueOf(((LeaderBoardModel) this.items.get(position)).getFullName());
            String profileImage = ((LeaderBoardModel) this.items.get(position)).getProfileImage();

            LeaderBoardFooterViewHolder footerHolder = (LeaderBoardFooterViewHolder) holder;
            footerHolder.userNameView.setText(fullName);

            Double progress = ((LeaderBoardModel) this.items.get(position)).getSubjectProgress();
            Intrinsics.checkNotNull(progress);
            str = (int) progress.doubleValue() + "%";
            footerHolder.progressView.setText(str);

            Double accuracy = ((LeaderBoardModel) this.items.get(position)).getAccuracy();
            Intrinsics.checkNotNull(accuracy);
            str = String.valueOf((int) accuracy.doubleValue());
            footerHolder.accuracyView.setText(str);

            str = String.valueOf(((LeaderBoardModel) this.items.get(position)).getTotalQuestionAttempted());
            footerHolder.attemptedView.setText(str);

            Double progressValue = ((LeaderBoardModel) this.items.get(position)).getSubjectProgress();
            Intrinsics.checkNotNull(progressValue);
            footerHolder.progressBar.setProgressPercentage(progressValue.doubleValue(), true);

            Integer positionValue = ((LeaderBoardModel) this.items.get(position)).getPosition();
            Intrinsics.checkNotNull(positionValue);
            str = positionValue.intValue() < 10 ? "0" + ((LeaderBoardModel) this.items.get(position)).getPosition() : String.valueOf(((LeaderBoardModel) this.items.get(position)).getPosition());
            footerHolder.positionView.setText(str);

            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
            StatsUtils.getInstance();
            ((com.bumptech.glide.RequestBuilder) requestManager.load(StatsUtils.buildRequest(profileImage)).circleCrop()).into(footerHolder.thumbnailView);

            Boolean isCurrentUser = ((LeaderBoardModel) this.items.get(position)).getCurrentUser();
            Intrinsics.checkNotNull(isCurrentUser);
            boolean currentUser = isCurrentUser;
            cardView = footerHolder.cardView;
            if (!currentUser) {
                Object lock = AppContextHolder.lock;
                colorRes = R.color.white;
            } else {
                Object lock = AppContextHolder.lock;
                colorRes = R.color.colorPrimary;
            }
        } else {
            // Any other holder type binds nothing, and returning here also keeps cardView and
            // colorRes from being used unassigned.
            return;
        }
        cardView.setCardBackgroundColor(ContextColorHelper.getColor(this.activity, colorRes));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer appears only when there are more than 20 entries, and only on the last one;
        // with 21 entries position 20 is the footer, while with 20 or fewer every row is regular.
        return this.items.size() > 20 && position == this.items.size() - 1 ? this.footerType : 0;
    }
}
