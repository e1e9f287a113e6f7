/*
 * Stand-in of the meeting SDK's call state helper, for building and running without the SDK:
 * without the meeting host and phone system no meeting is going on and SMS is off.
 */
package us.zoom.proguard;

public final class ZmCallStateUtils {

    private ZmCallStateUtils() {
    }

    public static boolean hasActiveMeeting() {
        return false;
    }

    public static boolean isPbxSmsEnabled() {
        return false;
    }
}
