/*
 * Stand-in of the meeting SDK's chat session helper, for building and running without the SDK:
 * whether a session is the user's personal notes chat comes from the messenger; without a session
 * none is.
 */
package us.zoom.proguard;

public final class ChatSessionUtils {

    private ChatSessionUtils() {
    }

    public static boolean isPersonalSession(String sessionId) {
        return false;
    }
}
