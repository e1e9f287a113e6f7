/*
 * Stand-in of the meeting SDK's in-meeting apps (zapps) native bridge, for building and running
 * without the SDK: the native side is not here, so initializing does nothing.
 */
package us.zoom.zapp.jni.common;

public abstract class CommonZapp {

    public void initialize() {
    }

    public void unInitialize() {
    }
}
