/*
 * Stand-in of the meeting SDK's meeting instance manager, for building and running without the
 * SDK. The real one reaches the native meeting instances; without a running meeting every instance
 * is empty (no participants) and there is no meeting status.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;

public class ZmConfInstManager {

    private static final ZmConfInstManager INSTANCE = new ZmConfInstManager();

    private final ConfInst emptyInst = new ConfInst();

    public static ZmConfInstManager getInstance() {
        return INSTANCE;
    }

    public ConfInst getConfInst(int confInstType) {
        return emptyInst;
    }

    public IConfStatus getConfStatus() {
        return null;
    }

    /** One meeting instance (the main meeting, or a breakout room). */
    public static class ConfInst {
        public CmmUser getUserById(long userId) {
            return null;
        }
    }
}
