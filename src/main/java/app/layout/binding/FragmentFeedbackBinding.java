/*
 * Holds direct references to the feedback screen (fragment_feedback): the list of feedback
 * groups, the swipe-refresh layout around it and the heading. FeedbackFragment looks the views up
 * and hands them in once, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.LayoutBinding;

public final class FragmentFeedbackBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView feedbackGroups;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView heading;

    public FragmentFeedbackBinding(
        final ConstraintLayout root,
        final RecyclerView feedbackGroups,
        final SwipeRefreshLayout swipeRefresh,
        final TextView heading
    ) {
        this.root = root;
        this.feedbackGroups = feedbackGroups;
        this.swipeRefresh = swipeRefresh;
        this.heading = heading;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
