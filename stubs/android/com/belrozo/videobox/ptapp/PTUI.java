/*
 * Stand-in of the meeting SDK's messenger UI sink, for building and running without the SDK: only
 * the listener shape through which the host reports chat-protocol (chat link) events.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.ChatProtEventInfo;

public class PTUI {

    private PTUI() {
    }

    public interface SinkChatProtListener {
        void onChatProtEvent(ChatProtEventType type, ChatProtEventInfo info, UrlLaunchErrorCode code);
    }
}
