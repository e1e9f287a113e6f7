/*
 * Wraps one FeedbackDetail in a final field set by the constructor, with no behaviour of its own.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.FeedbackDetail;

/**
 * Keeps a reference to the {@link FeedbackDetail} screen.
 */
public final class FeedbackDetailHolder {

    public final FeedbackDetail detail;

    public FeedbackDetailHolder(FeedbackDetail detail) {
        this.detail = detail;
    }
}
