/*
 * Stand-in of the meeting SDK's log message builder, for building and running without the SDK:
 * starts a message with its parts joined.
 */
package us.zoom.proguard;

public final class LogMessageBuilder {

    private LogMessageBuilder() {
    }

    public static StringBuilder build(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
