/*
 * Inflates show and hide AnimatorSets from resources, aims both at one view, and sets the view's
 * pivot from fractions of its measured size. The hide set starts after the given delay and carries
 * a HideOnEndListener, so it ends with the view invisible. Measured sizes are zero before layout,
 * so updatePivot must be called again after measurement to move the pivot.
 */
package app.scroller.animation;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Show and hide animators for a fast-scroller view. The hide animator starts
 * after a delay and leaves the view invisible when it ends.
 */
public final class FastScrollAnimations {

    public final View view;
    public final AnimatorSet showAnimator, hideAnimator;

    public final float pivotXFraction, pivotYFraction;

    public FastScrollAnimations(View view,
                                int showAnimatorRes,
                                int hideAnimatorRes,
                                float pivotXFraction,
                                float pivotYFraction,
                                int itemVisibilityAnimationDelay) {
        this.view = view;
        this.pivotXFraction = pivotXFraction;
        this.pivotYFraction = pivotYFraction;
        // The resource must inflate to an AnimatorSet, or this cast throws ClassCastException.
        this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), hideAnimatorRes);
        this.hideAnimator.setStartDelay(itemVisibilityAnimationDelay);
        this.hideAnimator.setTarget(view);
        this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), showAnimatorRes);
        this.showAnimator.setTarget(view);
        this.hideAnimator.addListener(new HideOnEndListener(view));
        updatePivot();
    }

    public final void updatePivot() {
        // Example: a measured width of 48 px with fraction 1f gives pivotX 48, which is the right
        // edge.
        view.setPivotX(view.getMeasuredWidth() * pivotXFraction);
        view.setPivotY(view.getMeasuredHeight() * pivotYFraction);
    }

}
