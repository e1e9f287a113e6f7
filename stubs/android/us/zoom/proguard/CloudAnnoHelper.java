/*
 * Stand-in of the meeting SDK's cloud annotation helper, for building and running without the
 * SDK. Without the engine it holds nothing to release.
 */
package us.zoom.proguard;

public final class CloudAnnoHelper {

    private CloudAnnoHelper() {
    }

    public static void release() {
    }
}
