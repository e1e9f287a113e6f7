/*
 * Stand-in of the meeting SDK's web sign-on check, for building and running without the SDK:
 * without a session the user is not signed on.
 */
package us.zoom.proguard;

public final class ZmWebSignOnChecker {

    private ZmWebSignOnChecker() {
    }

    public static boolean isWebSignedOn() {
        return false;
    }
}
