/*
 * Stand-in of the meeting SDK's join flow start, for building and running without the SDK: the
 * real one checks for a call going on and then joins the meeting; without the meeting host no
 * meeting can be joined, so creating it does nothing.
 */
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmCheckExistingCall {

    public ZmCheckExistingCall(ZMActivity activity, long meetingNumber) {
    }
}
