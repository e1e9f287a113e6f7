/*
 * Plain stand-in of MPAndroidChart's Description (the chart's caption), for building and running
 * without the library; the stand-in draws no caption.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
