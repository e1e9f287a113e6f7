/*
 * Stand-in of the meeting SDK's native app base, for building and running without the SDK. The
 * real one is initialized once the SDK's native library is loaded; without it an app never is, so
 * no native method of a subclass is reached.
 */
package us.zoom.proguard;

public abstract class ZMBaseApp {

    public boolean isInitialized() {
        return false;
    }

    public abstract String getTag();
}
