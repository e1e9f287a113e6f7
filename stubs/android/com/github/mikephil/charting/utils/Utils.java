/*
 * Plain stand-in of MPAndroidChart's Utils, for building and running without the library: the
 * dp-to-pixel conversion, from the system display metrics.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
