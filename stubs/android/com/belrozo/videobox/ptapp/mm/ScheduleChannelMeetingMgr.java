/*
 * Stand-in of the meeting SDK's channel meeting scheduler, for building and running without the
 * SDK: a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class ScheduleChannelMeetingMgr {

    private final long mNativeHandle;

    public ScheduleChannelMeetingMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
