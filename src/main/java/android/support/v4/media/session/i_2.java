/*
 * Holds view references for two layouts that each keep a ConstraintLayout root and two views;
 * variant records which layout built it. Variant 17 is the teacher leaderboard
 * (fragment_teacher_leader_board: firstView the subject list, secondView the heading) and
 * variant 18 the topic types screen (topic_types: firstView the doubts card, secondView the
 * lecture card). Because the two views differ in type across variants, they are typed View and
 * callers cast them.
 */
package android.support.v4.media.session;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

public final class i_2 implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;

    public i_2(final ConstraintLayout root, final View firstView, final View secondView, final int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
