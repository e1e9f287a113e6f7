/*
 * Stand-in of the meeting SDK's inline image span, for building and running without the SDK: the
 * text in a title that a drawable of the given size replaces.
 */
package us.zoom.proguard;

public class ImageSpanInfo {

    private final String text;
    private final int drawableRes;
    private final int width;
    private final int height;

    public ImageSpanInfo(String text, int drawableRes, int width, int height) {
        this.text = text;
        this.drawableRes = drawableRes;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
