/*
 * Hears each new rating of a CustomRatingBar, whether the user set it on the stars or code did.
 */
package rating;

public interface OnRatingChangeListener {
    void onRatingChanged(float rating);
}
