/*
 * J03: a join request for a private channel, reported by the host's event repository, is stored as
 * the channel's localized system message and announced on the EventBus.
 */
package com.belrozo.videobox.deeplink;

import android.content.Context;

import com.belrozo.videobox.ptapp.IMProtos;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import us.zoom.proguard.ChatInfoRepository;
import us.zoom.proguard.DeepLinkEventRepository;
import us.zoom.proguard.PrivateChannelMessageEvent;
import us.zoom.videomeetings.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * HostEvents and HostChats are passed into DeepLinkViewHelper in place of the host's repositories.
 * Announcements is registered on the default EventBus to catch what it posts.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkViewHelperTest {

    /** The host reports one join request: Omar asks to join channel "ch1" at 1700 s. */
    static class HostEvents extends DeepLinkEventRepository {
        @Override
        public Flow<IMProtos.GroupCallBackInfo> requestEvents() {
            // flowOf emits this single item and then completes. The 1700 in seconds is what later
            // shows up as 1700000 milliseconds.
            return FlowKt.flowOf(new IMProtos.GroupCallBackInfo("ch1", "m5", new IMProtos.BuddyInfo("omar@chat"),
                    null, 1700L, 1700123L, 1600000L));
        }
    }

    /** The host's chat store accepts every message; what was stored is kept for the test. */
    static class HostChats extends ChatInfoRepository {
        /**
         * Keeps type, group, message, actor, time and text for each stored message; the server
         * time and the previous message time are not kept.
         */
        final List<Object[]> stored = new ArrayList<>();

        @Override
        public boolean addPrivateChannelMessage(int type, String groupId, String messageId, String actorJid,
                                                long time, long serverTime, long prevMessageTime, String text) {
            stored.add(new Object[]{type, groupId, messageId, actorJid, time, text});
            return true;
        }
    }

    /**
     * EventBus calls only public subscriber methods, so both the class and onEvent are public.
     */
    public static class Announcements {
        final List<PrivateChannelMessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PrivateChannelMessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void joinRequestIsStoredAsChannelMessageAndAnnounced() {
        Context context = RuntimeEnvironment.getApplication();
        HostChats chats = new HostChats();
        Announcements announcements = new Announcements();
        // Registering before the helper starts makes sure the announcement it posts is not missed.
        EventBus.getDefault().register(announcements);
        try {
            DeepLinkViewHelper.Companion.initializeDeepLinkEvent(context, new HostEvents(), chats);
            // Lets work posted to the main looper run before the helper is released.
            shadowOf(getMainLooper()).idle();
        } finally {
            // The finally block releases the helper and unregisters even if initialization throws,
            // so the shared default EventBus does not keep this subscriber for later tests.
            DeepLinkViewHelper.Companion.releaseRepository();
            EventBus.getDefault().unregister(announcements);
        }

        assertEquals(1, chats.stored.size());
        Object[] message = chats.stored.get(0);
        assertEquals(29, message[0]);
        assertEquals("ch1", message[1]);
        assertEquals("m5", message[2]);
        assertEquals("omar@chat", message[3]);
        // 1700 seconds times 1000 gives 1700000 milliseconds.
        assertEquals(1700000L, message[4]);
        // The stored text is the localized request message, not the actor's id.
        assertEquals(context.getString(R.string.zm_deeplink_private_channel_request_message_380105), message[5]);
        assertEquals(1, announcements.events.size());
        assertEquals("ch1", announcements.events.get(0).getGroupId());
        assertEquals("m5", announcements.events.get(0).getMessageId());
    }
}
