/*
 * Captures once, in the constructor, what image loading needs: a base path ending in a slash, an
 * image asset map and the context of the view hosting the drawable.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final Map imageAssets;
    public final String baseUrl;
    public final Context context;

    public ImageAssetManager(Drawable.Callback drawableCallback, String baseUrl, Map imageAssets) {
        // For example "images" becomes "images/"; a null or empty base path is kept as it is.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl += '/';
        }
        this.baseUrl = baseUrl;
        // A callback that is not a View gets a new empty map and a null context, and the passed
        // map is dropped.
        if (!(drawableCallback instanceof android.view.View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) drawableCallback).getContext();
        this.imageAssets = imageAssets;
    }
}
