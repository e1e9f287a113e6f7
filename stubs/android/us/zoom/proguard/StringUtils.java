/*
 * Stand-in of the meeting SDK's string helper, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /** Two nulls, or a null and an empty string, count as the same. */
    public static boolean isSameString(String a, String b) {
        if (isEmptyOrNull(a)) {
            return isEmptyOrNull(b);
        }
        return a.equals(b);
    }
}
