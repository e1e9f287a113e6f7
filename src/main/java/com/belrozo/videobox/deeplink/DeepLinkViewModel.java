/*
 * Turns chat deep-link events into UI events for observers of three LiveData streams: actions that
 * open or join chats, error kinds, and resolved messages. A link goes to deepLinkRepository
 * through handleLinkThrottled. The repository answers through the chat-protocol listener added in
 * registerChatProtListener, and onChatProtEvent maps each code and type to an error or passes
 * active-session events on. Session, join, message and thread lookups return through
 * DeepLinkActionCallback and DeepLinkChatCallback, which call the static dispatch methods.
 * currentAction, pendingAction, bypassAction and pendingSessionId are static and shared by all
 * instances; takeCurrentAction consumes currentAction and starts the lookup whose result feeds
 * joinResultStatus once.
 */
package com.belrozo.videobox.deeplink;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import com.belrozo.videobox.listener.CallbackResult;
import com.belrozo.videobox.ptapp.ChatProtEventType;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.UrlLaunchErrorCode;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import us.zoom.proguard.ChatInfoRepository;
import us.zoom.proguard.ChatProtEventInfo;
import us.zoom.proguard.DeepLinkRepository;
import us.zoom.proguard.DeepLinkStorageRepository;
import us.zoom.proguard.Event;
import us.zoom.proguard.MessageInfo;
import us.zoom.proguard.StringBuilderFactory;
import us.zoom.proguard.StringBuilderTail;

public final class DeepLinkViewModel extends ViewModel {
    /**
     * Keys under which deepLinkStorageRepository keeps the first-show and first-establish dates
     * that drive the tip logic.
     */
    private static final String KEY_FIRST_SHOW = "DEEPLINK_NEW_FIRST_SHOW";
    private static final String KEY_FIRST_ESTABLISH = "DEEPLINK_NEW_FIRST_ESTABLISH";
    /**
     * 7 × 24 × 3600 × 1000 = 604800000 ms, and ONE_DAY_MS is 24 × 3600 × 1000 = 86400000 ms.
     */
    private static final long ONE_WEEK_MS = 604800000L;
    private static final long ONE_DAY_MS = 86400000L;
    public static final Companion Companion = new Companion(null);

    /**
     * Both throttles are in whole seconds and are compared against System.currentTimeMillis() /
     * 1000; being static, they apply to every instance.
     */
    private static long linkThrottleSeconds = 1L;
    private static long eventThrottleSeconds = 2L;
    /**
     * These are static, so an action set through one model is seen and consumed by any other.
     * currentAction is the action to perform, pendingAction waits for the session lookup, and
     * bypassAction waits for the next registerChatProtListener.
     */
    private static Action currentAction;
    private static Action pendingAction;
    private static Action bypassAction;
    private static Action lastAction;
    /**
     * Non-null from takeCurrentAction until a join result is posted; onMessageResult and
     * onThreadResult clear it before posting, so at most one result is posted per taken action.
     */
    private static String pendingSessionId;

    private final DeepLinkRepository deepLinkRepository;
    private final ChatInfoRepository chatInfoRepository;
    private final DeepLinkStorageRepository deepLinkStorageRepository;

    /**
     * Written with postValue, so handlers may post from any thread; every value is wrapped in an
     * Event.
     */
    private final MutableLiveData actionLiveData;
    private final MutableLiveData errorLiveData;
    private final MutableLiveData joinResultLiveData;

    /**
     * The same objects as the three MutableLiveData fields, exposed under the read-only LiveData
     * type so observers cannot post to them.
     */
    private final LiveData actionStatus;
    private final LiveData errorStatus;
    private final LiveData joinResultStatus;

    /**
     * Kept so that unregisterChatProtListener removes the exact instance that was added; it is
     * null while no listener is registered.
     */
    private PTUI.SinkChatProtListener chatProtListener;

    /**
     * Once suppressResults sets it, nothing clears it, so this instance never posts another join
     * result.
     */
    private boolean suppressed;
    /**
     * Seconds-based times. lastEventTime moves on every event that passes the error checks, while
     * lastLinkTime moves only on accepted links. Both start at 0, so the first event and the first
     * link pass their throttles.
     */
    private long lastEventTime;
    private long lastLinkTime;

