/*
 * Stand-in of the meeting SDK's in-meeting apps callback sink, for building and running without
 * the SDK: the native side is not here, so initializing does nothing.
 */
package us.zoom.zapp.jni.common;

public class ZappCommonCallBackUI {

    private static final ZappCommonCallBackUI INSTANCE = new ZappCommonCallBackUI();

    public static ZappCommonCallBackUI getInstance() {
        return INSTANCE;
    }

    public void initialize() {
    }
}
