/*
 * Stand-in of the meeting SDK's deep-link preview repository, for building and running without the
 * SDK: without a messenger session link previews are not supported.
 */
package us.zoom.proguard;

public class DeepLinkPreviewRepository {

    public boolean isSupportDeepLinkPreview() {
        return false;
    }
}
