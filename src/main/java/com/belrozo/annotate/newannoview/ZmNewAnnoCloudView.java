/*
 * Concrete cloud annotation view that inflates its own layout and carries out the video pause and
 * resume hooks through the hosting activity's ShareViewModel. checkVideoState treats video as
 * running when the session manager reports it started, or else when the conference data says video
 * was stopped by moving to the background. In that case it marks sharing paused, sets the helper's
 * video-stopped flag and posts TRUE to the SHARE_PAUSE_STATUS_CHANGED live data. restoreVideoState
 * only clears the view model's paused flag.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AnnoLog;
import us.zoom.proguard.CloudDocumentHelper;
import us.zoom.proguard.ShareLiveData;
import us.zoom.proguard.ShareViewModel;
import us.zoom.proguard.VideoSessionProvider;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.ViewModelRegistry;
import us.zoom.videomeetings.R;

public class ZmNewAnnoCloudView extends ZmCmmAnnoCloudView {
    private static final String TAG = "ZmNewAnnoCloudView";

    public ZmNewAnnoCloudView(Context context) {
        super(context);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView(Context context) {
        // Inflated with a null root, so the layout's root layout parameters are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.zm_anno_cloud_view_new, null, false);
    }

    @Override
    public void checkVideoState() {
        ZMLog.i(TAG, "checkVideoState");
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        ShareViewModel viewModel = (ShareViewModel) ViewModelRegistry.getInstance().getViewModel(activity, ShareViewModel.class.getName());
        VideoSessionMgr mgr = VideoSessionProvider.getSessionMgr();
        boolean isVideoStarted;

        // Example: with no session manager and the background-stop flag set, video counts as
        // started. With a manager that reports video started, the background flag is not
        // consulted.
        if (mgr == null || !mgr.isVideoStarted()) {
            isVideoStarted = ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground();
        } else {
            isVideoStarted = true;
        }
        // When the view model is missing, nothing is paused and only an error is logged, so
        // CloudDocumentHelper's stopped flag stays unchanged.
        if (isVideoStarted) {
            if (viewModel != null) {
                viewModel.setVideoPaused(true);
                CloudDocumentHelper.getInstance().setVideoStopped(true);
                ShareLiveData liveData = viewModel.getLiveData(ZmShareLiveDataType.SHARE_PAUSE_STATUS_CHANGED);
                if (liveData != null) {
                    liveData.setValue(Boolean.TRUE);
                }
            } else {
                AnnoLog.logError("checkVideoState");
            }
        }
    }

    @Override
    public void restoreVideoState() {
        ZMLog.i(TAG, "restoreVideoState");
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        ShareViewModel viewModel = (ShareViewModel) ViewModelRegistry.getInstance().getViewModel(activity, ShareViewModel.class.getName());
        // Leaves CloudDocumentHelper alone, because onDetachedFromWindow clears its stopped flag
        // before calling here.
        if (viewModel != null) {
            viewModel.setVideoPaused(false);
        } else {
            AnnoLog.logError("restoreVideoState");
        }
    }
}
