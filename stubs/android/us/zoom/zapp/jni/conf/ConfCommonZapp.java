/*
 * Stand-in of the meeting SDK's in-meeting apps bridge for the meeting process, for building and
 * running without the SDK.
 */
package us.zoom.zapp.jni.conf;

import us.zoom.zapp.jni.common.CommonZapp;

public class ConfCommonZapp extends CommonZapp {
}
