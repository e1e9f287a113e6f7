/*
 * Stand-in of the meeting SDK's share source, for building and running without the SDK: the
 * meeting instance and the participant whose share is meant.
 */
package us.zoom.proguard;

public class ShareSourceInfo {

    private final int confInstType;
    private final long userId;

    public ShareSourceInfo(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }
}
