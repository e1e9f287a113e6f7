/*
 * Holds view references for three list layouts that share field names, and variant records which
 * constructor filled them. Variants 1 and 2 have a ConstraintLayout root, while variant 0 has a
 * CoordinatorLayout root with an app bar and a collapsing toolbar. Variants 1 and 2 place a
 * swipe-refresh widget, a SearchView and a ViewAnimator behind different names, so most fields are
 * typed View or ViewGroup and must be cast according to variant. getRoot picks the root's concrete
 * type by variant.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;

import app.binding.LayoutBinding;

public final class SwipeListBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ViewGroup root;
    public final ImageView icon;
    public final ViewGroup container;
    public final RecyclerView recycler;
    public final View firstView;
    public final ViewGroup firstGroup;
    public final FrameLayout frameContainer;
    public final ImageView secondIcon;
    public final View secondView;
    public final Toolbar toolbar;
    /**
     * titleText is typed View because it holds an AppCompatTextView in variants 0 and 1 but a
     * ViewAnimator in variant 2. Setting text through it needs both a variant check and a cast.
     */
    public final View titleText;
    /**
     * swipeLayout is a ViewAnimator in variant 1 and a swipe-refresh layout in variants 0 and 2.
     * Refresh calls through this field apply only to the latter two.
     */
    public final ViewGroup swipeLayout;
    /**
     * Only variant 0 (the course list) has these two: the view shown instead of an empty list and
     * the heading above the list. Variants 1 and 2 leave them null.
     */
    public final View emptyView;
    public final View coursesTitle;

    /**
     * Builds variant 1. Here the swipe-refresh widget arrives as secondView, the SearchView as
     * firstGroup, and the ViewAnimator as swipeLayout.
     */
    public SwipeListBinding(
        final ConstraintLayout root,
        final ImageView icon,
        final LinearLayoutCompat container,
        final RecyclerView recycler,
        final RecyclerView firstView,
        final SearchView firstGroup,
        final FrameLayout frameContainer,
        final ImageView secondIcon,
        final MySwipeRefreshLayout secondView,
        final Toolbar toolbar,
        final AppCompatTextView titleText,
        final ViewAnimator swipeLayout
    ) {
        this.variant = 1;
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.recycler = recycler;
        this.firstView = firstView;
        this.firstGroup = firstGroup;
        this.frameContainer = frameContainer;
        this.secondIcon = secondIcon;
        this.secondView = secondView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.swipeLayout = swipeLayout;
        this.emptyView = null;
        this.coursesTitle = null;
    }

    /**
     * Builds variant 2. The swipe-refresh widget goes to swipeLayout, the SearchView to
     * secondView, and the ViewAnimator to titleText.
     */
    public SwipeListBinding(
        final ConstraintLayout root,
        final TextView firstView,
        final ImageView icon,
        final ImageView secondIcon,
        final LinearLayoutCompat container,
        final LinearLayoutCompat firstGroup,
        final RecyclerView recycler,
        final SearchView secondView,
        final FrameLayout frameContainer,
        final MySwipeRefreshLayout swipeLayout,
        final Toolbar toolbar,
        final ViewAnimator titleText
    ) {
        this.variant = 2;
        this.root = root;
        this.firstView = firstView;
        this.icon = icon;
        this.secondIcon = secondIcon;
        this.container = container;
        this.firstGroup = firstGroup;
        this.recycler = recycler;
        this.secondView = secondView;
        this.frameContainer = frameContainer;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyView = null;
        this.coursesTitle = null;
    }

    /**
     * Builds variant 0 on a CoordinatorLayout. container is the AppBarLayout, firstGroup is the
     * CollapsingToolbarLayout and secondView is an ImageView, and this variant has no SearchView
     * or ViewAnimator; emptyView and coursesTitle come last.
     */
    public SwipeListBinding(
        final CoordinatorLayout root,
        final AppBarLayout container,
        final TextView firstView,
        final CollapsingToolbarLayout firstGroup,
        final RecyclerView recycler,
        final ImageView icon,
        final ImageView secondIcon,
        final FrameLayout frameContainer,
        final ImageView secondView,
        final SwipeRefreshLayout swipeLayout,
        final Toolbar toolbar,
        final AppCompatTextView titleText,
        final View emptyView,
        final TextView coursesTitle
    ) {
        this.variant = 0;
        this.root = root;
        this.container = container;
        this.firstView = firstView;
        this.firstGroup = firstGroup;
        this.recycler = recycler;
        this.icon = icon;
        this.secondIcon = secondIcon;
        this.frameContainer = frameContainer;
        this.secondView = secondView;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.coursesTitle = coursesTitle;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns root cast to CoordinatorLayout. Variant 1 and any other value go
        // through getConstraintRoot, so the ConstraintLayout cast is never reached for variant 0.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Both branches perform the same cast, so the result depends only on root's real type.
     * Precondition: variant is 1 or 2, because a variant 0 root is a CoordinatorLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
