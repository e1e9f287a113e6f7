/*
 * Stand-in of the meeting SDK's in-meeting event listener, for building and running without the
 * SDK. The stand-in's MeetingService reports the participant's own joining (onMeetingUserJoin) and
 * leaving (onMeetingUserLeave, then onMeetingLeaveComplete); every other event comes only from a
 * real meeting host.
 */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {

    /**
     * These enums have no constants in this stub, unlike the SDK's, which list the recording,
     * audio and video states, so only null can reach the callbacks that take them.
     */
    enum RecordingStatus {
    }

    enum AudioStatus {
    }

    enum VideoStatus {
    }

    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);

    void onWebinarNeedRegister(String registerUrl);

    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);

    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler handler);

    void onMeetingFail(int errorCode, int internalErrorCode);

    void onMeetingLeaveComplete(long reason);

    void onMeetingUserJoin(List<Long> userList);

    void onMeetingUserLeave(List<Long> userList);

    void onMeetingUserUpdated(long userId);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChanged(long userId);

    void onMeetingCoHostChange(long userId, boolean isCoHost);

    void onActiveVideoUserChanged(long userId);

    void onMeetingActiveVideo(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onHostVideoOrderUpdated(List<Long> orderList);

    void onFollowHostVideoOrderChanged(boolean follow);

    void onLocalVideoOrderUpdated(List<Long> orderList);

    void onSpotlightVideoChanged(boolean on);

    void onSpotlightVideoChanged(List<Long> userList);

    void onUserVideoStatusChanged(long userId, VideoStatus status);

    void onUserNetworkQualityChanged(long userId);

    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId);

    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);

    void onUserAudioStatusChanged(long userId, AudioStatus audioStatus);

    void onHostAskUnMute(long userId);

    void onHostAskStartVideo(long userId);

    void onUserAudioTypeChanged(long userId);

    void onMyAudioSourceTypeChanged(int type);

    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);

    void onAllHandsLowered();

    void onChatMessageReceived(InMeetingChatMessage message);

    void onChatMsgDeleteNotification(String msgId, ChatMessageDeleteType deleteBy);

    void onShareMeetingChatStatusChanged(boolean start);

    void onSilentModeChanged(boolean inSilentMode);

    void onFreeMeetingReminder(boolean isOriginalHost, boolean canUpgrade, boolean isFirstGift);

    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String giftUrl);

    void onFreeMeetingUpgradeToGiftFreeTrialStart();

    void onFreeMeetingUpgradeToGiftFreeTrialStop();

    void onFreeMeetingUpgradeToProMeeting();

    void onRecordingStatus(RecordingStatus status);

    void onLocalRecordingStatus(long userId, RecordingStatus status);

    void onInvalidReclaimHostkey();

    void onPermissionRequested(String[] permissions);

    void onClosedCaptionReceived(String message, long senderId);

    void onSinkAttendeeChatPriviledgeChanged(int privilege);

    void onSinkAllowAttendeeChatNotification(int privilege);

    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);

    void onUserNameChanged(long userId, String name);

    void onUserNamesChanged(List<Long> userList);
}
