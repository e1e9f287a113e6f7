/*
 * The coroutine body that DeepLinkViewModel.processForActiveSession launches for a chat-protocol
 * "activate session" event. It asks the deep-link repository whether the user may open the linked
 * session and turns the answer into an action on actionStatus or an error on errorStatus. A
 * session the user is in is looked up through the chat info repository, and the result becomes the
 * shared current action (open the chat, the channel or the message). A lookup that finds nothing is
 * tried once more with forceRetry set; a second miss reports the chat or channel as missing.
 * Results come back through DeepLinkSessionCallback, which calls the two static handlers below.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import us.zoom.proguard.ChatProtEventInfo;
import us.zoom.proguard.Event;
import us.zoom.proguard.SessionInfo;
import us.zoom.proguard.StringUtils;

public final class DeepLinkViewModel$processForActiveSession$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final DeepLinkViewModel viewModel;
    private final ChatProtEventInfo info;

    /**
     * The completion argument is the continuation of a caller; processForActiveSession passes null
     * because the launch is not awaited.
     */
    public DeepLinkViewModel$processForActiveSession$1(DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo, Continuation<? super Unit> completion) {
        this.viewModel = deepLinkViewModel;
        this.info = eventInfo;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        requestAccessStatus(this.viewModel, this.info, false);
        return Unit.INSTANCE;
    }

    /**
     * An event without a session id cannot be resolved and reports InvalidParameter. Otherwise the
     * answer reaches onSessionAccessStatus through DeepLinkSessionCallback kind 0.
     */
    private static void requestAccessStatus(DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo, boolean forceRetry) {
        if (eventInfo == null || StringUtils.isEmptyOrNull(eventInfo.getSessionId())) {
            postError(deepLinkViewModel, DeepLinkViewModel.ErrorType.InvalidParameter);
            return;
        }
        DeepLinkViewModel.access$getDeepLinkRepository$p(deepLinkViewModel).requestSessionAccessStatus(eventInfo.getSessionId(), forceRetry, new DeepLinkSessionCallback(forceRetry, deepLinkViewModel, eventInfo));
    }

    /**
     * Accessible sessions go on to the session lookup. A public channel the user is not in becomes
     * the pending action OpenJoinPublicChannel, which lookupChatInfo or prepareBypassAction later
     * turn into an open action once joined. A private channel posts NotJoinedPrivateChannel, so
     * the UI can offer a join request. A failed request posts Unknown.
     */
    public static void onSessionAccessStatus(boolean forceRetry, DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo, DeepLinkSessionAccessStatus status, CallbackResult callbackResult) {
        if (callbackResult == CallbackResult.ERROR || status == null) {
            postError(deepLinkViewModel, DeepLinkViewModel.ErrorType.Unknown);
            return;
        }
        boolean noMessage = StringUtils.isEmptyOrNull(eventInfo.getMessageId());
        switch (status) {
            case Accessible:
                // Kind 1 routes the SessionInfo to onSessionInfo with the same flag.
                DeepLinkViewModel.access$getChatInfoRepository$p(deepLinkViewModel).requestSessionInfo(eventInfo.getSessionId(), forceRetry, new DeepLinkSessionCallback(deepLinkViewModel, eventInfo, forceRetry));
                break;
            case PublicChannelNotJoined: {
                // 104: targetEmail, groupName and zoomBuddy take their defaults
                DeepLinkViewModel.Action action = new DeepLinkViewModel.Action(DeepLinkViewModel.ActionType.OpenJoinPublicChannel, eventInfo.getSessionId(), eventInfo.getMessageId(), null, eventInfo.getServerTime(), null, null, noMessage, 104, null);
                DeepLinkViewModel.setPendingAction(action);
                postAction(deepLinkViewModel, action);
                break;
            }
            case PrivateChannelNotJoined:
                postAction(deepLinkViewModel, new DeepLinkViewModel.Action(DeepLinkViewModel.ActionType.NotJoinedPrivateChannel, eventInfo.getSessionId(), eventInfo.getMessageId(), null, eventInfo.getServerTime(), null, null, noMessage, 104, null));
                break;
            case NotFound:
                postError(deepLinkViewModel, eventInfo.isChannel() ? DeepLinkViewModel.ErrorType.NoChannel : DeepLinkViewModel.ErrorType.NoChat);
                break;
            case OtherAccount:
                postError(deepLinkViewModel, DeepLinkViewModel.ErrorType.OtherAccount);
                break;
            default:
                postError(deepLinkViewModel, DeepLinkViewModel.ErrorType.Unknown);
                break;
        }
    }

    /**
     * A found session becomes the shared current action and is posted: OpenGroupChat or
     * OpenGroupMessage for a group, OpenChat or OpenMessage for a one-to-one chat, depending on
     * whether the link names a message. A miss is asked once more with forceRetry set.
     */
    public static void onSessionInfo(DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo, boolean forceRetry, SessionInfo sessionInfo, CallbackResult callbackResult) {
        if (callbackResult == CallbackResult.ERROR || sessionInfo == null) {
            if (!forceRetry) {
                requestAccessStatus(deepLinkViewModel, eventInfo, true);
            } else {
                postError(deepLinkViewModel, eventInfo.isChannel() ? DeepLinkViewModel.ErrorType.NoChannel : DeepLinkViewModel.ErrorType.NoChat);
            }
            return;
        }
        boolean noMessage = StringUtils.isEmptyOrNull(eventInfo.getMessageId());
        DeepLinkViewModel.ActionType actionType;
        if (sessionInfo.isGroup()) {
            actionType = noMessage ? DeepLinkViewModel.ActionType.OpenGroupChat : DeepLinkViewModel.ActionType.OpenGroupMessage;
        } else {
            actionType = noMessage ? DeepLinkViewModel.ActionType.OpenChat : DeepLinkViewModel.ActionType.OpenMessage;
        }
        // 8: only targetEmail takes its default
        DeepLinkViewModel.Action action = new DeepLinkViewModel.Action(actionType, sessionInfo.getSessionId(), eventInfo.getMessageId(), null, eventInfo.getServerTime(), sessionInfo.getGroupName(), sessionInfo.getBuddy(), noMessage, 8, null);
        DeepLinkViewModel.setCurrentAction(action);
        postAction(deepLinkViewModel, action);
    }

    private static void postAction(DeepLinkViewModel deepLinkViewModel, DeepLinkViewModel.Action action) {
        DeepLinkViewModel.access$getActionLiveData$p(deepLinkViewModel).postValue(new Event<>(action));
    }

    private static void postError(DeepLinkViewModel deepLinkViewModel, DeepLinkViewModel.ErrorType errorType) {
        DeepLinkViewModel.access$getErrorLiveData$p(deepLinkViewModel).postValue(new Event<>(errorType));
    }
}
