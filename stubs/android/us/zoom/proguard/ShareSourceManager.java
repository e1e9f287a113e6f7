/*
 * Stand-in of the meeting SDK's share source manager, for building and running without the SDK:
 * without a running meeting nobody shares, so the current source names no participant (user 0).
 */
package us.zoom.proguard;

public class ShareSourceManager {

    private static final ShareSourceManager INSTANCE = new ShareSourceManager();

    private final ShareSourceInfo noSource = new ShareSourceInfo(0, 0L);

    public static ShareSourceManager getInstance() {
        return INSTANCE;
    }

    public ShareSourceInfo getCurrentSource() {
        return noSource;
    }
}
