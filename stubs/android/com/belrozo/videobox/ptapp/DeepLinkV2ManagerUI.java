/*
 * Stand-in of the meeting SDK's deep-link UI sink, for building and running without the SDK. The
 * host reports made links to the listeners; without a messenger session it reports none, so
 * registering does nothing.
 */
package com.belrozo.videobox.ptapp;

public class DeepLinkV2ManagerUI {

    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();

    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public void addListener(DeepLinkV2ManagerUIListener listener) {
    }

    public void removeListener(DeepLinkV2ManagerUIListener listener) {
    }

    public static class DeepLinkV2ManagerUIListener {
        public void onMakeLinkCallback(String requestId, String itemId, String link, int errorCode) {
        }
    }
}
