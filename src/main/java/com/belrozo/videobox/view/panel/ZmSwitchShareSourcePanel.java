/*
 * Shows a tappable chip with the active sharer's avatar and the number of users sharing, and opens
 * the shared-screens action sheet when tapped. The chip is kept visible only while more than one
 * user shares. While attached, the panel registers one handler for share source changes and one
 * for toolbar visibility inner messages, each reaching the panel through a Reference. A share
 * source change is posted to the activity's event task manager and later runs
 * handleActiveUserChanged. That method refreshes the chip through updateShareInfo and may show a
 * tip naming the new sharer. Toolbar visibility toggles the chip, and hiding it also dismisses
 * that tip.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.meeting.actionsheet.SharedScreensActionSheet;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.AvatarView;

import java.lang.ref.Reference;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.TipPresenter;
import us.zoom.proguard.TipDismisser;
import us.zoom.proguard.ShareStateUtils;
import us.zoom.proguard.ConfUserUtils;
import us.zoom.proguard.ZmConfInstManager;
import us.zoom.proguard.UICommand;
import us.zoom.proguard.ShareSourceInfo;
import us.zoom.proguard.ConfUserId;
import us.zoom.proguard.TipConfig;
import us.zoom.proguard.WeakConfInnerHandler;
import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.WeakUICommandHandler;
import us.zoom.proguard.ViewActivityUtils;
import us.zoom.proguard.TipConstants;
import us.zoom.proguard.ShareSourceManager;
import us.zoom.proguard.ZmUIEventRegistry;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmSwitchShareSourcePanel extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "ZmSwitchShareSourcePanel";
    private TextView shareInfo;
    private AvatarView shareUserAvatar;
    private SwitchShareUICommandHandler uiCommandHandler;
    private SwitchShareInnerMsgHandler innerMsgHandler;

    /**
     * These are the only command and inner message types the two handlers below dispatch. Any
     * other type returns false there.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands;
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes;
    static {
        uiCommands = new HashSet<>();
        uiCommands.add(ZmConfUICmdType.SHARE_SOURCE_CHANGE);

        innerMsgTypes = new HashSet<>();
        innerMsgTypes.add(ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context) {
        this(context, null);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ZmSwitchShareSourcePanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // In edit mode this returns before inflating, so previews show an empty frame, the child
        // view fields stay null and no click listener is set.
        if (isInEditMode()) {
            return;
        }
        inflate(context, R.layout.zm_layout_switch_share_source, this);
        shareUserAvatar = findViewById(R.id.shareUserAvatar);
        shareInfo = findViewById(R.id.shareInfo);
        // The whole panel is the click target, which is why onClick accepts only this view.
        setOnClickListener(this);
        // When an activity is found, this first refresh hides the chip unless more than one user
        // is already sharing.
        updateShareInfo();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both handlers are created once and only retargeted at this panel on later attaches
        // before being registered again.
        if (uiCommandHandler == null) {
            uiCommandHandler = new SwitchShareUICommandHandler(this);
        } else {
            uiCommandHandler.setTarget(this);
        }
        if (uiCommandHandler != null) {
            ZmUIEventRegistry.registerUICommands(this, ZmUISessionType.View, uiCommandHandler, uiCommands);
        }
        if (innerMsgHandler == null) {
            innerMsgHandler = new SwitchShareInnerMsgHandler(this);
        } else {
            innerMsgHandler.setTarget(this);
        }
        ZmUIEventRegistry.registerInnerMsgs(this, ZmUISessionType.View, innerMsgHandler, innerMsgTypes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (uiCommandHandler != null) {
             ZmUIEventRegistry.unregisterUICommands(this,ZmUISessionType.View, uiCommandHandler, uiCommands, true);
        }
        if (innerMsgHandler != null) {
            ZmUIEventRegistry.unregisterInnerMsgs(this, ZmUISessionType.View, innerMsgHandler, innerMsgTypes);
        }
    }

    public static class SwitchShareUICommandHandler extends WeakUICommandHandler<ZmSwitchShareSourcePanel> {

        public SwitchShareUICommandHandler(ZmSwitchShareSourcePanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(UICommand<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());
            // A missing or cleared reference means the panel is gone, so the command is reported
            // as not handled.
            Reference<ZmSwitchShareSourcePanel> weakRef = mRef;
            if (weakRef == null) {
                return false;
            }
            ZmSwitchShareSourcePanel c = weakRef.get();
            if (c == null) {
                return false;
            }
            ZmConfUICmdType viewCmdType = uiCmd.getKey().getType();
            T data = uiCmd.getData();
            if (viewCmdType == ZmConfUICmdType.SHARE_SOURCE_CHANGE) {
                // SHARE_SOURCE_CHANGE is always reported as handled, even when its data is not a
                // ShareSourceInfo and nothing runs.
                if (data instanceof ShareSourceInfo) {
                    onShareSourceChangedFor(c, (ShareSourceInfo) data);
                }
                return true;
            }
            return false;
        }

    }

    public static class SwitchShareInnerMsgHandler extends WeakConfInnerHandler<ZmSwitchShareSourcePanel> {
        private static final String TAG = "MyWeakConfInnerHandler in ZmSwitchShareSourcePanel";

        public SwitchShareInnerMsgHandler(ZmSwitchShareSourcePanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + mRef, msg.toString());
            Reference<ZmSwitchShareSourcePanel> weakRef = mRef;
            if (weakRef == null) {
                return false;
            }
            ZmSwitchShareSourcePanel c = weakRef.get();
            if (c == null) {
                return false;
            }
            ZmConfInnerMsgType innerMsgType = msg.getType();
            T data = msg.getData();
            if (innerMsgType == ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED) {
                // Data that is not a Boolean is ignored, but the message still counts as handled.
                if (data instanceof Boolean) {
                    boolean v = (Boolean) data;
                    toolbarVisibilityChangedFor(c, v);
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v != this) {
            return;
        }
        showSharedScreensSheet();
    }

    private void showSharedScreensSheet() {
        FragmentActivity fragmentActivity = ViewActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return;
        }
        SharedScreensActionSheet.show(fragmentActivity.getSupportFragmentManager());
    }

    private static void onShareSourceChangedFor(ZmSwitchShareSourcePanel panel, ShareSourceInfo sharingSource) {
        panel.postShareSourceChanged(sharingSource);
    }

    private static void toolbarVisibilityChangedFor(ZmSwitchShareSourcePanel panel, boolean visible) {
        panel.applyToolbarVisibility(visible);
    }

    // Handles the share source change through the activity's event task manager.
    private void postShareSourceChanged(final ShareSourceInfo sharingSource) {
        ZMActivity activity = ViewActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        // The action is named sinkShareSourceChanged and pushed to the activity. When it runs,
        // it finds the panel again by its layout ID and only then handles the captured source.
        activity.getNonNullEventTaskManagerOrThrowException().push("sinkShareSourceChanged", new EventAction("sinkShareSourceChanged") {
            @Override
            public void run(IUIElement target) {
                if (!(target instanceof ZMActivity)) {
                    return;
                }
                ZmSwitchShareSourcePanel panel = ((ZMActivity) target).findViewById(R.id.panelSwitchShareSource);
                if (panel == null) {
                    return;
                }
                panel.handleActiveUserChanged(sharingSource);
            }
        });
    }

    private void registerToolbarVisibilitySink(final Boolean visible) {
        ZMActivity activity = ViewActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        activity.getNonNullEventTaskManagerOrThrowException().push("ZmSwitchShareSourcePanel-sinkToolbarVisibilityChanged", new EventAction("ZmSwitchShareSourcePanel-sinkToolbarVisibilityChanged") {
            @Override
            public void run(IUIElement target) {
                if (!(target instanceof ZMActivity)) {
                    return;
                }
                ZmSwitchShareSourcePanel panel = ((ZMActivity) target).findViewById(R.id.panelSwitchShareSource);
                if (panel != null && visible != null) {
                    toolbarVisibilityChangedFor(panel, visible);
                }
            }
        });
    }

    /**
     * Showing is tentative. updateShareInfo runs right after it and can hide the chip again, so
     * with a single sharer the chip goes VISIBLE and then GONE.
     */
    private void applyToolbarVisibility(boolean visible) {
        if (!visible) {
            hidePanel();
        } else {
            setVisibility(VISIBLE);
            updateShareInfo();
        }
    }

    /**
     * The tip needs an activity and a successful updateShareInfo, so no tip appears when the chip
     * was just hidden or its user lookup failed. It is also skipped for a missing user, a share
     * that is not visible, or a user matching ShareSourceManager's current source. The tip
     * therefore names only a sharer other than the current one.
     */
    private void handleActiveUserChanged(ShareSourceInfo sharingSource) {
        ZMActivity activity = ViewActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        if (!updateShareInfo()) {
            return;
        }
        CmmUser user = ZmConfInstManager.getInstance().getConfInst(sharingSource.getConfInstType()).getUserById(sharingSource.getUserId());
        if (user == null) {
            return;
        }
        if (!ShareStateUtils.isShareVisible(sharingSource.getConfInstType(), sharingSource.getUserId())) {
            ZMLog.d(TAG, "not visible");
            return;
        }
        ShareSourceInfo currentSource = ShareSourceManager.getInstance().getCurrentSource();
        if (ConfUserUtils.isSameUser(sharingSource.getConfInstType(), sharingSource.getUserId(), currentSource.getConfInstType(), currentSource.getUserId())) {
            ZMLog.d(TAG, "same with current");
            return;
        }
        setVisibility(VISIBLE);
        ZMLog.i(TAG, "onActiveUserChanged, name=" + user.getScreenName());
        // Any earlier tip of this type is dismissed first, so only one multi-share tip is up at a
        // time.
        dismissTip(activity);
        // The tip is anchored to this panel's ID, and its message is formatted with the new
        // sharer's screen name.
        TipConfig tip = new TipConfig.Builder(TipMessageType.TIP_MUlTI_SHARE_DES.name(), TipConstants.DEFAULT_DURATION)
                .setAnchorId(R.id.panelSwitchShareSource).setArrowDirection(1)
                .setMessage(activity.getString(R.string.zm_multi_share_btn_tip_315033,
                        user.getScreenName())).build();
        TipPresenter.show(activity.getSupportFragmentManager(), tip);
    }

    private void dismissTip(ZMActivity activity) {
        TipDismisser.dismiss(activity.getSupportFragmentManager(), TipMessageType.TIP_MUlTI_SHARE_DES.name());
    }

    /**
     * Returns true only when the chip was filled in. That needs an activity, both child views, an
     * active share with user info, and at least two sharers. For example, three sharers set the
     * label and the content description with 3, while one sharer hides the chip and returns false.
     * A missing activity or child view returns false without changing visibility.
     */
    private boolean updateShareInfo() {
        FragmentActivity zMActivity = ViewActivityUtils.getActivity(this);
        if (zMActivity == null) {
            return false;
        }
        if (shareUserAvatar == null || shareInfo == null) {
            return false;
        }
        if (!ShareStateUtils.hasActiveShare()) {
            hidePanel();
            return false;
        }
        ConfAppProtos.ActiveShareUserInfo shareInfoUser = ShareStateUtils.getActiveShareUserInfo();
        if (shareInfoUser == null) {
            hidePanel();
            return false;
        }
        int sharingUsersCount = ShareStateUtils.getShareUserList().size();
        if (sharingUsersCount <= 1) {
            hidePanel();
            return false;
        }
        ConfUserId ubi = new ConfUserId(shareInfoUser.getConfInstType(),
                shareInfoUser.getActiveUserID());
        // The count label is written before the user lookup, so if the active sharer is not found
        // the method returns false with the new count shown and the previous avatar and
        // description kept.
        shareInfo.setText(getResources().getString(R.string.zm_multi_share_btn_315033, sharingUsersCount));
        CmmUser user = ZmConfInstManager.getInstance().getConfInst(ubi.getConfInstType()).getUserById(ubi.getUserId());
        if (user == null) {
            return false;
        }
        String name = user.getScreenName();
        AvatarView.Params userAvatarInfo = new AvatarView.Params();
        userAvatarInfo.setName(name, name);
        IConfStatus status = ZmConfInstManager.getInstance().getConfStatus();
        // Phone-only and H.323 users get fixed drawables. Other users get their small picture
        // path, which becomes an empty path when a conference status exists and disallows avatars.
        // With no status, the picture path is always used.
        if (user.isPureCallInUser()) {
            userAvatarInfo.setResource(R.drawable.avatar_phone_green, null);
        } else if (user.isH323User()) {
            userAvatarInfo.setResource(R.drawable.zm_h323_avatar, null);
        } else {
            String avatarPath = status != null && !status.isAvatarAllowed() ? "" : user.getSmallPicPath();
            userAvatarInfo.setPath(avatarPath);
        }
        shareUserAvatar.setAvatar(userAvatarInfo);
        setContentDescription(getResources().getString(R.string.zm_multi_share_btn_ax_315033, name, sharingUsersCount));
        return true;
    }

    /**
     * Hiding also dismisses the multi-share tip, whose anchor is this panel, but only when an
     * activity is found.
     */
    private void hidePanel() {
        setVisibility(GONE);
        ZMActivity activity = ViewActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        dismissTip(activity);
    }
}
