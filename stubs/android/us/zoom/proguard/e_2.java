/*
 * Stand-in of the meeting SDK's e_2, the SDK screen whose file list rx.c serves, for building and
 * running without the SDK. Nothing of it is used here beyond its type.
 */
package us.zoom.proguard;

public class e_2 {
}
