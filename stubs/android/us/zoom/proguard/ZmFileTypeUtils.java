/*
 * Stand-in of the meeting SDK's file type helper, for building and running without the SDK: the
 * type of a file is read from its name's extension.
 */
package us.zoom.proguard;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ZmFileTypeUtils {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_VIDEO = 1;

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList("mp4", "m4v", "mov", "3gp", "webm", "mkv", "avi"));

    private ZmFileTypeUtils() {
    }

    public static int getFileType(String fileName) {
        if (fileName == null) {
            return TYPE_UNKNOWN;
        }
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return VIDEO_EXTENSIONS.contains(extension) ? TYPE_VIDEO : TYPE_UNKNOWN;
    }

    public static boolean isVideoType(int fileType) {
        return fileType == TYPE_VIDEO;
    }
}
