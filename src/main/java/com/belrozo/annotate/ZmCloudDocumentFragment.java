/*
 * Hosts the cloud document panel inside the conference screen: the layout is inflated, the panel
 * view is looked up, and conference UI commands are wired up in registerUIs. An active-source
 * change stops annotation and notifies CloudDocumentMgr, a file-id/status pair is forwarded to
 * CloudDocumentMgr, and a false UI-changed flag stops annotation. Real pause and resume forward to
 * CloudDocumentMgr and, on tablets only, switch window fullscreen and the FullscreenHelper
 * component on or off together; destroy turns fullscreen off again.
 */
package com.belrozo.annotate;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.newannoview.ZmNewAnnoCloudView;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseConfFragment;
import us.zoom.proguard.CloudDocumentMgr;
import us.zoom.proguard.FullscreenHelper;
import us.zoom.proguard.KeyboardUtil;
import us.zoom.proguard.KoogleSearchTypeToken;
import us.zoom.proguard.LogBuilder;
import us.zoom.proguard.ModuleRegistry;
import us.zoom.proguard.SceneUIController;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.videomeetings.R;

public class ZmCloudDocumentFragment extends BaseConfFragment {

    private static final String TAG = "ZmCloudDocumentFragment";
    
    /**
     * Set in onViewCreated from panelCloudDocumentView and never cleared, so it is null only
     * before the view exists; every user checks for null.
     */
    private ZmNewAnnoCloudView view;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Shared teardown used by view destruction, active-source changes and a false UI-changed flag.
     * Each half is guarded separately, so the keyboard is hidden even when the panel view is
     * missing, and the reverse.
     */
    private void annoStopAndHideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtil.hideSoftKeyboard(activity);
        }
        if (view != null) {
            view.onAnnoStop();
        }
    }

    private void clearFullscreen() {
        FragmentActivity activity = getActivity();
        // Fullscreen is only ever changed on tablets, so phones return here and setFullscreen
        // skips them the same way, keeping the two in balance.
        if ((activity == null) || !AnnoUtil.isTablet(activity)) {
            return;
        }

        // The window flag is left set when the activity must stay fullscreen for other reasons,
        // but the FullscreenHelper below is still told false in either case.
        if (!ViewActivityUtil.shouldKeepFullscreen(activity)) {
            final Window window = activity.getWindow();
            if (window != null) {
                // setFlags(0, FLAG_FULLSCREEN) clears only the fullscreen bit and leaves every
                // other window flag unchanged.
                window.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        FullscreenHelper helper = (FullscreenHelper) ModuleRegistry.getInstance().getComponent(activity, FullscreenHelper.class.getName());
        if (helper != null) {
            helper.setFullscreen(false);
        }
    }

    private void initConfUICmdLiveData() {
        // Maps each command type to its observer; the raw Observer type lets observers with
        // different payload types share one map.
        HashMap<ZmConfUICmdType, Observer> hashMap = new HashMap<>();

        hashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, new Observer<KoogleSearchTypeToken>() {
            @Override
            public void onChanged(KoogleSearchTypeToken data) {
                if (data == null) {
                    return;
                }
                onActiveSourceChanged();
            }
        });

        hashMap.put(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, new Observer<Pair<String, Integer>>() {
            @Override
            public void onChanged(Pair<String, Integer> data) {
                if (data == null) {
                    return;
                }
                // The pair carries the file id first and the new status second; getActivity() may
                // be null here if the fragment is detached.
                CloudDocumentMgr.updateDocStatus(getActivity(), data.first, data.second);
            }
        });

        hashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean data) {
                if (data == null) {
                    return;
                }
                ZMLog.d(TAG, LogBuilder.newBuilder("onChanged: ").append(data.booleanValue()).toString());
                // Only false acts here; true is logged and ignored, so showing the panel is left
                // to other code.
                if (!data)
                    annoStopAndHideKeyboard();
            }
        });

        // Observers are bound to the fragment's lifecycle owner, so they stop receiving commands
        // when that owner goes away.
        mBaseAddOrRemoveConfLiveDataImpl.addConfUICmdLiveData(getActivity(), ViewActivityUtil.getLifecycleOwner(this), hashMap);
    }

    public static ZmCloudDocumentFragment newInstance() {
        return new ZmCloudDocumentFragment();
    }

    /**
     * Does nothing until the panel view exists, so the manager is not notified of an active-source
     * change before onViewCreated has run.
     */
    private void onActiveSourceChanged() {
        if (view == null) {
            return;
        }

        annoStopAndHideKeyboard();

        ZMLog.d(TAG, "onActiveSourceChanged");
        CloudDocumentMgr.notifyActiveSourceChanged();
    }

    private void setFullscreen() {
        FragmentActivity activity = getActivity();
        if ((activity == null) || !AnnoUtil.isTablet(activity)) {
            return;
        }

        final Window window = activity.getWindow();
        if (window != null) {
            // Passing FLAG_FULLSCREEN as both value and mask sets only that bit, mirroring
            // clearFullscreen.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FullscreenHelper helper = (FullscreenHelper) ModuleRegistry.getInstance().getComponent(activity, FullscreenHelper.class.getName());
        if (helper != null) {
            helper.setFullscreen(true);
        }
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void initLiveData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_cloud_document_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super so fullscreen is cleared even if the real-pause path never ran before
        // destruction.
        clearFullscreen();
    }

    @Override
    public void onDestroyView() {
        // Annotation is stopped before super tears the view hierarchy down, while the panel view
        // is still usable.
        annoStopAndHideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onRealPause() {
        super.onRealPause();
        // Pause and resume mirror each other: the manager is paused and fullscreen is cleared
        // here, then resumed and restored in onRealResume.
        CloudDocumentMgr.onPause();
        clearFullscreen();
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
        CloudDocumentMgr.onResume();
        setFullscreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        SceneUIController sceneUIController = (SceneUIController)
                ModuleRegistry.getInstance().getComponent(getActivity(), SceneUIController.class.getName());
        if (sceneUIController != null) {
            // Each resume switches the scene controller to a fixed cover scene built from the
            // values 2 and 8; nothing happens if the controller is not registered for this
            // activity.
            ZmSceneUIInfo coverSceneInfo = new ZmSceneUIInfo(
                    2, new ZmMainSceneUIInfo<>(8, null));
            sceneUIController.switchScene(coverSceneInfo);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up by id inside the inflated layout; if the id is missing the field stays null
        // and the null checks elsewhere skip the panel.
        this.view = view.findViewById(R.id.panelCloudDocumentView);
    }

    @Override
    public void registerUIs() {
        // Command observers are added here only; unRegisterUIs removes nothing and relies on the
        // lifecycle owner given to addConfUICmdLiveData.
        initConfUICmdLiveData();
    }

    @Override
    public void unRegisterUIs() {

    }
}
