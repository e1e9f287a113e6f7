/*
 * Stand-in of the meeting SDK's photo selection callback, for building and running without the
 * SDK: told when the user removes a picked photo from the attachment strip.
 */
package us.zoom.proguard;

public interface SelectionCallback {
    void onPhotoRemoved(String path);
}
