/*
 * Stand-in of the meeting SDK's meeting scene controller, for building and running without the
 * SDK: keeps the scene last switched to.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

public class SceneUIController {

    private ZmSceneUIInfo mScene;

    public void switchScene(ZmSceneUIInfo scene) {
        mScene = scene;
    }
}
