/*
 * Stand-in of the meeting SDK's string builder helper, for building and running without the SDK:
 * starts a StringBuilder with the given text.
 */
package us.zoom.proguard;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
