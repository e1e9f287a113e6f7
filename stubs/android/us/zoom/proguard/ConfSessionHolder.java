/*
 * Stand-in of the meeting SDK's access to the running meeting, for building and running without
 * the SDK. Without a meeting there is no video object.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;

public final class ConfSessionHolder {

    private static final ConfSessionHolder sInstance = new ConfSessionHolder();
    private final ConfMgr mConfMgr = new ConfMgr();

    private ConfSessionHolder() {
    }

    public static ConfSessionHolder getInstance() {
        return sInstance;
    }

    public ConfMgr getConfMgr() {
        return mConfMgr;
    }

    /** The meeting's managers. */
    public static final class ConfMgr {

        public VideoSessionMgr getVideoObj() {
            return null;
        }
    }
}
