/*
 * Stand-in of the meeting SDK's meeting UI event registry, for building and running without the
 * SDK. The real one delivers a running meeting's UI commands and internal messages to the
 * registered handlers; without a meeting there are none, so registering and unregistering do nothing.
 */
package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

public final class ZmUIEventRegistry {

    private ZmUIEventRegistry() {
    }

    public static void registerUICommands(View owner, ZmUISessionType sessionType, WeakUICommandHandler<?> handler,
                                          Set<ZmConfUICmdType> types) {
    }

    public static void unregisterUICommands(View owner, ZmUISessionType sessionType, WeakUICommandHandler<?> handler,
                                            Set<ZmConfUICmdType> types, boolean clearAll) {
    }

    public static void registerInnerMsgs(View owner, ZmUISessionType sessionType, WeakConfInnerHandler<?> handler,
                                         Set<ZmConfInnerMsgType> types) {
    }

    public static void unregisterInnerMsgs(View owner, ZmUISessionType sessionType, WeakConfInnerHandler<?> handler,
                                           Set<ZmConfInnerMsgType> types) {
    }
}
