/*
 * Stand-in of the meeting SDK's meeting service, for building and running without the SDK. There
 * is no meeting host here: joining a meeting is accepted when the SDK was initialized with a token
 * that has not expired since, and the participant is then in the meeting until it leaves. Both
 * steps are reported on the main thread to the in-meeting listeners the app registered, as the
 * host would: onMeetingUserJoin when the participant is in, and onMeetingUserLeave then
 * onMeetingLeaveComplete when it has left. The host's meeting screen, which the participant leaves
 * with its Leave button, is not part of the stand-in: leaveCurrentMeeting is that button.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class MeetingService {
    /**
     * Results of joinMeetingWithParams.
     */
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 1;
    public static final int MEETING_ERROR_SDK_NOT_INITIALIZED = 2;
    public static final int MEETING_ERROR_TOKEN_EXPIRED = 3;
    public static final int MEETING_ERROR_ALREADY_IN_MEETING = 4;
    /**
     * Reason reported by onMeetingLeaveComplete when the participant left the meeting itself.
     */
    public static final long LEAVE_REASON_SELF = 2;

    /**
     * The participant's own id in the meeting.
     */
    private static final long MY_USER_ID = 1;

    private final ZoomSDK sdk;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private String meetingNo;

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    /**
     * Checks the request at once and answers with one of the MEETING_ERROR_ codes; an accepted
     * join connects and reports the participant in the meeting a moment later.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (!sdk.isInitialized()) {
            return MEETING_ERROR_SDK_NOT_INITIALIZED;
        }
        if (sdk.tokenExpired()) {
            sdk.reportIdentityExpired();
            return MEETING_ERROR_TOKEN_EXPIRED;
        }
        if (params == null || params.meetingNo == null || !params.meetingNo.matches("\\d+")) {
            return MEETING_ERROR_INVALID_ARGUMENTS;
        }
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            return MEETING_ERROR_ALREADY_IN_MEETING;
        }
        status = MeetingStatus.MEETING_STATUS_CONNECTING;
        meetingNo = params.meetingNo;
        Log.i("MeetingSDK", "joining meeting " + meetingNo + " as " + params.displayName);
        mainHandler.post(() -> {
            // Left again before connecting: nothing to report.
            if (status != MeetingStatus.MEETING_STATUS_CONNECTING) {
                return;
            }
            status = MeetingStatus.MEETING_STATUS_INMEETING;
            List<Long> me = Collections.singletonList(MY_USER_ID);
            for (InMeetingServiceListener listener : sdk.getInMeetingService().listeners()) {
                listener.onMeetingUserJoin(me);
            }
        });
        return MEETING_ERROR_SUCCESS;
    }

    /**
     * The participant leaves the meeting it is in (end only matters to a host, which the
     * participant is not); outside a meeting nothing happens.
     */
    public void leaveCurrentMeeting(boolean end) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE) {
            return;
        }
        Log.i("MeetingSDK", "leaving meeting " + meetingNo);
        status = MeetingStatus.MEETING_STATUS_IDLE;
        meetingNo = null;
        mainHandler.post(() -> {
            List<Long> me = Collections.singletonList(MY_USER_ID);
            for (InMeetingServiceListener listener : sdk.getInMeetingService().listeners()) {
                listener.onMeetingUserLeave(me);
                listener.onMeetingLeaveComplete(LEAVE_REASON_SELF);
            }
        });
    }
}
