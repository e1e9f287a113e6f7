/*
 * Plain stand-in of MPAndroidChart's PieChart, for building and running without the library. It
 * draws its entries plainly as slices of a circle, in the set's colours from the rotation angle on,
 * each with its label; a tap on a slice picks it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Gives each slice a sweep equal to its share of the summed absolute values, both when drawing and
 * when a tap is matched to a slice. Unlike the library's pie, no centre hole, centre text or value
 * text is drawn, and a picked slice is not pulled outward.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        if (total <= 0f) {
            return;
        }
        MPPointF c = getCenterCircleBox();
        float radius = getRadius();
        RectF box = new RectF(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(12f));
        float angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mSlicePaint.setStyle(Paint.Style.FILL);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mSlicePaint);
            mSlicePaint.setStyle(Paint.Style.STROKE);
            mSlicePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mSlicePaint.setColor(Color.WHITE);
            canvas.drawArc(box, angle, sweep, true, mSlicePaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float lx = c.x + (float) Math.cos(middle) * radius * 0.6f;
            float ly = c.y + (float) Math.sin(middle) * radius * 0.6f;
            if (e.getLabel() != null && sweep > 0f) {
                canvas.drawText(e.getLabel(), lx, ly, mLabelPaint);
            }
            if (mHighlighted != null && (int) mHighlighted.getX() == i) {
                mHighlighted.setDraw(lx, ly);
            }
            angle += sweep;
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || distanceToCenter(x, y) > getRadius()) {
            return null;
        }
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float touched = ((getAngleForPoint(x, y) - getRotationAngle()) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (touched >= start && touched < start + sweep) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
                h.setDraw(x, y);
                return h;
            }
            start += sweep;
        }
        return null;
    }
}
