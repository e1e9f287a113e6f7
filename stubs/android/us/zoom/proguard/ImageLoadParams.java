/*
 * Stand-in of the meeting SDK's avatar load request, for building and running without the SDK: the
 * image view, its size, the placeholder, the avatar path, the user's name and id (for a name
 * avatar) and the rounding.
 */
package us.zoom.proguard;

import android.widget.ImageView;

public class ImageLoadParams {

    public final ImageView imageView;
    public final int width;
    public final int height;
    public final int placeholderResId;
    public final String path;
    public final String name;
    public final String userId;
    public final CornerParam cornerParam;

    public ImageLoadParams(ImageView imageView, int width, int height, int placeholderResId,
                           String path, String name, String userId, CornerParam cornerParam) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.placeholderResId = placeholderResId;
        this.path = path;
        this.name = name;
        this.userId = userId;
        this.cornerParam = cornerParam;
    }

    /** Corner radius as a share of the size, border color, whether it is a circle, border width. */
    public static class CornerParam {
        public final float radiusRatio;
        public final int borderColor;
        public final boolean isCircle;
        public final int borderWidth;

        public CornerParam(float radiusRatio, int borderColor, boolean isCircle, int borderWidth) {
            this.radiusRatio = radiusRatio;
            this.borderColor = borderColor;
            this.isCircle = isCircle;
            this.borderWidth = borderWidth;
        }
    }
}
