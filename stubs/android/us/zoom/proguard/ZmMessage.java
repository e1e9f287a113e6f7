/*
 * Stand-in of the meeting SDK's message between modules, for building and running without the
 * SDK: a message carrying a body of some type.
 */
package us.zoom.proguard;

public class ZmMessage<T> {
}
