/*
 * Holds the rating data for a course: the average and count across users, plus this user's own
 * rated flag, score and review.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ItemRating {
    /**
     * A double, so fractional averages such as 4.5 are kept. The count below is a separate int,
     * and nothing here recomputes the average from it.
     */
    @SerializedName("AverageRating")
    @Expose
    private double averageRating;

    /**
     * Gson fills the field directly, so the accessor names isRated and setRated need not match the
     * key. A missing key reads as false.
     */
    @SerializedName("IsRated")
    @Expose
    private boolean isRated;

    @SerializedName("RatingCount")
    @Expose
    private int ratingCount;

    @SerializedName("UserRating")
    @Expose
    private int userRating;

    @SerializedName("UserReview")
    @Expose
    private String userReview = "";

    public final double getAverageRating() {
        return this.averageRating;
    }

    public final int getRatingCount() {
        return this.ratingCount;
    }

    public final int getUserRating() {
        return this.userRating;
    }

    public final String getUserReview() {
        return this.userReview;
    }

    public final boolean isRated() {
        return this.isRated;
    }

    public final void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public final void setRated(boolean isRated) {
        this.isRated = isRated;
    }

    public final void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public final void setUserRating(int userRating) {
        this.userRating = userRating;
    }

    public final void setUserReview(String userReview) {
        this.userReview = userReview;
    }
}
