/*
 * Stand-in of the meeting SDK's phone system (SIP) manager, for building and running without the
 * SDK: without the phone system there is no call and no cloud phone service.
 */
package com.belrozo.videobox.sip.server;

public class CmmSIPCallManager {

    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }

    public boolean isInCall() {
        return false;
    }

    public boolean isCloudPbxEnabled() {
        return false;
    }

    public boolean isPbxActive() {
        return false;
    }
}
