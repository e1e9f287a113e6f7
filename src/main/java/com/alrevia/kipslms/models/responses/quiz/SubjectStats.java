/*
 * Carries one subject's figures from a quiz result. It holds correct, wrong and not-attempted
 * counts as Integers, Score and Percentage as Doubles, and the subject's name, color and icon as
 * strings. The class computes nothing: Percentage is stored as the JSON gives it and is not
 * derived from the counts or TotalMarks here, so the values are only as consistent as the data
 * sent. Every numeric value is boxed and null when its key is absent.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SubjectStats
{
    /**
     * Color and Icon are kept as raw strings; no format is checked here.
     */
    @Expose
    @SerializedName("Color")
    private String color;

    @Expose
    @SerializedName("CorrectQuestions")
    private Integer correctQuestions;

    @Expose
    @SerializedName("Icon")
    private String icon;

    @Expose
    @SerializedName("NotAttempted")
    private Integer notAttempted;

    /**
     * Percentage and Score are Doubles, so a JSON value such as 66.5 keeps its fraction.
     * TotalMarks and the question counts are Integers, and a fractional value for any of them
     * makes Gson fail.
     */
    @Expose
    @SerializedName("Percentage")
    private Double percentage;

    @Expose
    @SerializedName("Score")
    private Double score;

    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * TotalMarks is independent of the three question counts: setting 7 correct and 3 wrong does
     * not change TotalMarks or NotAttempted.
     */
    @Expose
    @SerializedName("TotalMarks")
    private Integer totalMarks;
    @Expose
    @SerializedName("WrongQuestions")
    private Integer wrongQuestions;

    public final String getColor()
    {
        return color;
    }

    public final Integer getCorrectQuestions()
    {
        return correctQuestions;
    }

    public final String getIcon()
    {
        return icon;
    }

    public final Integer getNotAttempted()
    {
        return notAttempted;
    }

    public final Double getPercentage()
    {
        return percentage;
    }

    public final Double getScore()
    {
        return score;
    }

    public final String getSubjectName()
    {
        return subjectName;
    }

    public final Integer getTotalMarks()
    {
        return totalMarks;
    }

    public final Integer getWrongQuestions()
    {
        return wrongQuestions;
    }

    public final void setColor(String color)
    {
        this.color = color;
    }

    public final void setCorrectQuestions(Integer correctQuestions)
    {
        this.correctQuestions = correctQuestions;
    }

    public final void setIcon(String icon)
    {
        this.icon = icon;
    }

    public final void setNotAttempted(Integer notAttempted)
    {
        this.notAttempted = notAttempted;
    }

    public final void setPercentage(Double percentage)
    {
        this.percentage = percentage;
    }

    public final void setScore(Double score)
    {
        this.score = score;
    }

    public final void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public final void setTotalMarks(Integer totalMarks)
    {
        this.totalMarks = totalMarks;
    }

    public final void setWrongQuestions(Integer wrongQuestions)
    {
        this.wrongQuestions = wrongQuestions;
    }
}
