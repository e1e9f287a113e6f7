/*
 * Stand-in of the meeting SDK's third-party file storage UI sink, for building and running without
 * the SDK. The host reports storage answers to the listeners; without a messenger session it
 * reports none, so registering does nothing.
 */
package com.belrozo.videobox.ptapp;

public class EmbeddedFileIntegrationUICallback {

    private static final EmbeddedFileIntegrationUICallback INSTANCE = new EmbeddedFileIntegrationUICallback();

    public static EmbeddedFileIntegrationUICallback getInstance() {
        return INSTANCE;
    }

    public void addListener(IEmbeddedFileIntegrationUICallbackListener listener) {
    }

    public void removeListener(IEmbeddedFileIntegrationUICallbackListener listener) {
    }

    public interface IEmbeddedFileIntegrationUICallbackListener {
        void onAuthResult(PTAppProtos.FileStorageAuthResult result);

        void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult info);
    }

    /** Every callback does nothing, so a listener overrides only what it needs. */
    public static class SimpleEmbeddedFileIntegrationUICallbackListener implements IEmbeddedFileIntegrationUICallbackListener {
        @Override
        public void onAuthResult(PTAppProtos.FileStorageAuthResult result) {
        }

        @Override
        public void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult info) {
        }
    }
}
