/*
 * Plain stand-in of MPAndroidChart's Legend, for building and running without the library: the
 * legend's form is kept; the stand-in draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm mShape = LegendForm.SQUARE;

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
