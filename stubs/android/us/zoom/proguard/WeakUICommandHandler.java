/*
 * Stand-in of the meeting SDK's weak UI command handler, for building and running without the SDK:
 * reaches its target through a weak reference, so a registered handler does not keep the target
 * alive.
 */
package us.zoom.proguard;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakUICommandHandler<V> {

    protected Reference<V> mRef;

    public WeakUICommandHandler(V target) {
        mRef = new WeakReference<>(target);
    }

    public void setTarget(V target) {
        mRef = new WeakReference<>(target);
    }

    /** True when the command was handled. */
    public abstract <T> boolean handleUICommand(UICommand<T> uiCmd);
}
