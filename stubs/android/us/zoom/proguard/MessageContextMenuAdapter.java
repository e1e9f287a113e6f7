/*
 * Stand-in of the meeting SDK's message long-press menu adapter, for building and running without
 * the SDK: a menu list adapter of message menu entries.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public class MessageContextMenuAdapter<T extends MessageContextMenuItem> extends ZMMenuAdapter<T> {

    public MessageContextMenuAdapter(Context context) {
        super(context, false);
    }
}
