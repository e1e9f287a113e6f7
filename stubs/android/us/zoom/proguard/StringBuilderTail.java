/*
 * Stand-in of the meeting SDK's string builder helper, for building and running without the SDK:
 * appends a last value and a closing character and returns the text.
 */
package us.zoom.proguard;

public final class StringBuilderTail {

    private StringBuilderTail() {
    }

    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
