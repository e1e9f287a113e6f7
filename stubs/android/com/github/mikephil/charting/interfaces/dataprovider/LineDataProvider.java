/*
 * Plain stand-in of MPAndroidChart's LineDataProvider, for building and running without the
 * library: a line chart's data and the y bounds it shows.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    float getYChartMax();

    float getYChartMin();
}
