/*
 * Stand-in of the meeting SDK's deep-link repository, for building and running without the SDK.
 * The real one hands chat links to the messenger core and reports its chat-protocol events; here no
 * messenger session exists, so joining is not possible, links go nowhere and lookups fail.
 */
package us.zoom.proguard;

import com.belrozo.videobox.listener.CallbackResult;
import com.belrozo.videobox.ptapp.PTUI;

public class DeepLinkRepository {

    private static DeepLinkRepository instance;

    public static synchronized DeepLinkRepository getInstance() {
        if (instance == null) {
            instance = new DeepLinkRepository();
        }
        return instance;
    }

    /** The host calls the listener for chat-protocol events; without a session none come. */
    public void addChatProtListener(PTUI.SinkChatProtListener listener) {
    }

    public void removeChatProtListener(PTUI.SinkChatProtListener listener) {
    }

    public boolean canRequestJoin() {
        return false;
    }

    public void handleLink(String url) {
    }

    /** Answers with the join result code; without a session the request fails. */
    public void requestJoin(String url, ResultCallback callback) {
        callback.onResult(null, CallbackResult.ERROR);
    }

    /** Answers with a DeepLinkSessionAccessStatus; without a session the request fails. */
    public void requestSessionAccessStatus(String sessionId, boolean forceRetry, ResultCallback callback) {
        callback.onResult(null, CallbackResult.ERROR);
    }
}
