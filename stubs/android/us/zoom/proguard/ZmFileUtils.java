/*
 * Stand-in of the meeting SDK's file helper, for building and running without the SDK.
 */
package us.zoom.proguard;

import java.io.File;

public final class ZmFileUtils {

    private ZmFileUtils() {
    }

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
