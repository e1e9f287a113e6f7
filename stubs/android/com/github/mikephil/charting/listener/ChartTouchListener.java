/*
 * Plain stand-in of MPAndroidChart's ChartTouchListener, for building and running without the
 * library: the base of a chart's touch handler, holding the chart, its gesture detector, the touch
 * mode and the last highlight.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    protected static final int NONE = 0;
    protected static final int ROTATE = 6;

    protected int mTouchMode = NONE;
    protected Highlight mLastHighlighted;
    protected GestureDetector mGestureDetector;
    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    /** Ends a gesture; the stand-in charts report no gestures, so there is nobody to tell. */
    public void endAction(MotionEvent me) {
    }
}
