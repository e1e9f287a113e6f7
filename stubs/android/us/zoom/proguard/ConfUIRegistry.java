/*
 * Stand-in of the meeting SDK's registry of meeting UI command handlers, for building and running
 * without the SDK. The real one delivers a running meeting's UI commands to the handlers; without
 * a meeting there are none, so adding and removing a handler does nothing.
 */
package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

public final class ConfUIRegistry {

    private ConfUIRegistry() {
    }

    public static void addOrRemoveHandler(View owner, ZmUISessionType sessionType,
                                          WeakUICommandHandler<?> handler, Set<ZmConfUICmdType> types) {
        addOrRemoveHandler(owner, sessionType, handler, types, false);
    }

    public static void addOrRemoveHandler(View owner, ZmUISessionType sessionType,
                                          WeakUICommandHandler<?> handler, Set<ZmConfUICmdType> types,
                                          boolean remove) {
    }
}
