/*
 * Plain stand-in of MPAndroidChart's Chart, for building and running without the library. It keeps
 * the data it is given and lets the concrete chart draw it plainly; with no entries it shows the
 * no-data text. A tap picks an entry (getHighlightByTouchPoint): the OnChartValueSelectedListener
 * is told, and the marker is filled with the entry (refreshContent) and drawn over it. Tapping the
 * picked entry again clears the pick.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private String mNoDataText = "No chart data available.";
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlighted;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector mTapDetector;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mHighlightPerTapEnabled) {
                    return false;
                }
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                if (h != null && mHighlighted != null && h.getX() == mHighlighted.getX()
                        && h.getDataSetIndex() == mHighlighted.getDataSetIndex()) {
                    h = null;
                }
                highlightValue(h, true);
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes in changed entries: bounds are computed again and the chart is redrawn. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** The stand-in charts report no gestures. */
    public OnChartGestureListener getOnChartGestureListener() {
        return null;
    }

    /** The stand-in does not animate: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * Picks the entry h stands for (null clears the pick), tells the listener when asked to, and
     * redraws so that the marker shows over it.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mHighlighted = e == null ? null : h;
        if (callListener && mSelectionListener != null) {
            if (mHighlighted == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlighted);
            }
        }
        invalidate();
    }

    /** The entry drawn nearest to the touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the data; the chart has entries when this runs. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        mTapDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
        if (mMarker != null && mHighlighted != null) {
            Entry e = mData.getEntryForHighlight(mHighlighted);
            if (e != null) {
                mMarker.refreshContent(e, mHighlighted);
                mMarker.draw(canvas, mHighlighted.getDrawX(), mHighlighted.getDrawY());
            }
        }
    }
}
