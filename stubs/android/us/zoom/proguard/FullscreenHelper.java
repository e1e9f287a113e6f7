/*
 * Stand-in of the meeting SDK's meeting fullscreen component, for building and running without the
 * SDK: keeps whether the meeting screen is fullscreen.
 */
package us.zoom.proguard;

public class FullscreenHelper {

    private boolean mFullscreen;

    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
    }
}
