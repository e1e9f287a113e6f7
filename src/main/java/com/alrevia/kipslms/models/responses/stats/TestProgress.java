/*
 * Describes one test result inside StatsTestParent. It holds question counts (correct, wrong, not
 * attempted and total), marks as a score, a total and a percentage, and the test's id, name,
 * subject id and attempt date. Gson fills the fields by reflection from the key on each field, and
 * the accessors only return or replace them.
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class TestProgress {

    /**
     * The three outcome counts and totalQuestion are stored independently. Nothing here checks
     * that, say, 7 correct, 2 wrong and 1 not attempted add up to a total of 10.
     */
    @Expose
    @SerializedName("CorrectQuestions")
    private Integer correctQuestions;

    @Expose
    @SerializedName("NotAttempted")
    private Integer notAttempted;

    /**
     * Kept as received rather than computed from score and totalMarks. It keeps whatever the
     * server sent, even if setScore or setTotalMarks later changes those fields.
     */
    @Expose
    @SerializedName("Percentage")
    private Double percentage;

    @Expose
    @SerializedName("Score")
    private Double score;

    @Expose
    @SerializedName("SubjectId")
    private Integer subjectId;

    @Expose
    @SerializedName("TestAttemptDate")
    private String testAttemptedDate;

    @Expose
    @SerializedName("TestId")
    private Integer testId;

    @Expose
    @SerializedName("TestName")
    private String testName;

    /**
     * A Double, so fractional marks are kept. Like every field here, it is null when its key is
     * missing.
     */
    @Expose
    @SerializedName("TotalMarks")
    private Double totalMarks;

    @Expose
    @SerializedName("TotalQuestion")
    private Integer totalQuestion;

    @Expose
    @SerializedName("WrongQuestions")
    private Integer wrongQuestions;

    public final Integer getCorrectQuestions() {
        return correctQuestions;
    }

    public final Integer getNotAttempted() {
        return notAttempted;
    }

    public final Double getPercentage() {
        return percentage;
    }

    public final Double getScore() {
        return score;
    }

    public final Integer getSubjectId() {
        return subjectId;
    }

    public final String getTestAttemptedDate() {
        return testAttemptedDate;
    }

    public final Integer getTestId() {
        return testId;
    }

    public final String getTestName() {
        return testName;
    }

    public final Double getTotalMarks() {
        return totalMarks;
    }

    public final Integer getTotalQuestion() {
        return totalQuestion;
    }

    public final Integer getWrongQuestions() {
        return wrongQuestions;
    }

    public final void setCorrectQuestions(Integer value) {
        correctQuestions = value;
    }

    public final void setNotAttempted(Integer value) {
        notAttempted = value;
    }

    public final void setPercentage(Double value) {
        percentage = value;
    }

    public final void setScore(Double value) {
        score = value;
    }

    public final void setSubjectId(Integer value) {
        subjectId = value;
    }

    public final void setTestAttemptedDate(String value) {
        testAttemptedDate = value;
    }

    public final void setTestId(Integer value) {
        testId = value;
    }

    public final void setTestName(String value) {
        testName = value;
    }

    public final void setTotalMarks(Double value) {
        totalMarks = value;
    }

    public final void setTotalQuestion(Integer value) {
        totalQuestion = value;
    }

    public final void setWrongQuestions(Integer value) {
        wrongQuestions = value;
    }
}
