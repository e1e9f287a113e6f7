/*
 * Holds only a static lock object and a nullable static instance slot, filled on the first
 * getInstance call.
 */
package app.stats;

public final class AnalyticsHolder {
    public static final Object lock = new Object();
    public static AnalyticsHolder instance;

    /**
     * The one shared holder, created under the lock on first use.
     */
    public static AnalyticsHolder getInstance() {
        AnalyticsHolder holder = instance;
        if (holder == null) {
            synchronized (lock) {
                holder = instance;
                if (holder == null) {
                    holder = new AnalyticsHolder();
                    instance = holder;
                }
            }
        }
        return holder;
    }
}
