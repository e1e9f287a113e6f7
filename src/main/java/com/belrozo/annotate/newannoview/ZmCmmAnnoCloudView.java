/*
 * Ties a cloud-document annotation view to its window lifetime. Attaching marks the whiteboard as
 * shown, builds an AnnoViewMgr from the layout's annoInputView and annoContentView, and
 * initializes the whiteboard. Detaching clears the shown flag and brings back video that was
 * paused for the whiteboard. Subclasses supply the pause and resume behaviour through
 * checkVideoState and restoreVideoState, which only the attach and detach paths call. The layout
 * must already hold both annotation views when the view attaches, because findViewById looks them
 * up then.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CloudAnnoHelper;
import us.zoom.proguard.CloudDocumentHelper;
import us.zoom.proguard.CloudDocumentMgrHolder;
import us.zoom.proguard.WhiteboardMgr;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.videomeetings.R;

public abstract class ZmCmmAnnoCloudView extends ZmBaseAnnoCloudView {
    private static final String TAG = "ZmCmmAnnoCloudView";

    public ZmCmmAnnoCloudView(Context context) {
        super(context);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Called from onAttachedToWindow only when initialization succeeded and
     * WhiteboardMgr.needCheckVideo() returns true.
     */
    public abstract void checkVideoState();

    @Override
    public void updateDisplayWindowSize(int width, int height) {
        // When the holder returns null the resize is dropped. Otherwise the display window always
        // starts at 0,0 and spans width by height.
        CmmCloudDocumentMgr mgr = CloudDocumentMgrHolder.getCloudDocumentMgr();
        if (mgr != null) {
            mgr.setDisplayWnd(0, 0, width, height);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ZMLog.d(TAG, "showCloudDocumentUI");
        CloudDocumentHelper.getInstance().setWhiteboardShown(true);
        // A new manager is built on every attach and replaces whatever mAnnoViewMgr held before.
        mAnnoViewMgr = new AnnoViewMgr(
                (AnnoInputView) findViewById(R.id.annoInputView),
                (AnnoContentView) findViewById(R.id.annoContentView));
        // 尺寸初始化为全屏尺寸
        boolean canUse = WhiteboardMgr.initAnnoView(
                mAnnoViewMgr,
                mViewModel,
                mAnnoListener,
                0, 0,
                ViewActivityUtil.getWidth(VideoBoxApplication.getNonNullInstance()),
                ViewActivityUtil.getHeight(VideoBoxApplication.getNonNullInstance()));
        // On failure, annotation is stopped, whiteboard state is reset and the cloud annotation
        // helper is released, so a half-initialized session is not left behind.
        if (canUse) {
            if (WhiteboardMgr.needCheckVideo()) {
                checkVideoState();
            }
            WhiteboardMgr.onInitialized();
        } else {
            mAnnoViewMgr.onAnnoStop();
            WhiteboardMgr.reset();
            CloudAnnoHelper.release();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CloudDocumentHelper.getInstance().setWhiteboardShown(false);
        // Video is restored only when the helper says it was paused for the whiteboard. The
        // stopped flag is cleared before restoreVideoState runs.
        if (CloudDocumentHelper.getInstance().isPausedForVideo()) {
            CloudDocumentHelper.getInstance().setVideoStopped(false);
            restoreVideoState();
        }
        WhiteboardMgr.onDetach();
        // After detaching, WhiteboardMgr is rebound to the hosting activity, but only when a
        // FragmentActivity can be found for this view.
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity != null) {
            WhiteboardMgr.bindActivity(activity);
        }
    }

    /**
     * Counterpart of checkVideoState, called only from onDetachedFromWindow when the helper
     * reports a pause for video.
     */
    public abstract void restoreVideoState();
}
