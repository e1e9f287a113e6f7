/*
 * FrameLayout that shows or hides the cloud document annotation surface in response to conference
 * UI commands. While attached to a window it registers a weakly held handler for six command
 * types. For most of them the handler checks the payload type and, instead of acting at once,
 * pushes a named EventAction onto the host ZMActivity's event task manager. That action later
 * finds the panel again by R.id.panelCloudDocument and calls the matching private method. Showing
 * creates a ZmAnnoCloudView child lazily and dismisses open fragments and dialogs. Hiding stops
 * annotation, drops the child and collapses the view. Pause and resume reach CloudDocumentMgr only
 * while a child exists.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.newannoview.ZmAnnoCloudView;
import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityLookup;
import us.zoom.proguard.CloudDocumentMgr;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.FragmentDialogUtil;
import us.zoom.proguard.FragmentUtil;
import us.zoom.proguard.KeyboardUtil;
import us.zoom.proguard.KoogleSearchTypeToken;
import us.zoom.proguard.LogBuilder;
import us.zoom.proguard.LogFormatter;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ToastUtil;
import us.zoom.proguard.UICommand;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.WeakUICommandHandler;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmCloudDocumentView extends FrameLayout {

    private static final String TAG = "ZmCloudDocumentView";

    /**
     * Shared by every instance and filled once in the static block; the same set is passed on
     * attach and detach, so registration and removal cover identical command types.
     */
    private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes;

    static {
        mMonitorConfUICmdTypes = new HashSet<>();
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED);
    }

    /**
     * Non-null exactly while the document UI is shown: created in showCloudDocumentUI and nulled
     * in hideCloudDocumentUI. onPause and onResume use it as the is-showing flag.
     */
    private ZmAnnoCloudView mAnnoCloudView;

    public ZmCloudDocumentView(Context context) {
        super(context);
    }

    public ZmCloudDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCloudDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void checkToolbar() {
        ZMLog.d(TAG, "checkToolbar");
        Context context = getContext();
        // Acts only when hosted directly by ConfActivity; any other context, such as a wrapped
        // one, makes this a no-op apart from the log.
        if (context instanceof ConfActivity) {
            ConfActivity activity = (ConfActivity) context;
            activity.refreshToolbar();
            // A delay of 0 hides the toolbar right after it is refreshed.
            activity.hideToolbarDelayed(0L);
        }
    }

    /**
     * Order matters: annotation is stopped while the child still exists, then the reference is
     * dropped and the children are removed, so a later show builds a fresh ZmAnnoCloudView.
     */
    private void hideCloudDocumentUI() {
        ZMLog.d(TAG, "hideCloudDocumentUI");
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity != null) {
            KeyboardUtil.hideSoftKeyboard(activity);
        }
        if (mAnnoCloudView != null) {
            mAnnoCloudView.onAnnoStop();
        }
        mAnnoCloudView = null;
        removeAllViews();
        setVisibility(View.GONE);
    }

    private void onActiveSourceChanged(KoogleSearchTypeToken data) {
        ZMLog.d(TAG, "onActiveSourceChanged data: " + data);
        // Presence of a non-empty active source id is treated as presenter; null or "" takes the
        // hide branch.
        boolean isPresenter = !StringUtils.isEmptyOrNull(CloudDocumentMgr.getActiveSourceId());
        if (!isPresenter) {
            hideCloudDocumentUI();
            CloudDocumentMgr.onCloudDocumentHidden();
        } else {
            ZmAnnotationInstance zmAnnotationInstance = ZmAnnotationMgr.getInstance();
            // With no annotation instance yet the UI is shown, which builds the surface. Otherwise
            // the existing instance is only told the presenter flag, which is always true on this
            // branch.
            if (zmAnnotationInstance == null) {
                onCloudDocumentUIChange(true);
            } else {
                zmAnnotationInstance.getAnnoDataMgr().setIsPresenter(isPresenter);
            }
        }

        // Notified on both branches, after the UI has been shown, hidden or updated.
        CloudDocumentMgr.notifyActiveSourceChanged();
    }

    private void onCloudDocumentUIChange(boolean data) {
        ZMLog.d(TAG, LogFormatter.concat("onCloudDocumentUIChange data: ", data));
        if (data) {
            showCloudDocumentUI();
        } else {
            hideCloudDocumentUI();
        }
    }

    private void onNotifyDocumentStatusChanged(String fileId, Integer newStatus) {
        ZMLog.d(TAG, LogBuilder.newBuilder("onNotifyDocumentStatusChanged mAnnoCloudView: ").append(mAnnoCloudView).toString());
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        CloudDocumentMgr.updateDocStatus(activity, fileId, newStatus);
    }

    private void showCloudDocumentUI() {
        ZMLog.d(TAG, "showCloudDocumentUI");
        // Reuses an existing child, so repeated show commands do not stack surfaces;
        // removeAllViews clears anything else first, keeping at most one child.
        if (mAnnoCloudView == null) {
            Context context = getContext();
            if (context == null) {
                // Without a context no surface can be built, so the panel stays hidden instead of
                // showing empty.
                setVisibility(GONE);
                return;
            }

            mAnnoCloudView = new ZmAnnoCloudView(context);
            removeAllViews();
            // -1 for width and height is MATCH_PARENT, so the annotation surface fills this panel.
            addView(mAnnoCloudView, -1, -1);
        }
        setVisibility(VISIBLE);
        requestLayout();

        // Open fragments and dialogs in the support fragment manager are dismissed so they do not
        // cover the document once it is shown.
        FragmentActivity fragmentActivity = ViewActivityUtil.getFragmentActivity(this);
        if (fragmentActivity != null) {
            FragmentUtil.dismiss(fragmentActivity.getSupportFragmentManager());
            FragmentDialogUtil.dismiss(fragmentActivity.getSupportFragmentManager());
        }
    }

    /**
     * Every sink method follows the same pattern: if no ZMActivity hosts this view the event is
     * dropped, otherwise a named action is queued. The action does not capture this view; it finds
     * the panel again through the activity that runs it.
     */
    private void sinkActiveSourceChanged(final KoogleSearchTypeToken data) {
        ZMLog.i(TAG, "sinkActiveSourceChanged");
        ZMActivity zmActivity = ActivityLookup.findZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        EventAction action = new EventAction("sinkCloudDocumentActiveSourceChanged") {

            @Override
            public void run(IUIElement listener) {
                // The panel is found again by id at run time, so the action works on whichever
                // panel the activity holds then, and does nothing if none is present.
                if (listener instanceof ZMActivity) {
                    ZmCloudDocumentView panel =
                            ((ZMActivity) listener).findViewById(R.id.panelCloudDocument);
                    if (panel != null) {
                        panel.onActiveSourceChanged(data);
                    }
                }
            }
        };
        // The push call throws rather than returning null when the event task manager is missing.
        zmActivity.getNonNullEventTaskManagerOrThrowException().push("sinkCloudDocumentActiveSourceChanged", action);
    }

    private void sinkCloudDocumentCheckToolbar() {
        ZMLog.i(TAG, "sinkCloudDocumentCheckToolbar");
        ZMActivity zmActivity = ActivityLookup.findZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        EventAction action = new EventAction("sinkCloudDocumentCheckToolbar") {

            @Override
            public void run(IUIElement listener) {
                if (listener instanceof ZMActivity) {
                    ZmCloudDocumentView panel =
                            ((ZMActivity) listener).findViewById(R.id.panelCloudDocument);
                    if (panel != null) {
                        panel.checkToolbar();
                    }
                }
            }
        };
        zmActivity.getNonNullEventTaskManagerOrThrowException().push("sinkCloudDocumentCheckToolbar", action);
    }

    private void sinkCloudDocumentUIChange(final boolean data) {
        ZMLog.i(TAG, "sinkAllowWebinarReactionStatusChanged");
        ZMActivity zmActivity = ActivityLookup.findZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        EventAction action = new EventAction("sinkCloudDocumentUIChange") {

            @Override
            public void run(IUIElement listener) {
                if (listener instanceof ZMActivity) {
                    ZmCloudDocumentView panel =
                            ((ZMActivity) listener).findViewById(R.id.panelCloudDocument);
                    if (panel != null) {
                        panel.onCloudDocumentUIChange(data);
                    }
                }
            }
        };
        zmActivity.getNonNullEventTaskManagerOrThrowException().push("sinkCloudDocumentUIChange", action);
    }

    /**
     * fileId and newStatus are captured as final so the deferred action forwards the values as
     * received, even if it runs later.
     */
    private void sinkNotifyDocumentStatusChanged(final String fileId, final Integer newStatus) {
        ZMLog.i(TAG, "sinkNotifyDocumentStatusChanged");
        ZMActivity zmActivity = ActivityLookup.findZMActivity(this);
        if (zmActivity == null) {
            return;
        }
        EventAction action = new EventAction("sinkNotifyDocumentStatusChanged") {

            @Override
            public void run(IUIElement listener) {
                if (listener instanceof ZMActivity) {
                    ZmCloudDocumentView panel =
                            ((ZMActivity) listener).findViewById(R.id.panelCloudDocument);
                    if (panel != null) {
                        panel.onNotifyDocumentStatusChanged(fileId, newStatus);
                    }
                }
            }
        };
        zmActivity.getNonNullEventTaskManagerOrThrowException().push("sinkNotifyDocumentStatusChanged", action);
    }

    @Override
    public void onAttachedToWindow() {
        ZMLog.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        // In layout-editor preview no handler is registered and the manager is not touched.
        if (isInEditMode()) {
            return;
        }
        // The handler object is kept across detach and reattach; only its target is refreshed, so
        // the same instance is given to the registry each time.
        if (mWeakConfUIExternalHandler == null) {
            mWeakConfUIExternalHandler = new MyWeakConfUIExternalHandler(this);
        } else {
            mWeakConfUIExternalHandler.setTarget(this);
        }
        ConfUIRegistry.addOrRemoveHandler(this, ZmUISessionType.View, mWeakConfUIExternalHandler,
                mMonitorConfUICmdTypes);

        // Called on every real attach, after the handler is registered, so commands sent in
        // response can already be received.
        CloudDocumentMgr.onViewAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        ZMLog.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        if (mWeakConfUIExternalHandler != null) {
            // The trailing true is the only difference from the attach call, and the handler field
            // is kept for the next attach.
            ConfUIRegistry.addOrRemoveHandler(this, ZmUISessionType.View, mWeakConfUIExternalHandler,
                    mMonitorConfUICmdTypes, true);
        }
    }

    private MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;

    /**
     * Forwards only while the annotation surface exists, so a hidden panel never pauses or resumes
     * the manager.
     */
    public void onPause() {
        if (mAnnoCloudView != null) {
            CloudDocumentMgr.onPause();
        }
    }

    public void onResume() {
        if (mAnnoCloudView != null) {
            CloudDocumentMgr.onResume();
        }
    }

    /**
     * UI command to activity.
     */
    public static class MyWeakConfUIExternalHandler extends WeakUICommandHandler<ZmCloudDocumentView> {
        /**
         * Holds the panel only through WeakTargetHandler, so a registered handler does not by
         * itself keep the view alive.
         */
        public MyWeakConfUIExternalHandler(ZmCloudDocumentView target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(UICommand<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // A cleared reference, a collected panel or a panel without a context all return
            // false, meaning the command was not handled.
            if (mRef == null) {
                return false;
            }
            ZmCloudDocumentView panel = mRef.get();
            if (panel == null || panel.getContext() == null)
                return false;
            ZmConfUICmdType type = cmd.getCmdInfo().getType();
            T data = cmd.getData();
            // Each branch returns true only when the payload has the expected type; a mismatched
            // payload falls through to the final false.
            if (type == ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED) {
                if (data instanceof Boolean) {
                    panel.sinkCloudDocumentUIChange((Boolean) data);
                    return true;
                }
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED) {
                if (data instanceof KoogleSearchTypeToken) {
                    panel.sinkActiveSourceChanged((KoogleSearchTypeToken) data);
                    return true;
                }
            } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS) {
                // The raw Pair is cast element by element without checks, so a pair whose first is
                // not a String or whose second is not an Integer throws ClassCastException here.
                if (data instanceof Pair) {
                    Pair statusChangedInfo = (Pair) data;
                    panel.sinkNotifyDocumentStatusChanged((String)statusChangedInfo.first, (Integer)statusChangedInfo.second);
                    return true;
                }
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR) {
                // The only command handled without any payload check; data is ignored.
                panel.sinkCloudDocumentCheckToolbar();
                return true;
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG) {
                // Only the Integer value 33 is acted on, and directly rather than through the
                // event queue; any other value or type returns false.
                if (data instanceof Integer && ((Integer) data).intValue() == 33) {
                    CloudDocumentMgr.handleAnnotationNotify();
                    return true;
                }
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED) {
                // The deleted-document notice is also shown at once, with the String payload
                // inserted into the localized toast text.
                Context context = panel.getContext();
                if (context != null && data instanceof String) {
                    String movedDocument = (String)data;
                    ToastUtil.show(context.getString(R.string.zm_whiteboard_more_actions_move_to_trash_successful_385207, movedDocument), Toast.LENGTH_LONG);
                    return true;
                }
            }
            // Command types outside the monitored set also end here, though registration should
            // not deliver them.
            return false;
        }
    }
}
