/*
 * Holds an Alert, plus a static weak reference shared by all holders.
 */
package app.alerter;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class AlertViewHolder {
    public static WeakReference<ViewGroup> instanceRef;

    public Alert alertView;
}
