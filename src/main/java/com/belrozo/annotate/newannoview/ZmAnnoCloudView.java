/*
 * Supplies the older-layout cloud annotation view by inflating zm_anno_cloud_view_old as the
 * content the base class adds, and implements its video hooks. checkVideoState mutes local video
 * while annotating when video is running or was stopped by moving to the background, and
 * restoreVideoState releases that mute.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfSessionHolder;
import us.zoom.proguard.VideoMuteHelper;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public class ZmAnnoCloudView extends ZmCmmAnnoCloudView {
    private static final String TAG = "ZmAnnoCloudView";

    public ZmAnnoCloudView(Context context) {
        super(context);
    }

    public ZmAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void checkVideoState() {
        ZMLog.i(TAG, "checkVideoState");
        // The mute path runs if the video object reports started, or if conference data says video
        // was stopped by going to the background; a null video manager can still reach it through
        // that second condition.
        VideoSessionMgr videoMgr = ConfSessionHolder.getInstance().getConfMgr().getVideoObj();
        if ((videoMgr != null && videoMgr.isVideoStarted())
                || ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()) {
            ZMConfComponentMgr.getInstance().sinkInMuteVideo(true);
            // Both the component manager and VideoMuteHelper are marked muted, and
            // restoreVideoState clears both.
            VideoMuteHelper.getInstance().setMuted(true);
            Context context = ViewActivityUtil.getActivity(this);
            // The toast needs ConfActivity for the toolbar height used as its offset; in any other
            // activity the mute still happens but no toast appears.
            if (context instanceof ConfActivity) {
                ToastUtil.showToast(context.getString(R.string.zm_msg_share_video_stopped_promt),
                        Toast.LENGTH_LONG, null, Gravity.NO_GRAVITY,
                        ((ConfActivity) context).getToolbarHeight());
            }
        }
    }

    @Override
    public View getView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.zm_anno_cloud_view_old, null, false);
    }

    @Override
    public void restoreVideoState() {
        ZMLog.i(TAG, "restoreVideoState");
        ZMConfComponentMgr.getInstance().sinkInMuteVideo(false);
        VideoMuteHelper.getInstance().setMuted(false);
    }
}
