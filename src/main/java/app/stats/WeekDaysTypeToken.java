/*
 * Single shared object that AnalyticsLogger calls when an analytics event could not be sent; it
 * notes the failure in the Android log before the caller prints the stack trace.
 */
package app.stats;

import android.util.Log;

public final class WeekDaysTypeToken {
    public static final WeekDaysTypeToken INSTANCE = new WeekDaysTypeToken();

    public void onError() {
        Log.w("AnalyticsLogger", "Analytics event not sent");
    }
}
