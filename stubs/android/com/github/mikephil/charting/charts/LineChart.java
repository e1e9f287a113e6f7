/*
 * Plain stand-in of MPAndroidChart's LineChart (with what BarLineChartBase adds: the axes), for
 * building and running without the library. It draws its entries plainly: each data set's points
 * joined by lines, with circles and the set's fill under the line, the left axis's values (from its
 * bounds and formatter) with grid lines, and the x axis's labels (from its formatter) under the
 * points. Dragging and zooming are not offered; a tap picks the nearest point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Lays out a content rectangle from the value bounds and label sizes, then maps values into it
 * with px and py; drawing and tap lookup both call layoutContent first, so they use the same
 * mapping. Unlike the library's chart, the right axis is kept but never drawn or used for the
 * bounds, and the y bounds get no extra space above or below the data, where the library's axis
 * adds some by default.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the data is drawn and the value bounds it spans, set by layoutContent. */
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public float getYChartMax() {
        return mAxisLeft.isAxisMaxCustom() ? mAxisLeft.mAxisMaximum : mData == null ? 0f : mData.getYMax();
    }

    @Override
    public float getYChartMin() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.mAxisMinimum : mData == null ? 0f : mData.getYMin();
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter();
        return f == null ? String.valueOf(value) : f.getAxisLabel(value, axis);
    }

    /** The x values that get a label: the first set's, thinned to the axis's label count. */
    private float[] xLabelValues() {
        ILineDataSet set = mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return new float[0];
        }
        int count = set.getEntryCount();
        // Labels sit on the first set's entries, one every step entries: 10 entries with a label
        // count of 6 give a step of 2 and 5 labels, at entries 0, 2, 4, 6 and 8. The library
        // instead spaces x labels over the axis range, not at the entries.
        int step = (int) Math.ceil(count / (double) mXAxis.getLabelCount());
        float[] values = new float[(count + step - 1) / step];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getEntryForIndex(i * step).getX();
        }
        return values;
    }

    /** Fixes the value bounds and the content rectangle, leaving room for the axis labels. */
    private void layoutContent() {
        float dp = Utils.convertDpToPixel(1f);
        mLabelPaint.setTextSize(10f * dp);
        mYMin = getYChartMin();
        mYMax = getYChartMax();
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float left = 8f * dp;
        if (mAxisLeft.isEnabled()) {
            int n = mAxisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                // Always exactly n labels, spread evenly from the lowest to the highest bound,
                // whatever the force flag says; the library, unless forced, rounds the step to a
                // tidy interval.
                float v = mYMin + (mYMax - mYMin) * i / (n - 1);
                left = Math.max(left, mLabelPaint.measureText(label(mAxisLeft, v)) + 12f * dp);
            }
        }
        float xLabels = 0f;
        if (mXAxis.isEnabled()) {
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float textHeight = mLabelPaint.getTextSize();
            for (float v : xLabelValues()) {
                float w = mLabelPaint.measureText(label(mXAxis, v));
                xLabels = Math.max(xLabels, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
            }
            xLabels = Math.min(xLabels + 6f * dp, getHeight() / 3f);
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(left, 12f * dp + (top ? xLabels : 0f), getWidth() - 16f * dp,
                getHeight() - 8f * dp - (top ? 0f : xLabels));
    }

    private float px(float x) {
        float inset = Utils.convertDpToPixel(12f);
        return mContent.left + inset + (x - mXMin) / (mXMax - mXMin) * (mContent.width() - 2 * inset);
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float dp = Utils.convertDpToPixel(1f);
        layoutContent();
        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mGridPaint);
        }
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp);
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        if (mAxisLeft.isEnabled()) {
            mGridPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            mLabelPaint.setColor(mAxisLeft.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            int n = mAxisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = mYMin + (mYMax - mYMin) * i / (n - 1);
                float y = py(v);
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
                canvas.drawText(label(mAxisLeft, v), mContent.left - 6f * dp, y + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float angle = mXAxis.getLabelRotationAngle() % 360f;
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : angle > 180f ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : xLabelValues()) {
                float x = px(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
                float y = top ? mContent.top - 4f * dp : mContent.bottom + 4f * dp + mLabelPaint.getTextSize();
                int save = canvas.save();
                canvas.rotate(angle, x, y);
                canvas.drawText(label(mXAxis, v), x, y, mLabelPaint);
                canvas.restoreToCount(save);
            }
        }
        mGridPaint.setPathEffect(null);
        mGridPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mGridPaint);
        canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mGridPaint);

        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mContent.bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getColor());
                    mLinePaint.setAlpha(85);
                    canvas.drawPath(fill, mLinePaint);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            // Circles are drawn for every entry of every set, even where the library would draw
            // none because the set's circle drawing is turned off.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mLinePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius(), mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleHoleRadius(), mLinePaint);
                }
            }
        }
        // Only a vertical highlight line is drawn; the library also draws a horizontal one through
        // the picked point by default.
        if (mHighlighted != null) {
            float x = px(mHighlighted.getX());
            mHighlighted.setDraw(x, py(mHighlighted.getY()));
            mGridPaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) {
            return null;
        }
        layoutContent();
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = px(e.getX()) - x;
                float dy = py(e.getY()) - y;
                float distance = Math.abs(dx) * 1000f + Math.abs(dy);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                    nearest.setDraw(px(e.getX()), py(e.getY()));
                }
            }
        }
        return nearest;
    }
}
