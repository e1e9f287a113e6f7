/*
 * Stand-in of the meeting SDK's message text menu entries, for building and running without the
 * SDK: the entries of the menus opened on a link or a number in a message, each a label with the
 * action code it stands for.
 */
package com.belrozo.videobox.fragment;

import us.zoom.proguard.FileContextMenuItem;

public final class MessageMenuItems {

    private MessageMenuItems() {
    }

    /** The file menu's entry without a colour. */
    public static class BaseMenuItem extends FileContextMenuItem {
        BaseMenuItem(String label, int action) {
            super(label, action);
        }
    }

    /** 0 open, 1 copy. */
    public static class LinkMenuItem extends BaseMenuItem {
        public LinkMenuItem(String label, int action) {
            super(label, action);
        }
    }

    /** 0 join, 1 call, 2 copy, 3 send a message. */
    public static class MeetingNoMenuItem extends BaseMenuItem {
        public MeetingNoMenuItem(String label, int action) {
            super(label, action);
        }
    }
}
