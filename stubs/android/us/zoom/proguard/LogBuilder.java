/*
 * Stand-in of the meeting SDK's log message builder, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class LogBuilder {

    private LogBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
