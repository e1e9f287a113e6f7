/*
 * Stand-in of the meeting SDK's message reaction emoji, for building and running without the SDK:
 * only the type, filled by the host.
 */
package us.zoom.proguard;

public class MMReactionEmoji {
}
