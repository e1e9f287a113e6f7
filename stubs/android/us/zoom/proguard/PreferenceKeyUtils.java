/*
 * Stand-in of the meeting SDK's per-user preference keys, for building and running without the
 * SDK: the real one prefixes a key with the signed-in user; without a session the key stays as it
 * is.
 */
package us.zoom.proguard;

public final class PreferenceKeyUtils {

    private PreferenceKeyUtils() {
    }

    public static String getUserKey(String key) {
        return key;
    }
}
