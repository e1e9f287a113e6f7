/*
 * Stand-in of the meeting SDK's messenger UI listener registry, for building and running without
 * the SDK. The host calls the registered listeners on messenger events; without a messenger
 * session there are none, so registering does nothing.
 */
package com.belrozo.videobox.ptapp;

public class ZoomMessengerUIListenerMgr {

    private static final ZoomMessengerUIListenerMgr INSTANCE = new ZoomMessengerUIListenerMgr();

    public static ZoomMessengerUIListenerMgr getInstance() {
        return INSTANCE;
    }

    public void addListener(IZoomMessengerUIListener listener) {
    }

    public void removeListener(IZoomMessengerUIListener listener) {
    }
}
