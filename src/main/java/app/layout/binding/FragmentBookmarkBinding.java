/*
 * Holds view references for three list screens that share one shape: a ConstraintLayout root, the
 * list of items, the horizontal subject strip, the swipe-refresh layout and the menu text that
 * opens the filter sheet. variant records which layout built it: 1 is the bookmarks screen
 * (fragment_bookmark, itemList holds the bookmarks), 2 the assignments screen
 * (fragment_assignments, itemList holds the assignments) and 3 the quizzes screen (fragment_quiz,
 * itemList holds the quizzes). getRoot returns the root.
 */
package app.layout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;

import app.binding.LayoutBinding;

public final class FragmentBookmarkBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final RecyclerView itemList;
    public final RecyclerView subjectList;
    public final MySwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView menuButton;

    public FragmentBookmarkBinding(
        final ConstraintLayout root,
        final RecyclerView itemList,
        final RecyclerView subjectList,
        final MySwipeRefreshLayout swipeRefresh,
        final AppCompatTextView menuButton,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.itemList = itemList;
        this.subjectList = subjectList;
        this.swipeRefresh = swipeRefresh;
        this.menuButton = menuButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
