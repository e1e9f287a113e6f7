/*
 * Stand-in of the meeting SDK's UI element marker, for building and running without the SDK: the
 * target an EventAction runs on.
 */
package us.zoom.core.event;

public interface IUIElement {
}
