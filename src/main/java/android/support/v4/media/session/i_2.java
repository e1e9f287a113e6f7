/*
 * Holds view references for two layouts that each keep a ConstraintLayout root and two views;
 * variant records which layout built it. The callers read the views as s and t, in layout order,
 * and the root through m(). Variant 17 is the teacher leaderboard (fragment_teacher_leader_board:
 * s the subject list, t the heading) and variant 18 the topic types screen (topic_types: s the
 * doubts card, t the lecture card). Because the two views differ in type across variants, they are
 * typed View and callers cast them.
 */
package android.support.v4.media.session;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

public final class i_2 implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout r;
    public final View s;
    public final View t;

    public i_2(final ConstraintLayout r, final View s, final View t, final int variant) {
        this.variant = variant;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    /**
     * The root of either layout.
     */
    public final ConstraintLayout m() {
        return this.r;
    }

    @Override
    public final View getRoot() {
        return this.r;
    }
}
