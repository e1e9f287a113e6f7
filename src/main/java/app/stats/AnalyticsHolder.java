/*
 * Holds only a static lock object and a nullable static instance slot.
 */
package app.stats;

import android.support.v4.media.session.t_2;

public final class AnalyticsHolder {
    public static final t_2 lock = new t_2();
    public static AnalyticsHolder instance;
}
