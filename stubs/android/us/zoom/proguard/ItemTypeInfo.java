/*
 * Stand-in of the meeting SDK's preview card layout kind, for building and running without the
 * SDK: 1 for the plain photo card, anything else for the card with an icon.
 */
package us.zoom.proguard;

public interface ItemTypeInfo {
    int getLayoutType();
}
