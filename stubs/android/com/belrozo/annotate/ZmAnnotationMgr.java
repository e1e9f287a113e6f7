/*
 * Stand-in of the meeting SDK's annotation manager, for building and running without the SDK. It
 * answers one annotation instance whose managers behave as an engine with no document open.
 */
package com.belrozo.annotate;

public final class ZmAnnotationMgr {

    private static final ZmAnnotationInstance sInstance = new ZmAnnotationInstance();

    private ZmAnnotationMgr() {
    }

    public static ZmAnnotationInstance getInstance() {
        return sInstance;
    }
}
