/*
 * Holds direct references to the live lecture screen (fragment_parent_live_lecture, variant 3):
 * the frame that hosts the class lists, the instruction bar, and the "my classes" and "upcoming
 * classes" tabs. The chart screens build variant 0 from their header (stats_chart_header), whose
 * frame holds the toolbar and whose texts show the course and subjects; LineChartBinding keeps it
 * as chartSpinner. The views are handed in once and kept in final fields, and getRoot returns the
 * ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

public final class FragmentParentLiveLectureBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final FrameLayout liveLectureFrame;
    public final LinearLayoutCompat instructionBar;
    public final LinearLayoutCompat myClassesLayout;
    public final AppCompatTextView myClassesText;
    public final AppCompatTextView upcomingClassesText;

    public FragmentParentLiveLectureBinding(
        final ConstraintLayout root,
        final FrameLayout liveLectureFrame,
        final LinearLayoutCompat instructionBar,
        final LinearLayoutCompat myClassesLayout,
        final AppCompatTextView myClassesText,
        final AppCompatTextView upcomingClassesText,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.liveLectureFrame = liveLectureFrame;
        this.instructionBar = instructionBar;
        this.myClassesLayout = myClassesLayout;
        this.myClassesText = myClassesText;
        this.upcomingClassesText = upcomingClassesText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
