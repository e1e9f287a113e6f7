/*
 * Stand-in of the meeting SDK's file integration sign-in check, for building and running without
 * the SDK: sign-ins to integrated storages are kept by the messenger; without a session none is.
 */
package us.zoom.proguard;

public class FileIntegrationAuthHelper {

    public boolean checkAuthenticated(boolean needAuth, String sessionId) {
        return false;
    }
}
