/*
 * Stand-in of the meeting SDK's sticker file helper, for building and running without the SDK: a
 * GIF is recognized by its name; saving a sticker needs the messenger, so without a session none
 * is saved.
 */
package us.zoom.proguard;

import java.io.File;
import java.util.Locale;

public final class StickerFileUtils {

    private StickerFileUtils() {
    }

    public static boolean isGifFile(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean saveAsSticker(File file) {
        return false;
    }
}
