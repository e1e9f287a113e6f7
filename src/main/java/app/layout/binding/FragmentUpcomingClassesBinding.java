/*
 * Holds direct references to the upcoming classes screen (fragment_upcoming_classes, variant 3):
 * the empty-state image and layout, the subject strip, the class list, the swipe-refresh layout,
 * the topic type heading and the view animator. The views are handed in once and kept in final
 * fields, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;

import app.binding.LayoutBinding;

public final class FragmentUpcomingClassesBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView emptyNotesImage;
    public final LinearLayoutCompat emptyNotesLayout;
    public final RecyclerView subjectsList;
    public final RecyclerView upcomingClassesList;
    public final MySwipeRefreshLayout swipe;
    public final AppCompatTextView topicTypeText;
    public final ViewAnimator viewAnimator;

    public FragmentUpcomingClassesBinding(
        final ConstraintLayout root,
        final ImageView emptyNotesImage,
        final LinearLayoutCompat emptyNotesLayout,
        final RecyclerView subjectsList,
        final RecyclerView upcomingClassesList,
        final MySwipeRefreshLayout swipe,
        final AppCompatTextView topicTypeText,
        final ViewAnimator viewAnimator,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.emptyNotesImage = emptyNotesImage;
        this.emptyNotesLayout = emptyNotesLayout;
        this.subjectsList = subjectsList;
        this.upcomingClassesList = upcomingClassesList;
        this.swipe = swipe;
        this.topicTypeText = topicTypeText;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
