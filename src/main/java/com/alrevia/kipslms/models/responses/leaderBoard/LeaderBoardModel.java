/*
 * Holds one leaderboard row that Gson reads from JSON and exposes through plain getters and
 * setters. Every field is a boxed type, so a key missing from the response leaves null rather than
 * 0 or false.
 */
package com.alrevia.kipslms.models.responses.leaderBoard;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class LeaderBoardModel {
    /**
     * Stored as given, with no rounding or range check, so callers format it themselves.
     */
    @Expose
    @SerializedName("Accuracy")
    private Double accuracy;
    /**
     * Three states: true, false, or null when the key is absent. Test it with
     * Boolean.TRUE.equals(...) rather than unboxing it.
     */
    @Expose
    @SerializedName("CurrentUser")
    private Boolean currentUser;
    @Expose
    @SerializedName("ForAllProgram")
    private Boolean forAllProgram;
    @Expose
    @SerializedName("FullName")
    private String fullName;
    /**
     * Left as sent by the server. A null here must be checked before unboxing to int.
     */
    @Expose
    @SerializedName("Position")
    private Integer position;
    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;
    @Expose
    @SerializedName("SubjectProgress")
    private Double subjectProgress;
    @Expose
    @SerializedName("TotalQuestionAttempted")
    private Integer totalQuestionAttempted;

    /**
     * Returns the boxed value. Auto-unboxing a null result, as in double a = getAccuracy(), throws
     * NullPointerException.
     */
    public final Double getAccuracy() {
        return this.accuracy;
    }

    public final Boolean getCurrentUser() {
        return this.currentUser;
    }

    public final Boolean getForAllProgram() {
        return this.forAllProgram;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final Double getSubjectProgress() {
        return this.subjectProgress;
    }

    /**
     * May be null, like every getter here, when the response omits the key.
     */
    public final Integer getTotalQuestionAttempted() {
        return this.totalQuestionAttempted;
    }

    public final void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public final void setCurrentUser(Boolean currentUser) {
        this.currentUser = currentUser;
    }

    public final void setForAllProgram(Boolean forAllProgram) {
        this.forAllProgram = forAllProgram;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public final void setSubjectProgress(Double subjectProgress) {
        this.subjectProgress = subjectProgress;
    }

    public final void setTotalQuestionAttempted(Integer totalQuestionAttempted) {
        this.totalQuestionAttempted = totalQuestionAttempted;
    }
}
