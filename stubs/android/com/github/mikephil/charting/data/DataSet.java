/*
 * Plain stand-in of MPAndroidChart's DataSet (with what its BaseDataSet adds), for building and
 * running without the library: keeps the entries it is given, their bounds, a label and the
 * colours and value-text settings.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the given entries (an empty list for null) and the bounds calcMinMax recomputes from them,
 * starting with one default colour and black value text; getColor(i) wraps i around the colour
 * list.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private final String label;
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;
    /**
     * Only stored: this stub has no getters for these or the label, unlike the library's
     * BaseDataSet (getValueTextSize, getFormSize, getLabel and others).
     */
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;
    protected float mFormLineWidth = Float.NaN;
    protected DashPathEffect mFormLineDashEffect;
    protected float mFormSize = Float.NaN;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            yMax = Math.max(yMax, e.getY());
            yMin = Math.min(yMin, e.getY());
            xMax = Math.max(xMax, e.getX());
            xMin = Math.min(xMin, e.getX());
        }
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public List<T> getValues() {
        return mEntries;
    }

    public void setValues(List<T> values) {
        mEntries = values;
        notifyDataSetChanged();
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    public void setValueTextSize(float size) {
        mValueTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(size);
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }
}
