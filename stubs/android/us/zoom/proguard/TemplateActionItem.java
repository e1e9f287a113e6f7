/*
 * Stand-in of the meeting SDK's chat-app template action, for building and running without the SDK:
 * only the type, filled by the host.
 */
package us.zoom.proguard;

public class TemplateActionItem {
}
