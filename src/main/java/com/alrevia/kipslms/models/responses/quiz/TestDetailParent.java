/*
 * Holds a test's header data from JSON: two ids, a numeric Duration with its separate DurationUnit
 * string, a score, a question count and a numeric test type. All numbers are boxed Integers that
 * stay null when their keys are missing. Each field has a setter, so code can fill or change it
 * after parsing without any check.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class TestDetailParent
{
    /**
     * The key "CandidateSOSId" maps to candidateSosId; only the annotation string must match the
     * JSON, so field and accessor names can change without affecting parsing.
     */
    @Expose
    @SerializedName("CandidateSOSId")
    private Integer candidateSosId;

    /**
     * Duration is a bare number whose meaning depends on DurationUnit; the two are separate
     * fields, and nothing here converts or checks them.
     */
    @Expose
    @SerializedName("Duration")
    private Integer duration;

    @Expose
    @SerializedName("DurationUnit")
    private String durationUnit;

    @Expose
    @SerializedName("TestId")
    private Integer testId;

    @Expose
    @SerializedName("TestScore")
    private Integer testScore;

    @Expose
    @SerializedName("TestType")
    private Integer testType;

    @Expose
    @SerializedName("TotalQuestions")
    private Integer totalQuestions;

    public final Integer getCandidateSosId()
    {
        return candidateSosId;
    }

    public final Integer getDuration()
    {
        return duration;
    }

    public final String getDurationUnit()
    {
        return durationUnit;
    }

    public final Integer getTestId()
    {
        return testId;
    }

    public final Integer getTestScore()
    {
        return testScore;
    }

    public final Integer getTestType()
    {
        return testType;
    }

    public final Integer getTotalQuestions()
    {
        return totalQuestions;
    }

    public final void setCandidateSosId(Integer candidateSosId)
    {
        this.candidateSosId = candidateSosId;
    }

    public final void setDuration(Integer duration)
    {
        this.duration = duration;
    }

    public final void setDurationUnit(String durationUnit)
    {
        this.durationUnit = durationUnit;
    }

    public final void setTestId(Integer testId)
    {
        this.testId = testId;
    }

    public final void setTestScore(Integer testScore)
    {
        this.testScore = testScore;
    }

    public final void setTestType(Integer testType)
    {
        this.testType = testType;
    }

    public final void setTotalQuestions(Integer totalQuestions)
    {
        this.totalQuestions = totalQuestions;
    }
}
