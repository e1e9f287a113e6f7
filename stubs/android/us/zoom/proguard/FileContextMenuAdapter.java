/*
 * Stand-in of the meeting SDK's file long-press menu adapter, for building and running without the
 * SDK: a menu list adapter of file menu entries.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public class FileContextMenuAdapter<T extends FileContextMenuItem> extends ZMMenuAdapter<T> {

    public FileContextMenuAdapter(Context context) {
        super(context, false);
    }
}