    public static final class Companion {
        /**
         * The marker argument is ignored; both constructors produce the same empty companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Carried by actions posted on actionStatus. Inside this class only BypassJoinPublicChannel,
     * OpenGroupMessage, RequestedJoining and FailedRequestedJoining are created.
     */
    public enum ActionType {
        OpenAddContact,
        OpenJoinPublicChannel,
        BypassJoinPublicChannel,
        OpenGroupChat,
        OpenChat,
        OpenGroupMessage,
        OpenMessage,
        NotJoinedPrivateChannel,
        RequestedJoining,
        FailedRequestedJoining,
    }

    /**
     * Posted on errorStatus. handleLaunchError and onChatProtEvent produce BrokenLink, NoChat,
     * InvalidLink and Unknown, and the message and thread handlers produce InvalidLink.
     */
    public enum ErrorType {
        InvalidLink,
        InvalidLinkOtherOrg,
        OtherAccount,
        NoChannel,
        NoChat,
        NoChannelOtherOrg,
        NoChatOtherOrg,
        InvalidParameter,
        BrokenLink,
        Unknown,
    }

    /**
     * Immutable value describing what to open or report. All fields are final, and equals and
     * hashCode cover all eight of them.
     */
    public static final class Action {
        private final ActionType actionType;
        private final String sessionId;
        private final String messageId;
        private final String targetEmail;
        private final long serverTime;
        private final String groupName;
        private final ZoomBuddy zoomBuddy;
        private final boolean noMessage;

        public Action(ActionType actionType, String sessionId, String messageId, String targetEmail, long serverTime, String groupName, ZoomBuddy zoomBuddy, boolean noMessage) {
            this.actionType = actionType;
            this.sessionId = sessionId;
            this.messageId = messageId;
            this.targetEmail = targetEmail;
            this.serverTime = serverTime;
            this.groupName = groupName;
            this.zoomBuddy = zoomBuddy;
            this.noMessage = noMessage;
        }

        // Each set bit of mask replaces the matching argument after actionType with its default.
        public Action(ActionType actionType, String sessionId, String messageId, String targetEmail, long serverTime, String groupName, ZoomBuddy zoomBuddy, boolean noMessage, int mask, DefaultConstructorMarker marker) {
            // For example, mask 104 (8 + 32 + 64) nulls targetEmail, groupName and zoomBuddy. Bit
            // 1 is never tested, so actionType is always kept, and marker is ignored.
            this(actionType, (mask & 2) != 0 ? null : sessionId, (mask & 4) != 0 ? null : messageId, (mask & 8) != 0 ? null : targetEmail, (mask & 16) != 0 ? 0L : serverTime, (mask & 32) != 0 ? null : groupName, (mask & 64) != 0 ? null : zoomBuddy, (mask & 128) != 0 ? false : noMessage);
        }

        public final Action copy(ActionType actionType, String sessionId, String messageId, String targetEmail, long serverTime, String groupName, ZoomBuddy zoomBuddy, boolean noMessage) {
            return new Action(actionType, sessionId, messageId, targetEmail, serverTime, groupName, zoomBuddy, noMessage);
        }

        // Each set bit of mask keeps the matching value of the given action.
        public static Action copy$default(Action action, ActionType actionType, String sessionId, String messageId, String targetEmail, long serverTime, String groupName, ZoomBuddy zoomBuddy, boolean noMessage, int mask, Object marker) {
            // Unlike the mask constructor, bit 1 covers actionType here. Mask 1 keeps
            // action.actionType and takes every other field from the arguments, while mask 255
            // returns a copy equal to action.
            ActionType actionType2 = (mask & 1) != 0 ? action.actionType : actionType;
            String sessionId2 = (mask & 2) != 0 ? action.sessionId : sessionId;
            String messageId2 = (mask & 4) != 0 ? action.messageId : messageId;
            String targetEmail2 = (mask & 8) != 0 ? action.targetEmail : targetEmail;
            long serverTime2 = (mask & 16) != 0 ? action.serverTime : serverTime;
            String groupName2 = (mask & 32) != 0 ? action.groupName : groupName;
            ZoomBuddy zoomBuddy2 = (mask & 64) != 0 ? action.zoomBuddy : zoomBuddy;
            boolean noMessage2 = (mask & 128) != 0 ? action.noMessage : noMessage;
            return action.copy(actionType2, sessionId2, messageId2, targetEmail2, serverTime2, groupName2, zoomBuddy2, noMessage2);
        }

        /**
         * component1 to component8 return the fields in constructor order.
         */
        public final ActionType component1() {
            return this.actionType;
        }

        public final String component2() {
            return this.sessionId;
        }

        public final String component3() {
            return this.messageId;
        }

