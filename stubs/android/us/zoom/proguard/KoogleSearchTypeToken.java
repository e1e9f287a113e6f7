/*
 * Stand-in of the meeting SDK's active-source change of a shared cloud document, for building and
 * running without the SDK: the payload of the meeting's active-source command, which only a
 * meeting sends.
 */
package us.zoom.proguard;

public class KoogleSearchTypeToken {
}
