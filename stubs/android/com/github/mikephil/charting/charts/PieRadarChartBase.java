/*
 * Plain stand-in of MPAndroidChart's PieRadarChartBase, for building and running without the
 * library: a round chart's centre, radius and rotation (degrees clockwise from three o'clock).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Takes the centre and radius from the view's size alone. The rotation flag is only stored: a drag
 * never turns the chart here, whereas the library turns it when rotation is on.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private float mRotationAngle = 270f;
    private float mRawRotationAngle = 270f;
    protected boolean mRotateEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationAngle(float angle) {
        mRawRotationAngle = angle;
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRawRotationAngle() {
        return mRawRotationAngle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    public float getRadius() {
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - Utils.convertDpToPixel(8f));
    }

    /** The angle of a point around the centre, in degrees clockwise from three o'clock. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) ((angle + 360.0) % 360.0);
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterCircleBox();
        return (float) Math.hypot(x - c.x, y - c.y);
    }
}
