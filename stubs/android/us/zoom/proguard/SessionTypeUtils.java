/*
 * Stand-in of the meeting SDK's session kind helper, for building and running without the SDK:
 * the kind of a session comes from the messenger; without a session it is unknown (0).
 */
package us.zoom.proguard;

public final class SessionTypeUtils {

    private SessionTypeUtils() {
    }

    public static int getSessionType(String sessionId) {
        return 0;
    }
}
