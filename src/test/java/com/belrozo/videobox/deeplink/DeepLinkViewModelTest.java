/*
 * J01: a chat link the host launched reaches the deep-link view model as a chat-protocol event; the
 * model routes an accessible channel to an "open group message" action, looks the message up when
 * the action is taken, and maps a failed launch to the error kind the UI shows.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;
import com.belrozo.videobox.ptapp.ChatProtEventType;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.UrlLaunchErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.proguard.ChatInfoRepository;
import us.zoom.proguard.ChatProtEventInfo;
import us.zoom.proguard.DeepLinkRepository;
import us.zoom.proguard.DeepLinkStorageRepository;
import us.zoom.proguard.Event;
import us.zoom.proguard.MessageInfo;
import us.zoom.proguard.ResultCallback;
import us.zoom.proguard.SessionInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkViewModelTest {

    /** The host's link side: keeps the model's listener and finds every linked session accessible. */
    static class HostLinks extends DeepLinkRepository {
        PTUI.SinkChatProtListener listener;

        @Override
        public void addChatProtListener(PTUI.SinkChatProtListener listener) {
            this.listener = listener;
        }

        @Override
        public void requestSessionAccessStatus(String sessionId, boolean forceRetry, ResultCallback callback) {
            callback.onResult(DeepLinkSessionAccessStatus.Accessible, CallbackResult.SUCCESS);
        }
    }

    /** The host's chats: the session is the group "Physics", and the message is not a reply. */
    static class HostChats extends ChatInfoRepository {
        @Override
        public void requestSessionInfo(String sessionId, boolean forceRetry, ResultCallback callback) {
            callback.onResult(new SessionInfo(sessionId, true, "Physics", null), CallbackResult.SUCCESS);
        }

        @Override
        public void requestMessage(String sessionId, String messageId, Long serverTime, ResultCallback callback) {
            callback.onResult(new MessageInfo(messageId, messageId), CallbackResult.SUCCESS);
        }
    }

    @Test
    public void launchedLinkOpensTheMessageAndAFailedLaunchIsReported() {
        HostLinks links = new HostLinks();
        DeepLinkViewModel model = new DeepLinkViewModel(links, new HostChats(), new DeepLinkStorageRepository());
        model.registerChatProtListener();

        links.listener.onChatProtEvent(ChatProtEventType.PT_CHATPROTOCOL_ACTIVATESESSION,
                new ChatProtEventInfo("grp1", "msg9", 1700L, true), UrlLaunchErrorCode.UrlLaunchError_OK);
        shadowOf(getMainLooper()).idle();
        DeepLinkViewModel.Action action = (DeepLinkViewModel.Action) ((Event<?>) model.getActionStatus().getValue()).getContentIfNotHandled();
        assertEquals(DeepLinkViewModel.ActionType.OpenGroupMessage, action.getActionType());
        assertEquals("grp1", action.getSessionId());
        assertEquals("msg9", action.getMessageId());
        assertEquals("Physics", action.getGroupName());

        assertSame(action, model.takeCurrentAction());
        shadowOf(getMainLooper()).idle();
        MessageInfo joined = (MessageInfo) ((Event<?>) model.getJoinResultStatus().getValue()).getContentIfNotHandled();
        assertEquals("msg9", joined.getMessageId());

        links.listener.onChatProtEvent(ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED, null,
                UrlLaunchErrorCode.UrlLaunchError_SessionNotFound);
        shadowOf(getMainLooper()).idle();
        assertEquals(DeepLinkViewModel.ErrorType.NoChat, ((Event<?>) model.getErrorStatus().getValue()).getContentIfNotHandled());
    }
}
