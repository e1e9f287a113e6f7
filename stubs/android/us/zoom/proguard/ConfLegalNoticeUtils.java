/*
 * Stand-in of the meeting SDK's legal notice rules, for building and running without the SDK.
 * Whether a notice applies comes from the running meeting; without one it never does. The texts
 * are the generic transcription question and notice.
 */
package us.zoom.proguard;

import us.zoom.videomeetings.R;

public final class ConfLegalNoticeUtils {

    private ConfLegalNoticeUtils() {
    }

    public static boolean isLegalNoticeTranscriptionAvailable() {
        return false;
    }

    /** String resources of the question label and of the notice text, in that order. */
    public static int[] getTranscriptionLegalNoticeMessages() {
        return new int[]{R.string.zm_legal_notice_question_transcription_260953, R.string.zm_legal_notice_transcription_260953};
    }
}
