/*
 * Listens to Zoom SDK in-meeting events on behalf of a SubscribedClasses fragment. Nearly every
 * callback only writes a debug log under a tag starting with zoomSdkMessage, usually with just its
 * first argument, and a few tags carry a suffix so those events can be filtered apart. The only
 * callback with an effect is onMeetingLeaveComplete. For one leave reason, it resets the
 * fragment's paging state and reloads the first page of classes.
 */
package app.topics;

import android.util.Log;

import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses;

import java.util.List;

import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.VideoQuality;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomMeetingListener implements InMeetingServiceListener {
    /**
     * The fragment this listener changes; only onMeetingLeaveComplete uses it.
     */
    public final SubscribedClasses subscribedClasses;

    public ZoomMeetingListener(SubscribedClasses subscribedClasses) {
        this.subscribedClasses = subscribedClasses;
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onActiveSpeakerVideoUserChanged(long userId) {
        // Logs only the numeric user id.
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onActiveVideoUserChanged(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onAllHandsLowered() {
        // Logs the fixed text "p0.toString()" itself; no event data is included.
        String str = "p0.toString()";
        Log.d("zoomSdkMessage", str);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d("zoomSdkMessage", String.valueOf(inMeetingChatMessage));

    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onChatMsgDeleteNotification(String str, ChatMessageDeleteType chatMessageDeleteType) {
        // Logs only the message id string; the delete type is not read.
        Log.d("zoomSdkMessage", String.valueOf(str));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onClosedCaptionReceived(String str, long senderId) {
        // The tag suffix keeps closed captions apart from the general event log. The sender id is
        // not logged.
        Log.d("zoomSdkMessage_closedCaption", String.valueOf(str));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFollowHostVideoOrderChanged(boolean follow) {
        Log.d("zoomSdkMessage", String.valueOf(follow));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String str) {
        // Logs only the upgrade type; the string argument is not read.
        String typeText = String.valueOf(freeMeetingNeedUpgradeType);
        Log.d("zoomSdkMessage_need_to_upgrade", typeText);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFreeMeetingReminder(boolean isHost, boolean canUpgrade, boolean isFirstGift) {
        // Of the three flags, only isHost is logged.
        Log.d("zoomSdkMessage", String.valueOf(isHost));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFreeMeetingUpgradeToGiftFreeTrialStart() {
        String str = "p0.toString()";
        Log.d("zoomSdkMessage_toTrialStart", str);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFreeMeetingUpgradeToGiftFreeTrialStop() {
        String str = "p0.toString()";
        Log.d("zoomSdkMessage_toTrialStop", str);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onFreeMeetingUpgradeToProMeeting() {
        // Unlike the similar fixed texts above, this one starts with a space.
        String str = " p0.toString()";
        Log.d("zoomSdkMessage_freeMeettoPro", str);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onHostAskStartVideo(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onHostAskUnMute(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onHostVideoOrderUpdated(List list) {
        Log.d("zoomSdkMessage", String.valueOf(list));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onInvalidReclaimHostkey() {
        // Logs a fixed word; no key data is included.
        String str = "INvalid";
        Log.d("zoomSdkMessage_invalid", str);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {
        Log.d("zoomSdkMessage", String.valueOf(inMeetingEventHandler));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onLocalRecordingStatus(long userId, InMeetingServiceListener.RecordingStatus recordingStatus) {
        // Logs the user id under its own suffix and not the recording status. onRecordingStatus
        // does the opposite.
        Log.d("zoomSdkMessage_local", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onLocalVideoOrderUpdated(List list) {
        Log.d("zoomSdkMessage", String.valueOf(list));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onLowOrRaiseHandStatusChanged(long userId, boolean isRaised) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingActiveVideo(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingCoHostChange(long userId, boolean isCoHost) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingCoHostChanged(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingFail(int errorCode, int internalErrorCode) {
        String.valueOf(errorCode);
        String.valueOf(internalErrorCode);
        // Writes both codes on one line; for example, codes 1 and 0 give "1 == 0".
        Log.d("zoomSdkMessage", errorCode + " == " + internalErrorCode);
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingHostChanged(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));

    }

    /**
     * Other leave reasons do nothing. On the reload path, page is restarted at 1 and sent to
     * getLiveClasses as the string "1".
     */
    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingLeaveComplete(long leaveReason) {
        // reload the class list from the first page after leaving with reason 2
        if (leaveReason == 2) {
            SubscribedClasses subscribedClasses = this.subscribedClasses;
            // Setting refreshing makes the next class-list response clear the old rows and build a
            // new adapter.
            subscribedClasses.refreshing = true;
            // With the adapter reference dropped, the callback cannot notify the old adapter and
            // always rebuilds.
            subscribedClasses.myClassAdapter = null;
            subscribedClasses.page = 1;
            subscribedClasses.getLiveClasses(String.valueOf(subscribedClasses.page));
        }
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {
        Log.d("zoomSdkMessage", String.valueOf(inMeetingEventHandler));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler inMeetingEventHandler) {
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingUserJoin(List list) {
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingUserLeave(List list) {
        // User joins are ignored, while leaves are logged as the list's string form.
        Log.d("zoomSdkMessage", String.valueOf(list));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMeetingUserUpdated(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {
        Log.d("zoomSdkMessage", String.valueOf(mobileRTCMicrophoneError));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onMyAudioSourceTypeChanged(int type) {
        Log.d("zoomSdkMessage", String.valueOf(type));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onPermissionRequested(String[] strArr) {
        // String.valueOf on an array logs its type and identity hash, not the permission names.
        Log.d("zoomSdkMessage_permission", String.valueOf(strArr));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onRecordingStatus(InMeetingServiceListener.RecordingStatus recordingStatus) {
        // Logs the recording status value under its own suffix.
        Log.d("zoomSdkMessage_recordStatus", String.valueOf(recordingStatus));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onShareMeetingChatStatusChanged(boolean start) {
        Log.d("zoomSdkMessage", String.valueOf(start));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSilentModeChanged(boolean inSilentMode) {
        Log.d("zoomSdkMessage", String.valueOf(inSilentMode));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSinkAllowAttendeeChatNotification(int privilege) {
        Log.d("zoomSdkMessage", String.valueOf(privilege));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSinkAttendeeChatPriviledgeChanged(int privilege) {
        Log.d("zoomSdkMessage", String.valueOf(privilege));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId) {
        // Logs only the quality value; the user id is not read.
        Log.d("zoomSdkMessage", String.valueOf(videoQuality));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege) {
        Log.d("zoomSdkMessage", String.valueOf(mobileRTCWebinarPanelistChatPrivilege));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSpotlightVideoChanged(List list) {
        Log.d("zoomSdkMessage", String.valueOf(list));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserAudioStatusChanged(long userId, InMeetingServiceListener.AudioStatus audioStatus) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserAudioTypeChanged(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserNameChanged(long userId, String str) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserNamesChanged(List list) {
        Log.d("zoomSdkMessage", String.valueOf(list));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserNetworkQualityChanged(long userId) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onUserVideoStatusChanged(long userId, InMeetingServiceListener.VideoStatus videoStatus) {
        Log.d("zoomSdkMessage", String.valueOf(userId));
    }

    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onWebinarNeedRegister(String str) {
        // A null registration string throws here before anything is logged. The other callbacks
        // here accept null through String.valueOf or do not log their string argument at all.
        Intrinsics.checkNotNull(str);
        Log.d("zoomSdkMessage", str);
    }

    /**
     * Overload of the list version above; this one logs only the on/off flag.
     */
    @Override // us.zoom.sdk.InMeetingServiceListener
    public final void onSpotlightVideoChanged(boolean on) {
        Log.d("zoomSdkMessage", String.valueOf(on));
    }
}
