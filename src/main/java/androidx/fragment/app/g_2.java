/*
 * Holds view references for four layouts that each keep a root and four views; variant records
 * which layout built it. The callers read the views as r (root) and s, t, u, v, in layout order:
 * variant 3 is the edit-note sheet (bottom_edit_note_sheet: submit button, note EditText, close
 * icon, characters-left text), variant 4 the upload dialog (dialog_uploading: image, progress bar,
 * message layout, uploading text), variant 5 the leaderboard (fragment_leader_board: board list,
 * subject list, swipe refresh, heading) and variant 6 the track selection dialog
 * (track_selection_dialog: cancel and OK buttons, tab layout, view pager). Because one field holds
 * different widget types across variants, the fields are typed View and callers cast them. c()
 * hands out the RelativeLayout root of variant 4 and d() the ConstraintLayout root of variants 3
 * and 5.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

public final class g_2 implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ViewGroup r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;

    /**
     * The four views arrive in the order of the layout's view ids and are kept in s, t, u and v.
     */
    public g_2(final ViewGroup r, final View s, final View t, final View u, final View v, final int variant) {
        this.variant = variant;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    /**
     * Root of the upload dialog (variant 4).
     */
    public final RelativeLayout c() {
        return (RelativeLayout) this.r;
    }

    /**
     * Root of the edit-note sheet and the leaderboard (variants 3 and 5).
     */
    public final ConstraintLayout d() {
        return (ConstraintLayout) this.r;
    }

    @Override
    public final View getRoot() {
        return this.r;
    }
}
