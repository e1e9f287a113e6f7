/*
 * Stand-in of the meeting SDK's picked-photo card, for building and running without the SDK. A
 * photo is ready when its local file can be read. A card given an icon uses the layout with the
 * icon (layout type 2), others the plain one (1).
 */
package us.zoom.proguard;

import com.bumptech.glide.RequestManager;

import java.io.File;

public class PhotoUploadItem extends ImageItem implements ItemTypeInfo {

    private final int defaultIcon;
    private final boolean restrictCrypt;
    private final Integer imageIcon;
    private final SelectionCallback callback;

    public PhotoUploadItem(String path, RequestManager glide, int placeholderRes, int errorRes, int defaultIcon,
                           boolean restrictCrypt, Integer imageIcon, SelectionCallback callback) {
        super(path, glide, placeholderRes, errorRes);
        this.defaultIcon = defaultIcon;
        this.restrictCrypt = restrictCrypt;
        this.imageIcon = imageIcon;
        this.callback = callback;
    }

    public boolean isReady() {
        String path = getPath();
        return path != null && new File(path).canRead();
    }

    @Override
    public int getLayoutType() {
        return imageIcon == null ? 1 : 2;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public Integer getImageIcon() {
        return imageIcon;
    }

    public boolean isRestrictCrypt() {
        return restrictCrypt;
    }

    public SelectionCallback getCallback() {
        return callback;
    }
}
