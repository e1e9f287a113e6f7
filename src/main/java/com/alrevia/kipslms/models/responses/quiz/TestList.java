/*
 * Describes one test entry in a list response, combining ids, display text, two link strings, a
 * due date, counts and four status flags. Gson fills it from capitalized JSON keys. DueDate is
 * parsed into a CourseDate object, while TestAvailableDate stays a raw string. The class holds no
 * logic: the flags are stored as given, and none is derived from another flag or from the dates.
 * TestParent holds a list of these entries.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.CourseDate;

@Keep
public final class TestList
{
    @Expose
    @SerializedName("ActivityGroupName")
    private String activityGroupName;

    /**
     * AttemptTestUrl and ViewResultUrl are kept as plain strings; nothing here checks that they
     * are present or well-formed.
     */
    @Expose
    @SerializedName("AttemptTestUrl")
    private String attemptTestUrl;

    @Expose
    @SerializedName("CandidateSOSId")
    private Integer candidateSosId;

    /**
     * The nested "DueDate" value is handed to CourseDate's own field mapping; a missing key leaves
     * dueDate null.
     */
    @Expose
    @SerializedName("DueDate")
    private CourseDate dueDate;

    @Expose
    @SerializedName("DueDays")
    private Integer dueDays;

    /**
     * The four status flags are boxed Booleans, so a missing key yields null rather than false.
     */
    @Expose
    @SerializedName("IsAttemptedTest")
    private Boolean isAttemptedTest;

    @Expose
    @SerializedName("IsExpired")
    private Boolean isExpired;

    @Expose
    @SerializedName("IsLocked")
    private Boolean isLocked;

    @Expose
    @SerializedName("IsProgramExpired")
    private Boolean isProgramExpired;

    @Expose
    @SerializedName("QuestionCount")
    private Integer questionCount;

    /**
     * SOSDetailTestId and TestId are separate ids, both read as Integers; a non-integer value in
     * either makes parsing fail.
     */
    @Expose
    @SerializedName("SOSDetailTestId")
    private Integer sosDetailTestId;

    /**
     * Unlike DueDate, TestAvailableDate is not parsed into an object, so any date comparison must
     * parse this string first.
     */
    @Expose
    @SerializedName("TestAvailableDate")
    private String testAvailableDate;

    @Expose
    @SerializedName("TestDuration")
    private Integer testDuration;

    @Expose
    @SerializedName("TestId")
    private Integer testId;

    @Expose
    @SerializedName("TestName")
    private String testName;

    /**
     * TestSubjects and TestTopics are single strings, not lists; any separators inside them are
     * left untouched.
     */
    @Expose
    @SerializedName("TestSubjects")
    private String testSubjects;

    @Expose
    @SerializedName("TestTopics")
    private String testTopics;

    @Expose
    @SerializedName("ViewResultUrl")
    private String viewResultUrl;

    public final String getActivityGroupName()
    {
        return activityGroupName;
    }

    public final String getAttemptTestUrl()
    {
        return attemptTestUrl;
    }

    public final Integer getCandidateSosId()
    {
        return candidateSosId;
    }

    public final CourseDate getDueDate()
    {
        return dueDate;
    }

    public final Integer getDueDays()
    {
        return dueDays;
    }

    public final Integer getQuestionCount()
    {
        return questionCount;
    }

    public final Integer getSosDetailTestId()
    {
        return sosDetailTestId;
    }

    public final String getTestAvailableDate()
    {
        return testAvailableDate;
    }

    public final Integer getTestDuration()
    {
        return testDuration;
    }

    public final Integer getTestId()
    {
        return testId;
    }

    public final String getTestName()
    {
        return testName;
    }

    public final String getTestSubjects()
    {
        return testSubjects;
    }

    public final String getTestTopics()
    {
        return testTopics;
    }

    public final String getViewResultUrl()
    {
        return viewResultUrl;
    }

    /**
     * The is-accessors return the boxed field, so if (test.isLocked()) throws NullPointerException
     * when IsLocked was missing from the JSON.
     */
    public final Boolean isAttemptedTest()
    {
        return isAttemptedTest;
    }

    public final Boolean isExpired()
    {
        return isExpired;
    }

    public final Boolean isLocked()
    {
        return isLocked;
    }

    public final Boolean isProgramExpired()
    {
        return isProgramExpired;
    }

    public final void setActivityGroupName(String activityGroupName)
    {
        this.activityGroupName = activityGroupName;
    }

    public final void setAttemptTestUrl(String attemptTestUrl)
    {
        this.attemptTestUrl = attemptTestUrl;
    }

    /**
     * These setters drop the "is" prefix that the getters carry; Gson binds fields directly, so
     * accessor names play no part in parsing.
     */
    public final void setAttemptedTest(Boolean attemptedTest)
    {
        isAttemptedTest = attemptedTest;
    }

    public final void setCandidateSosId(Integer candidateSosId)
    {
        this.candidateSosId = candidateSosId;
    }

    public final void setDueDate(CourseDate dueDate)
    {
        this.dueDate = dueDate;
    }

    public final void setDueDays(Integer dueDays)
    {
        this.dueDays = dueDays;
    }

    public final void setExpired(Boolean expired)
    {
        isExpired = expired;
    }

    public final void setLocked(Boolean locked)
    {
        isLocked = locked;
    }

    public final void setProgramExpired(Boolean programExpired)
    {
        isProgramExpired = programExpired;
    }

    public final void setQuestionCount(Integer questionCount)
    {
        this.questionCount = questionCount;
    }

    public final void setSosDetailTestId(Integer sosDetailTestId)
    {
        this.sosDetailTestId = sosDetailTestId;
    }

    public final void setTestAvailableDate(String testAvailableDate)
    {
        this.testAvailableDate = testAvailableDate;
    }

    public final void setTestDuration(Integer testDuration)
    {
        this.testDuration = testDuration;
    }

    public final void setTestId(Integer testId)
    {
        this.testId = testId;
    }

    public final void setTestName(String testName)
    {
        this.testName = testName;
    }

    public final void setTestSubjects(String testSubjects)
    {
        this.testSubjects = testSubjects;
    }

    public final void setTestTopics(String testTopics)
    {
        this.testTopics = testTopics;
    }

    public final void setViewResultUrl(String viewResultUrl)
    {
        this.viewResultUrl = viewResultUrl;
    }
}
