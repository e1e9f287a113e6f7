/*
 * Stand-in of the meeting SDK's third-party storage check, for building and running without the
 * SDK: whether a session keeps its files in a linked storage comes from the messenger; without a
 * session none does.
 */
package us.zoom.proguard;

public class ThirdPartyStorageChecker {

    public boolean isThirdPartyStorage(String sessionId) {
        return false;
    }
}