        public final String component4() {
            return this.targetEmail;
        }

        public final long component5() {
            return this.serverTime;
        }

        public final String component6() {
            return this.groupName;
        }

        public final ZoomBuddy component7() {
            return this.zoomBuddy;
        }

        public final boolean component8() {
            return this.noMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Action)) {
                return false;
            }
            Action action = (Action) other;
            // actionType is compared by reference, which is enough for enum constants, and
            // serverTime and noMessage by value; the other five fields go through the shown check.
            if (this.actionType == action.actionType && Intrinsics.areEqual(this.sessionId, action.sessionId) && Intrinsics.areEqual(this.messageId, action.messageId) && Intrinsics.areEqual(this.targetEmail, action.targetEmail) && this.serverTime == action.serverTime && Intrinsics.areEqual(this.groupName, action.groupName) && Intrinsics.areEqual(this.zoomBuddy, action.zoomBuddy) && this.noMessage == action.noMessage) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31 in constructor order. A null field adds 0, and
            // serverTime is reduced by xoring its two 32-bit halves. It must keep covering the
            // same fields as equals.
            int d = ((((((((((((this.actionType.hashCode() * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31) + (this.messageId == null ? 0 : this.messageId.hashCode())) * 31) + (this.targetEmail == null ? 0 : this.targetEmail.hashCode())) * 31) + ((int) (this.serverTime ^ (this.serverTime >>> 32)))) * 31) + (this.groupName == null ? 0 : this.groupName.hashCode())) * 31) + (this.zoomBuddy == null ? 0 : this.zoomBuddy.hashCode())) * 31;
            return d + (this.noMessage ? 1 : 0);
        }

        public final ActionType getActionType() {
            return this.actionType;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        public final String getMessageId() {
            return this.messageId;
        }

        public final boolean getNoMessage() {
            return this.noMessage;
        }

        public final long getServerTime() {
            return this.serverTime;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        public final String getTargetEmail() {
            return this.targetEmail;
        }

        public final ZoomBuddy getZoomBuddy() {
            return this.zoomBuddy;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("Action(actionType=");
            builder.append(this.actionType);
            builder.append(", sessionId=");
            builder.append((Object) this.sessionId);
            builder.append(", messageId=");
            builder.append((Object) this.messageId);
            builder.append(", targetEmail=");
            builder.append((Object) this.targetEmail);
            builder.append(", serverTime=");
            builder.append(this.serverTime);
            builder.append(", groupName=");
            builder.append((Object) this.groupName);
            builder.append(", zoomBuddy=");
            builder.append(this.zoomBuddy);
            builder.append(", noMessage=");
            return StringBuilderTail.appendAndClose(builder, this.noMessage, ')');
        }
    }

    public DeepLinkViewModel(DeepLinkRepository deepLinkRepository, ChatInfoRepository chatInfoRepository, DeepLinkStorageRepository deepLinkStorageRepository) {
        this.deepLinkRepository = deepLinkRepository;
        this.chatInfoRepository = chatInfoRepository;
        this.deepLinkStorageRepository = deepLinkStorageRepository;
        this.actionLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.joinResultLiveData = new MutableLiveData();
        this.actionStatus = this.actionLiveData;
        this.errorStatus = this.errorLiveData;
        this.joinResultStatus = this.joinResultLiveData;
    }

    /**
     * Static accessors, so they read and write the same shared action whichever instance calls
     * them.
     */
    public static final Action getPendingAction() {
        return pendingAction;
    }

    public static final void setPendingAction(Action action) {
        pendingAction = action;
    }

    public static final Action getCurrentAction() {
        return currentAction;
    }

    public static final void setCurrentAction(Action action) {
        currentAction = action;
    }

    // Accessors for code outside this class.
    public static final ChatInfoRepository access$getChatInfoRepository$p(DeepLinkViewModel model) {
        return model.chatInfoRepository;
    }

    public static final DeepLinkRepository access$getDeepLinkRepository$p(DeepLinkViewModel model) {
        return model.deepLinkRepository;
    }

    public static final MutableLiveData access$getErrorLiveData$p(DeepLinkViewModel model) {
        return model.errorLiveData;
    }

    public static final MutableLiveData access$getActionLiveData$p(DeepLinkViewModel model) {
        return model.actionLiveData;
    }

    /**
     * Static entry points for the callback classes; each one only forwards to the matching private
     * handler.
     */
    public static void dispatchMessageResult(DeepLinkViewModel model, Action action, MessageInfo messageInfo, CallbackResult result) {
        onMessageResult(model, action, messageInfo, result);
    }

    public static void dispatchSessionResult(DeepLinkViewModel model, String sessionId, CallbackResult result) {
        onSessionResult(model, sessionId, result);
    }

    public static void dispatchThreadResult(DeepLinkViewModel model, MessageInfo messageInfo, MessageInfo threadInfo, CallbackResult result) {
        onThreadResult(model, messageInfo, threadInfo, result);
    }

    public static void dispatchJoinResult(DeepLinkViewModel model, Integer code, CallbackResult result) {
        onJoinResult(model, code, result);
    }

    public final LiveData getActionStatus() {
        return this.actionStatus;
    }

    public final LiveData getErrorStatus() {
        return this.errorStatus;
    }

    public final LiveData getJoinResultStatus() {
        return this.joinResultStatus;
    }

    /**
     * Writes the static field, so the next registerChatProtListener on any instance picks it up.
     */
    public final void setBypassAction(Action action) {
        bypassAction = action;
    }

    public final void registerChatProtListener() {
        // The lambda captures this model, so every repository event reaches onChatProtEvent for
        // this instance.
        PTUI.SinkChatProtListener sinkChatProtListener = (type, info, code) -> onChatProtEvent(this, type, info, code);
        this.chatProtListener = sinkChatProtListener;
        this.deepLinkRepository.addChatProtListener(sinkChatProtListener);
        // A prepared bypass action becomes the current action and is posted right after
        // registration. bypassAction is cleared even when it was null, so a bypass fires at most
        // once.
        if (bypassAction != null) {
            currentAction = bypassAction;
            this.actionLiveData.postValue(new Event<>(bypassAction));
        }
        bypassAction = null;
    }

    public final void unregisterChatProtListener() {
        PTUI.SinkChatProtListener sinkChatProtListener = this.chatProtListener;
        if (sinkChatProtListener != null) {
            this.deepLinkRepository.removeChatProtListener(sinkChatProtListener);
        }
        this.chatProtListener = null;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // Removing the listener here stops the repository from calling into a cleared model.
        unregisterChatProtListener();
    }

    public final void prepareBypassAction(String url) {
        // Needs both a url and a pending action, but the url's content is not used. The bypass
        // copies the pending session, message, server time and noMessage.
        if (url == null || pendingAction == null) {
            return;
        }
        Action pending = pendingAction;
        // 104: targetEmail, groupName and zoomBuddy take their defaults
        bypassAction = new Action(ActionType.BypassJoinPublicChannel, pending.getSessionId(), pending.getMessageId(), null, pending.getServerTime(), null, null, pending.getNoMessage(), 104, null);
    }

    public final void joinByLink(String url) {
        // When joining is not allowed, FailedRequestedJoining is posted even if url is null; when
        // it is allowed, a null url does nothing.
        if (!this.deepLinkRepository.canRequestJoin()) {
            // 254: every argument after the action type takes its default
            this.actionLiveData.postValue(new Event<>(new Action(ActionType.FailedRequestedJoining, null, null, null, 0L, null, null, false, 254, null)));
        } else if (url != null) {
            // Kind 1 routes the repository's Integer result to onJoinResult.
            this.deepLinkRepository.requestJoin(url, new DeepLinkActionCallback(this, 1));
        }
    }

    public final void handleLinkThrottled(String url) {
        if (url == null) {
            return;
        }
        // Example with linkThrottleSeconds 1: a link accepted at second 100 blocks links at
        // seconds 100 and 101, and the next one passes at 102. Rejected links leave lastLinkTime
        // unchanged.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        long j = this.lastLinkTime;
        if (currentTimeMillis - j <= linkThrottleSeconds) {
            return;
        }
        this.lastLinkTime = currentTimeMillis;
        this.deepLinkRepository.handleLink(url);
    }

    public final void lookupChatInfo(String sessionId) {
        if (sessionId == null) {
            return;
        }
        // Kind 0 routes the String session id result to onSessionResult.
        this.chatInfoRepository.requestSession(sessionId, new DeepLinkActionCallback(this, 0));
    }

    /**
     * The first call records the first-show date and returns true. After that the tip shows while
     * less than a week has passed since first show, and either no establish date exists or less
     * than a day has passed since it. Example: shown on day 0 and established on day 2, it shows
     * on day 2.5 but not on day 3.5, and never from day 7 on.
     */
    public final boolean shouldShowDeepLinkTip() {
        Date serializable = this.deepLinkStorageRepository.getDate(KEY_FIRST_SHOW);
        Date serializable2 = this.deepLinkStorageRepository.getDate(KEY_FIRST_ESTABLISH);
        Date date = new Date();
        if (serializable == null) {
            this.deepLinkStorageRepository.saveDate(KEY_FIRST_SHOW, date);
            return true;
        } else if (date.getTime() - serializable.getTime() < ONE_WEEK_MS && (serializable2 == null || date.getTime() - serializable2.getTime() < ONE_DAY_MS)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records the establish date once only, and skips it when the first show lies more than a week
     * back; with no first-show date it still records.
     */
    public final void markFirstEstablish() {
        Date date = new Date();
        Date serializable = this.deepLinkStorageRepository.getDate(KEY_FIRST_SHOW);
        if (serializable != null && date.getTime() - serializable.getTime() > ONE_WEEK_MS) {
            return;
        }
        if (this.deepLinkStorageRepository.getDate(KEY_FIRST_ESTABLISH) == null) {
            this.deepLinkStorageRepository.saveDate(KEY_FIRST_ESTABLISH, date);
        }
    }

    public final void suppressResults() {
        this.suppressed = true;
    }

    /**
     * Every call clears the shared current action and pendingSessionId. With no message id,
     * nothing more happens and null is returned. Otherwise a message lookup starts, and its result
     * reaches onMessageResult through DeepLinkChatCallback kind 1.
     */
    public final Action takeCurrentAction() {
        Action action = currentAction;
        if (action == null) {
            return null;
        }
        currentAction = null;
        pendingSessionId = null;
        String messageId = action.getMessageId();
        if (messageId == null) {
            return null;
        }
        // Set before the request so that a result arriving during requestMessage still finds it.
        pendingSessionId = action.getSessionId();
        this.chatInfoRepository.requestMessage(action.getSessionId(), messageId, Long.valueOf(action.getServerTime()), new DeepLinkChatCallback(this, action, 1));
        return action;
    }

    /**
     * Returns code unchanged so the caller can test it against OK; every non-OK code also posts
     * exactly one error. Example: UrlLaunchError_UrlParse posts BrokenLink, and a code not listed
     * posts Unknown.
     */
    private final UrlLaunchErrorCode handleLaunchError(ChatProtEventInfo info, UrlLaunchErrorCode code) {
        if (code == UrlLaunchErrorCode.UrlLaunchError_OK) {
            return code;
        }
        ErrorType errorType;
        switch (code) {
            case UrlLaunchError_InValidProtocol:
            case UrlLaunchError_InValidNonce:
            case UrlLaunchError_WebRequestFailed:
            case UrlLaunchError_UrlParse:
                errorType = ErrorType.BrokenLink;
                break;
            case UrlLaunchError_SessionNotFound:
                errorType = ErrorType.NoChat;
                break;
            case UrlLaunchError_MessageNotFound:
                errorType = ErrorType.InvalidLink;
                break;
            default:
                errorType = ErrorType.Unknown;
                break;
        }
        this.errorLiveData.postValue(new Event<>(errorType));
        return code;
    }

    /**
     * Starts the active-session handling in DeepLinkViewModel$processForActiveSession$1 with this
     * model and info; onChatProtEvent ignores the returned value.
     */
    private final Job processForActiveSession(ChatProtEventInfo info) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeepLinkViewModel$processForActiveSession$1(this, info, null));
    }

    private static void onChatProtEvent(DeepLinkViewModel deepLinkViewModel, ChatProtEventType type, ChatProtEventInfo info, UrlLaunchErrorCode code) {
        // Both shared actions are cleared on every incoming event before any check, including
        // events that end in an error.
        currentAction = null;
        pendingAction = null;
        if (code == null) {
            deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.InvalidLink));
            return;
        }
        if (deepLinkViewModel.handleLaunchError(info, code) != UrlLaunchErrorCode.UrlLaunchError_OK) {
            return;
        }
        // The timestamp moves even for an event that is then dropped, so events under three
        // seconds apart keep being dropped. Example: events at seconds 10, 12, 14 and 17: 10
        // passes, 12 and 14 are dropped (gap 2 ≤ 2), and 17 passes (gap 3).
        long previousEventTime = deepLinkViewModel.lastEventTime;
        deepLinkViewModel.lastEventTime = System.currentTimeMillis() / 1000L;
        // Events arriving within eventThrottleSeconds of the previous one are ignored.
        if (deepLinkViewModel.lastEventTime - previousEventTime <= eventThrottleSeconds) {
            return;
        }
        // A missing type is reported only after the throttle has accepted the event.
        if (type == null) {
            deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.Unknown));
            return;
        }
        switch (type) {
            case PT_CHATPROTOCOL_ACTIVATESESSION:
                deepLinkViewModel.processForActiveSession(info);
                break;
            case PT_CHATPROTOCOL_SHOWLOGINUI:
            case PT_CHATPROTOCOL_SWITCHACCOUNTDLG:
                // Nothing to report for these events.
                break;
            case PT_CHATPROTOCOL_URLLAUNCHFAILED:
                deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.BrokenLink));
                break;
            default:
                deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.Unknown));
                break;
        }
    }

    private static void onJoinResult(DeepLinkViewModel deepLinkViewModel, Integer code, CallbackResult callbackResult) {
        // Code 0 posts RequestedJoining; a null code, or any other code except 9, posts
        // FailedRequestedJoining.
        if (code == null || code.intValue() != 0) {
            // Result code 9 is not reported.
            if (code != null && code.intValue() == 9) {
                return;
            }
            deepLinkViewModel.actionLiveData.postValue(new Event<>(new Action(ActionType.FailedRequestedJoining, null, null, null, 0L, null, null, false, 254, null)));
        } else {
            deepLinkViewModel.actionLiveData.postValue(new Event<>(new Action(ActionType.RequestedJoining, null, null, null, 0L, null, null, false, 254, null)));
        }
    }

    private static void onSessionResult(DeepLinkViewModel deepLinkViewModel, String sessionId, CallbackResult callbackResult) {
        // An error result or a missing pending action changes nothing. Otherwise the session is
        // refreshed when its id is known, and the pending action becomes an OpenGroupMessage
        // current action that keeps its session, message, server time and noMessage.
        if (callbackResult != CallbackResult.ERROR && pendingAction != null) {
            if (sessionId != null) {
                deepLinkViewModel.chatInfoRepository.refreshSession(sessionId);
            }
            Action pending = pendingAction;
            currentAction = new Action(ActionType.OpenGroupMessage, pending == null ? null : pending.getSessionId(), pending == null ? null : pending.getMessageId(), null, pending == null ? 0L : pending.getServerTime(), null, null, pending == null || pending.getNoMessage(), 104, null);
            pendingAction = null;
        }
    }

    /**
     * Handles the message lookup started by takeCurrentAction. When messageId and threadId pass
     * the check, the message goes to joinResultStatus. Otherwise the thread's message is looked up
     * with the same session and server time, and DeepLinkChatCallback kind 0 carries this
     * messageInfo on to onThreadResult.
     */
    private static void onMessageResult(DeepLinkViewModel deepLinkViewModel, Action action, MessageInfo messageInfo, CallbackResult callbackResult) {
        if (callbackResult == CallbackResult.ERROR || messageInfo == null) {
            deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.InvalidLink));
        } else if (Intrinsics.areEqual(messageInfo.getMessageId(), messageInfo.getThreadId())) {
            // Clearing pendingSessionId first limits posting to once per taken action; when
            // suppressed, the id is still cleared but nothing is posted.
            if (pendingSessionId != null) {
                pendingSessionId = null;
                if (!deepLinkViewModel.suppressed) {
                    deepLinkViewModel.joinResultLiveData.postValue(new Event<>(messageInfo));
                }
            }
        } else {
            deepLinkViewModel.chatInfoRepository.requestMessage(action.getSessionId(), messageInfo.getThreadId(), Long.valueOf(action.getServerTime()), new DeepLinkChatCallback(deepLinkViewModel, messageInfo, 0));
        }
    }

    /**
     * Once the thread lookup succeeds it posts the original messageInfo, not threadInfo. An error
     * or a missing thread posts InvalidLink.
     */
    private static void onThreadResult(DeepLinkViewModel deepLinkViewModel, MessageInfo messageInfo, MessageInfo threadInfo, CallbackResult callbackResult) {
        if (callbackResult == CallbackResult.ERROR) {
            deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.InvalidLink));
        } else if (threadInfo != null) {
            if (pendingSessionId != null) {
                pendingSessionId = null;
                if (!deepLinkViewModel.suppressed) {
                    deepLinkViewModel.joinResultLiveData.postValue(new Event<>(messageInfo));
                }
            }
        } else {
            deepLinkViewModel.errorLiveData.postValue(new Event<>(ErrorType.InvalidLink));
        }
    }
}
