/*
 * Stand-in of the meeting SDK's locale helper, for building and running without the SDK: the
 * locale of the device.
 */
package us.zoom.proguard;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
