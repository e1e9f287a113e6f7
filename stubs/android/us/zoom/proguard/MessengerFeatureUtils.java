/*
 * Stand-in of the meeting SDK's messenger feature switches, for building and running without the
 * SDK: without a messenger session no feature is enabled.
 */
package us.zoom.proguard;

public final class MessengerFeatureUtils {

    private MessengerFeatureUtils() {
    }

    public static boolean isDeepLinkEnabled() {
        return false;
    }
}
