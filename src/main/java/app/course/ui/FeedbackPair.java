/*
 * Immutable pairing of a FeedbackFragment with a FeedbackParent, both fixed at construction and
 * exposed as public final fields.
 */
package app.course.ui;

import com.alrevia.kipslms.models.responses.feedback.FeedbackParent;

/**
 * FeedbackPair.java
 * Simple value object storing a FeedbackFragment together with a FeedbackParent.
 */
public final class FeedbackPair {
    public final FeedbackFragment owner;
    public final FeedbackParent feedback;

    public FeedbackPair(FeedbackFragment owner, FeedbackParent fb) {
        this.owner = owner;
        feedback = fb;
    }
}
