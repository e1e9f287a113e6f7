/*
 * Stand-in of the meeting SDK's global annotation instance, for building and running without the
 * SDK. With no document open there are no page snapshots to save.
 */
package com.belrozo.annotate;

import us.zoom.core.helper.ZMLog;

public final class ZmAnnotateGlobalInst {

    private static final String TAG = "ZmAnnotateGlobalInst";
    private static final ZmAnnotateGlobalInst sInstance = new ZmAnnotateGlobalInst();

    private ZmAnnotateGlobalInst() {
    }

    public static ZmAnnotateGlobalInst getInstance() {
        return sInstance;
    }

    public void savePageSnapShotsToAlbum() {
        ZMLog.i(TAG, "savePageSnapShotsToAlbum: no document open, nothing to save");
    }
}
