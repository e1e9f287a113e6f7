/*
 * Holds an Alert, plus a static weak reference shared by all holders.
 */
package app.alerter;

import java.lang.ref.WeakReference;

public final class AlertViewHolder {
    public static WeakReference instanceRef;

    public Alert alertView;
}
