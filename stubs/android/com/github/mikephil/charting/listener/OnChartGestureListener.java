/*
 * Plain stand-in of MPAndroidChart's OnChartGestureListener, for building and running without the
 * library. The stand-in charts report no gestures, so it declares nothing.
 */
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
