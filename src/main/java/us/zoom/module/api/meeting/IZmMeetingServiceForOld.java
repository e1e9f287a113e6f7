/*
 * Declares what a meeting-side service must provide through IZmService: remote control, content
 * sharing, scene switching and meeting toolbar queries. The interface holds no code, so all
 * behavior comes from the implementing class. Callers pass a Context or a FragmentActivity to each
 * call. The generic view getters let each caller choose the returned View subtype without writing
 * a cast, so a wrong subtype fails with ClassCastException at the call site.
 */
package us.zoom.module.api.meeting;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.IZmService;

public interface IZmMeetingServiceForOld extends IZmService {

    void moveRCMouse(FragmentActivity activity);

    void doServiceAction();

    <T extends View> T getPresentRoomLayer(Context context);

    boolean isInRemoteControlMode();

    void showFlashLight(Context context, ImageButton imageButton, boolean show, boolean resetToDefault);

    void setInRemoteControlMode(boolean shouldEnableRC);

    void remoteControlKeyInput(int keyCode);

    void remoteControlCharInput(String key);

    boolean refreshAudioSharing(Object extendCmd, boolean b);

    boolean isInShareVideoScene();

    boolean isInBigShareMode();

    void onShareActiveUser(int shareStatus, long dialogId);

    void returnToConf(Context context);

    <T extends View> T getRCFloatView(Context context);

    <T extends View> T getRCMouseView(Context context);

    void shareByPathExtension(String path, boolean enabled);

    /**
     * Has the same shape as Activity.onKeyDown, so a caller can forward a key event and return the
     * boolean as its own result.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onStartEdit();

    void onShareEdit(boolean b);

    void showZmShareActionSheet(FragmentActivity activity);

    void onShareSourceContentTypeChanged(int shareStatus, long dialogId, int contentType);

    void sinkInMuteVideo(boolean mute);

    void onConfShareComponentActivityDestroy();

    void switchToDefaultScene();

    void stopAllScenes();

    /**
     * Returns a boxed Long, so an implementation may return null; check for null before unboxing
     * to long, or a NullPointerException is thrown.
     */
    Long getShareUnitRenderInfo();

    boolean handleMotionEvent(Context context, MotionEvent event, float density);

    void stopShare();

    void showRCMouse(FragmentActivity activity, boolean show);

    void dismissShareActionSheet(FragmentActivity activity);

    <T extends View> T getAudioShareInfo(Context context);

    void sinkShareUserSendingStatus(int shareStatus, long dialogId);
    
    void setToolBtnVisible(Context context, int id, boolean enable, ImageView btn);

    void startShareWebview(String path);
    void startShareScreen(Intent data);
    void showShareSheet();
    int getConfToolbarHeight(Context context);
    void refreshBtnShareCamera(Context context);
    boolean isToolbarShowing(Context activity);
    int getToolbarHeightForPDFView(Context context);
    <T extends View> T getShareView(Context context);
    int getTopBarHeight(Context context);
    <T extends View> T getPanelAudioSharing(Context context);


	void disableToolbarAutoHide(Context context);

    void hideToolbarDefaultDelayed(Context context);

    void switchToolbar(Context context);

    void switchToDefaultSceneAndBigShareView(Context context);

    int getToolbarHeight(Context context);

    boolean isToolbarShowingForShareView(Context context);
    void onBeforeRemoteControlEnabled(boolean enable);

    void showZmOpenWhiteboardTipDialog(FragmentActivity activity);

	/**
	 * Returns a boxed Boolean rather than boolean, so null is a possible result and unboxing it
	 * directly throws NullPointerException.
	 */
	Boolean isInNormalVideoScene();

	String getCurrentCameraId(boolean addLog);
}
