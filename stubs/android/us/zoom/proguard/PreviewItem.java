/*
 * Stand-in of the meeting SDK's pre-send preview card, for building and running without the SDK:
 * an entry of the attachment strip, which reports its own class for the adapter's view type.
 */
package us.zoom.proguard;

public interface PreviewItem {
    Class<?> getItemClass();
}
