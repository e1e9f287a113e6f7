/*
 * Stand-in of the meeting SDK's tip constants, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class TipConstants {

    /** How long a tip stays, in milliseconds. */
    public static final long DEFAULT_DURATION = 3000L;

    private TipConstants() {
    }
}
