/*
 * Stand-in of the meeting SDK's chat-app template button, for building and running without the SDK:
 * only the type, filled by the host.
 */
package us.zoom.proguard;

public class MMTemplateButton {
}
