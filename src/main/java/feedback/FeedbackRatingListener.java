/*
 * Callback taking a new rating value and the question's row position.
 */
package feedback;

public interface FeedbackRatingListener {
    public abstract void onRatingGiven(float f, int i);
}
