/*
 * Stand-in of the meeting SDK's chat message helpers, for building and running without the SDK.
 * Number checks are plain text checks: a meeting number has 9 to 11 digits, a phone number is
 * what Android's phone pattern accepts with at least 7 digits, and an emergency number is one of
 * the common short ones. What depends on the messenger (special messages, downloads, Giphy files,
 * its own links) answers as without a session.
 */
package us.zoom.proguard;

import android.util.Patterns;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class MMMessageUtils {

    private static final Set<String> EMERGENCY_NUMBERS = new HashSet<>(Arrays.asList("112", "911", "999", "000", "110", "119"));

    private MMMessageUtils() {
    }

    public static boolean isValidMeetingNumber(String number) {
        return number != null && number.matches("\\d{9,11}");
    }

    public static boolean isEmergencyNumber(String number) {
        return number != null && EMERGENCY_NUMBERS.contains(number);
    }

    public static boolean isPhoneNumber(String number) {
        if (number == null || !Patterns.PHONE.matcher(number).matches()) {
            return false;
        }
        return number.replaceAll("\\D", "").length() >= 7;
    }

    public static boolean isDeepLink(String link) {
        return false;
    }

    public static boolean isSpecialMessage(String messageId) {
        return false;
    }

    public static boolean canDeleteSpecialMessage(String messageId) {
        return false;
    }

    public static File getGiphyFile(String giphyId) {
        return null;
    }

    public static String getDownloadFilePath(String sessionId, String messageId, long fileIndex) {
        return null;
    }
}
