/*
 * Stand-in of the meeting SDK's main scene description, for building and running without the SDK:
 * a scene kind with the data it needs.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

public class ZmMainSceneUIInfo<T> {

    private final int mScene;
    private final T mData;

    public ZmMainSceneUIInfo(int scene, T data) {
        mScene = scene;
        mData = data;
    }
}
