/*
 * Plain stand-in of MPAndroidChart's PieDataSet, for building and running without the library:
 * the slices of one pie.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }
}
