/*
 * Stand-in of the meeting SDK's weak meeting-internal message handler, for building and running
 * without the SDK: reaches its target through a weak reference, so a registered handler does not
 * keep the target alive.
 */
package us.zoom.proguard;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakConfInnerHandler<V> {

    protected Reference<V> mRef;

    public WeakConfInnerHandler(V target) {
        mRef = new WeakReference<>(target);
    }

    public void setTarget(V target) {
        mRef = new WeakReference<>(target);
    }

    /** True when the message was handled. */
    public abstract <T> boolean handleInnerMsg(ConfInnerMsg<T> msg);
}
