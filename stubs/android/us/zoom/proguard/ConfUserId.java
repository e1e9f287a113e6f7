/*
 * Stand-in of the meeting SDK's participant key, for building and running without the SDK: a
 * meeting instance with a user id in it.
 */
package us.zoom.proguard;

public class ConfUserId {

    private final int confInstType;
    private final long userId;

    public ConfUserId(int confInstType, long userId) {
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
