/*
 * Stand-in of the meeting SDK's scene switch request, for building and running without the SDK: a
 * scene kind and the main scene to show in it.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

public class ZmSceneUIInfo {

    private final int mSceneType;
    private final ZmMainSceneUIInfo<?> mMainSceneInfo;

    public ZmSceneUIInfo(int sceneType, ZmMainSceneUIInfo<?> mainSceneInfo) {
        mSceneType = sceneType;
        mMainSceneInfo = mainSceneInfo;
    }
}
