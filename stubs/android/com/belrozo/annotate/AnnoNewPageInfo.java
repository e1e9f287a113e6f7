/*
 * Stand-in of the meeting SDK's whiteboard page entry, for building and running without the SDK.
 */
package com.belrozo.annotate;

public class AnnoNewPageInfo {
}
