/*
 * Small string helpers for the web views and attribute parsing: build wraps a text in an opening
 * tag already placed in a StringBuilder and a closing tag, and getIntArray gives the numbered codes
 * of a fixed set of styles.
 */
package text;

public final class HtmlBuilder {

    /**
     * Appends the text and the closing tag to the builder and returns the whole string; for
     * example "<div>", "Hi" and "</div>" give "<div>Hi</div>".
     */
    public static String build(StringBuilder builder, String text, String closing) {
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }

    /**
     * Returns the codes 1 to count in order, so a zero-based index read from XML picks a code; for
     * count 2 the array is {1, 2}.
     */
    public static int[] getIntArray(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
