/*
 * Stand-in of the meeting SDK's in-meeting apps bridge for the chat/home process, for building and
 * running without the SDK.
 */
package us.zoom.zapp.jni.pt;

import us.zoom.zapp.jni.common.CommonZapp;

public class PTCommonZapp extends CommonZapp {
}
