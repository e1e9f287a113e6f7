/*
 * Stand-in of the meeting SDK's clipboard, dialer and file-opening helper, for building and running
 * without the SDK.
 */
package us.zoom.libtools.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public final class ZmMimeTypeUtils {

    private ZmMimeTypeUtils() {
    }

    public static void copyText(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void dialNumber(Context context, String number) {
        if (context == null || number == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no dialer on the device
        }
    }

    /** True when an installed app can view a file of this kind. */
    public static boolean canOpenFile(Context context, File file) {
        if (context == null || file == null) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
