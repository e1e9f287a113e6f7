/*
 * Stand-in of the meeting SDK's message text menu entries, for building and running without the
 * SDK: the entries of the menus opened on a link or a number in a message, each a label with the
 * action code it stands for.
 */
package com.belrozo.videobox.fragment;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public final class MessageMenuItems {

    private MessageMenuItems() {
    }

    public static class BaseMenuItem implements ZMMenuAdapter.MenuItem {
        private final String label;
        private final int action;

        BaseMenuItem(String label, int action) {
            this.label = label;
            this.action = action;
        }

        @Override
        public String getLabel() {
            return label;
        }

        public int getAction() {
            return action;
        }

        @Override
        public int getTextColor() {
            return 0;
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
