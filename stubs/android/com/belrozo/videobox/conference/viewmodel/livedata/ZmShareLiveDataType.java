/*
 * Stand-in of the meeting SDK's content-share event types, for building and running without the
 * SDK.
 */
package com.belrozo.videobox.conference.viewmodel.livedata;

public enum ZmShareLiveDataType {
    SHARE_PAUSE_STATUS_CHANGED
}
