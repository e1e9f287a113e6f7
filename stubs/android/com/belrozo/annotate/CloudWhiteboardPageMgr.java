/*
 * Stand-in of the meeting SDK's whiteboard page manager, for building and running without the SDK.
 * With no document open there are no pages to manage.
 */
package com.belrozo.annotate;

public class CloudWhiteboardPageMgr {
}
