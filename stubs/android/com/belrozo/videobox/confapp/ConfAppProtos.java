/*
 * Stand-in of the meeting SDK's meeting protocol messages, for building and running without the
 * SDK: the active sharer's meeting instance and user id, filled by the host.
 */
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {

    private ConfAppProtos() {
    }

    public static final class ActiveShareUserInfo {
        private final int confInstType;
        private final long activeUserID;

        public ActiveShareUserInfo(int confInstType, long activeUserID) {
            this.confInstType = confInstType;
            this.activeUserID = activeUserID;
        }

        public int getConfInstType() {
            return confInstType;
        }

        public long getActiveUserID() {
            return activeUserID;
        }
    }
}
