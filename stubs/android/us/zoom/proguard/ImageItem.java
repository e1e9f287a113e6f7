/*
 * Stand-in of the meeting SDK's image preview card, for building and running without the SDK: a
 * local image path with the Glide request manager and the placeholder and error drawables used to
 * show it.
 */
package us.zoom.proguard;

import com.bumptech.glide.RequestManager;

public abstract class ImageItem implements PreviewItem {

    private final String path;
    private final RequestManager glide;
    private final int placeholderRes;
    private final int errorRes;

    protected ImageItem(String path, RequestManager glide, int placeholderRes, int errorRes) {
        this.path = path;
        this.glide = glide;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    public String getPath() {
        return path;
    }

    public RequestManager getGlide() {
        return glide;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getErrorRes() {
        return errorRes;
    }

    @Override
    public Class<?> getItemClass() {
        return getClass();
    }
}
