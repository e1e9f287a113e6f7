/*
 * Stand-in of the meeting SDK's whiteboard UI options for SDK hosts, for building and running
 * without the SDK. No host asks to hide the share button.
 */
package com.belrozo.annotate.sdk;

public final class SDKAnnoUIHelper {

    private static final SDKAnnoUIHelper sInstance = new SDKAnnoUIHelper();

    private SDKAnnoUIHelper() {
    }

    public static SDKAnnoUIHelper getInstance() {
        return sInstance;
    }

    public boolean isHideShareButtonOnNewWhiteBoard() {
        return false;
    }
}
