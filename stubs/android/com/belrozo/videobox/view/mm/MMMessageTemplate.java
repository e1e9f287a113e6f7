/*
 * Stand-in of the meeting SDK's chat-app message template, for building and running without the
 * SDK: only the types of its sections and selectable entries, filled by the host.
 */
package com.belrozo.videobox.view.mm;

public class MMMessageTemplate {

    public static class TemplateSection {
    }

    public static class TemplateSelectItem {
    }
}
