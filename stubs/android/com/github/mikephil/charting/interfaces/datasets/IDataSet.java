/*
 * Plain stand-in of MPAndroidChart's IDataSet, for building and running without the library: the
 * entries of one data set and their bounds.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getColor(int index);

    void calcMinMax();
}
