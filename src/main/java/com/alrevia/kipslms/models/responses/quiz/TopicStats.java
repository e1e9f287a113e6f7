/*
 * Holds one topic's results from a test as Gson maps them from JSON: question counts split into
 * correct, wrong and not attempted, the score against total marks, and a percentage. The class
 * only stores these values. It never checks that the three counts add up to TotalQuestions and
 * never recomputes the percentage, so callers get exactly what the server sent.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public final class TopicStats {
    @Expose
    @SerializedName("CorrectQuestions")
    private Integer correctQuestions;
    // Unlike the overall result's Float field, NotAttempted is an Integer here, so a fractional
    // value under this key would fail to parse.
    @Expose
    @SerializedName("NotAttempted")
    private Integer notAttempted;
    // Percentage is a Double that stays null when the key is missing, and unboxing it without a
    // check throws.
    @Expose
    @SerializedName("Percentage")
    private Double percentage;
    @Expose
    @SerializedName("Score")
    private Integer score;
    @Expose
    @SerializedName("TopicName")
    private String topicName;

    @Expose
    @SerializedName("TotalMarks")
    private Integer totalMarks;
    @Expose
    @SerializedName("TotalQuestions")
    private Integer totalQuestions;
    @Expose
    @SerializedName("WrongQuestions")
    private Integer wrongQuestions;

    // Returns null, not zero, when CorrectQuestions was absent from the JSON.
    public Integer getCorrectQuestions() {
        return correctQuestions;
    }

    public Integer getNotAttempted() {
        return notAttempted;
    }

    public Double getPercentage() {
        return percentage;
    }

    public Integer getScore() {
        return score;
    }

    public String getTopicName() {
        return topicName;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public Integer getTotalQuestions() {
        return totalQuestions;
    }

    public Integer getWrongQuestions() {
        return wrongQuestions;
    }

    public void setCorrectQuestions(Integer correctQuestions) {
        this.correctQuestions = correctQuestions;
    }

    public void setNotAttempted(Integer notAttempted) {
        this.notAttempted = notAttempted;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalQuestions(Integer totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setWrongQuestions(Integer wrongQuestions) {
        this.wrongQuestions = wrongQuestions;
    }
}
