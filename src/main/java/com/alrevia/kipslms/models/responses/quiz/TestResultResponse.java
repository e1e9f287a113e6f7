/*
 * Carries a finished test's results as Gson maps them from JSON: overall counts and scores,
 * timing, course and test identity, and per-subject and per-topic breakdowns in SubjectStats and
 * TopicStats lists kept beside plain name lists. Nothing is computed here, and every value is read
 * or written exactly as stored. Each field keeps null when its JSON key is missing. Config and
 * ReportProblem have getters but no setters, so only deserialization fills them.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

import java.util.List;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class TestResultResponse {
    // @Expose only counts when the Gson instance is built to require it; a default Gson reads and
    // writes every field here anyway.
    @Expose
    @SerializedName("AverageTestTime")
    private Integer averageTestTime;
    @Expose
    @SerializedName("Config")
    private Config config;
    @Expose
    @SerializedName("CourseName")
    private String courseName;

    // Duration and DurationUnit come as a pair, and this class fixes no unit for the number, so it
    // must be read together with the unit string.
    @Expose
    @SerializedName("Duration")
    private Integer duration;
    @Expose
    @SerializedName("DurationUnit")
    private String durationUnit;

    // Stored as Boolean, so a missing IsFLP key gives null rather than false, and unboxing it
    // directly would throw a NullPointerException.
    @Expose
    @SerializedName("IsFLP")
    private Boolean isFLP;
    @Expose
    @SerializedName("ItemRating")
    private ItemRating itemRating;
    // The correct, incorrect and not-attempted totals are Float, so fractional JSON numbers parse
    // here, while the Integer fields beside them need whole numbers for Gson to read them.
    @Expose
    @SerializedName("NotAttempted")
    private Float notAttempted;

    @Expose
    @SerializedName("ObtainScore")
    private Integer obtainScore;
    @Expose
    @SerializedName("ReportProblem")
    private ReportProblem reportProblem;

    // The stats lists and the name lists arrive as separate arrays, and nothing here ties an entry
    // in Subjects to an entry in SubjectStats by position.
    @Expose
    @SerializedName("SubjectStats")
    private List<SubjectStats> subjectStats;
    @Expose
    @SerializedName("Subjects")
    private List<String> subjects;

    // TestDate is kept as the raw JSON string; no date parsing happens in this class.
    @Expose
    @SerializedName("TestDate")
    private String testDate;
    @Expose
    @SerializedName("TestId")
    private Integer testId;
    @Expose
    @SerializedName("TestName")
    private String testName;
    @Expose
    @SerializedName("TestType")
    private Integer testType;

    @Expose
    @SerializedName("TopicStats")
    private List<TopicStats> topicStats;
    @Expose
    @SerializedName("Topics")
    private List<String> topics;
    @Expose
    @SerializedName("TotalCorrect")
    private Float totalCorrect;
    @Expose
    @SerializedName("TotalIncorrect")
    private Float totalIncorrect;

    @Expose
    @SerializedName("TotalMarks")
    private Integer totalMarks;
    // TotalPercentage comes from the server as a Double and is not derived here from TotalScore or
    // TotalMarks.
    @Expose
    @SerializedName("TotalPercentage")
    private Double totalPercentage;
    @Expose
    @SerializedName("TotalQuestions")
    private Integer totalQuestions;
    @Expose
    @SerializedName("TotalScore")
    private Integer totalScore;

    public Integer getAverageTestTime() {
        return averageTestTime;
    }

    public Config getConfig() {
        return config;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public ItemRating getItemRating() {
        return itemRating;
    }

    public Float getNotAttempted() {
        return notAttempted;
    }

    public Integer getObtainScore() {
        return obtainScore;
    }

    public ReportProblem getReportProblem() {
        return reportProblem;
    }

    // Returns the stored list itself, not a copy, so changes a caller makes show up in this
    // object.
    public List<SubjectStats> getSubjectStats() {
        return subjectStats;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public String getTestDate() {
        return testDate;
    }

    public Integer getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public Integer getTestType() {
        return testType;
    }

    public List<TopicStats> getTopicStats() {
        return topicStats;
    }

    public List<String> getTopics() {
        return topics;
    }

    public Float getTotalCorrect() {
        return totalCorrect;
    }

    public Float getTotalIncorrect() {
        return totalIncorrect;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public Double getTotalPercentage() {
        return totalPercentage;
    }

    public Integer getTotalQuestions() {
        return totalQuestions;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    // Named like a boolean getter but returns the boxed Boolean, which may be null.
    public Boolean isFLP() {
        return isFLP;
    }

    public void setAverageTestTime(Integer averageTestTime) {
        this.averageTestTime = averageTestTime;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setFLP(Boolean FLP) {
        isFLP = FLP;
    }

    public void setItemRating(ItemRating itemRating) {
        this.itemRating = itemRating;
    }

    public void setNotAttempted(Float notAttempted) {
        this.notAttempted = notAttempted;
    }

    public void setObtainScore(Integer obtainScore) {
        this.obtainScore = obtainScore;
    }

    // Stores the caller's list reference without copying it.
    public void setSubjectStats(List<SubjectStats> subjectStats) {
        this.subjectStats = subjectStats;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public void setTestId(Integer testId) {
        this.testId = testId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTopicStats(List<TopicStats> topicStats) {
        this.topicStats = topicStats;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public void setTotalCorrect(Float totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public void setTotalIncorrect(Float totalIncorrect) {
        this.totalIncorrect = totalIncorrect;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalPercentage(Double totalPercentage) {
        this.totalPercentage = totalPercentage;
    }

    public void setTotalQuestions(Integer totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }
}
