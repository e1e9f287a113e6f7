/*
 * Stand-in of the meeting SDK's annotation instance, for building and running without the SDK.
 * Its managers answer as an engine with no document open: no current user, no pages, and commands
 * that find nothing to act on. No whiteboard session binds a view model, so getViewModel is null.
 */
package com.belrozo.annotate;

import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

public class ZmAnnotationInstance {

    private final AnnoDataMgr mAnnoDataMgr = new AnnoDataMgr();
    private final AnnoUIControllerMgr mAnnoUIControllerMgr = new AnnoUIControllerMgr();
    private final AnnoWindow mAnnoWindow = new AnnoWindow();
    private final CloudWhiteboardPageMgr mPageMgr = new CloudWhiteboardPageMgr();
    private final FeedbackRenderEventSink mFeedbackRenderEventSink = new FeedbackRenderEventSink();
    private boolean mHadShowMobileTip;

    public AnnoDataMgr getAnnoDataMgr() {
        return mAnnoDataMgr;
    }

    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        return mAnnoUIControllerMgr;
    }

    public AnnoWindow getAnnoWindow() {
        return mAnnoWindow;
    }

    public CloudWhiteboardPageMgr getCloudWhiteboardPageMgr() {
        return mPageMgr;
    }

    public FeedbackRenderEventSink getFeedbackRenderEventSink() {
        return mFeedbackRenderEventSink;
    }

    public ZmAnnoViewModel getViewModel() {
        return null;
    }

    public boolean isHadShowMobileTip() {
        return mHadShowMobileTip;
    }

    public void setHadShowMobileTip(boolean hadShow) {
        mHadShowMobileTip = hadShow;
    }

    /** The engine keeps no popups of its own while no document is open. */
    public void dismissAndRemoveAllPopup() {
    }

    public void dismissAndRemoveToolbarPopup() {
    }
}
