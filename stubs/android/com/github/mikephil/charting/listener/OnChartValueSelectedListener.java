/*
 * Plain stand-in of MPAndroidChart's OnChartValueSelectedListener, for building and running
 * without the library: told of the entry a tap picked, or that a tap picked none.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
