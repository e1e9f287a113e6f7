/*
 * Stand-in of the meeting SDK's log text helper, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class LogTextUtil {

    private LogTextUtil() {
    }

    public static String format(Object... parts) {
        return LogMessageBuilder.build(parts).toString();
    }
}
