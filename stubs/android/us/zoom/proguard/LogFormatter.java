/*
 * Stand-in of the meeting SDK's log text helper, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class LogFormatter {

    private LogFormatter() {
    }

    public static String concat(Object... parts) {
        return LogMessageBuilder.build(parts).toString();
    }
}
