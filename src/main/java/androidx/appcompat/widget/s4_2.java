/*
 * Holds view references for four layouts that each keep a root and six views; variant records
 * which layout built it. The callers read the views as r (root) and s, t, u, v, w, x. Variant 2 is
 * the filter menu (bottom_sheet_menu: fifth, first, fourth, second and third radio buttons, then
 * the radio group), variant 4 the miscellaneous videos screen (fragment_miscellaneous: empty
 * image, empty layout, video list, swipe refresh, heading, view animator); both keep the views in
 * layout order. Variant 0 is the SOS subject screen (fragment_sos) and variant 1 the report sheet
 * (bottom_sheet_report); their constructors put the views in the fields their readers expect, with
 * t always the text. Because one field holds different widget types across variants, the fields
 * are typed View and callers cast them. a() hands out the root.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

public final class s4_2 implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ViewGroup r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;

    /**
     * Builds variants 2 and 4: the six views arrive in layout order and fill s to x.
     */
    public s4_2(final ConstraintLayout r, final View s, final View t, final View u, final View v, final View w,
                final View x, final int variant) {
        this.variant = variant;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    /**
     * Builds variant 0, the SOS subject screen: s is the days list, t the heading, u the empty
     * image, v the empty-weeks layout, w the weeks strip and x the subjects layout.
     */
    public s4_2(final ConstraintLayout root, final RecyclerView daysRv, final ImageView emptyDays,
                final LinearLayout emptyWeeks, final TextView headingTv, final RecyclerView horizontalWeeksRv,
                final LinearLayout subjectsSosLl) {
        this.variant = 0;
        this.r = root;
        this.s = daysRv;
        this.t = headingTv;
        this.u = emptyDays;
        this.v = emptyWeeks;
        this.w = horizontalWeeksRv;
        this.x = subjectsSosLl;
    }

    /**
     * Builds variant 1, the report sheet: s is the delete button, t the characters-left text, u
     * the resubmit button, v the submit button, w the layout of the delete and resubmit buttons
     * and x the report EditText.
     */
    public s4_2(final LinearLayoutCompat root, final MaterialButton btnDeleteReport, final MaterialButton btnReSubmit,
                final MaterialButton btnSubmit, final LinearLayoutCompat deleteReportLayout, final EditText etReport,
                final TextView tvCharactersCount) {
        this.variant = 1;
        this.r = root;
        this.s = btnDeleteReport;
        this.t = tvCharactersCount;
        this.u = btnReSubmit;
        this.v = btnSubmit;
        this.w = deleteReportLayout;
        this.x = etReport;
    }

    /**
     * Root of the layout, as the fragments return it from onCreateView.
     */
    public final View a() {
        return this.r;
    }

    @Override
    public final View getRoot() {
        return this.r;
    }
}
