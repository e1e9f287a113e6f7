/*
 * Describes one enrolled course as Gson reads it from an element of the Courses array. The object
 * is a tree: start and end dates as CourseDate, a CourseGroup, an ItemRating, a Subscription whose
 * PackageFeatures each carry a FeatureId, and a list of Subjects that each hold a SubjectSummary.
 * Nested objects and the subject list are null when their keys are absent, while string fields
 * default to empty and int fields to 0. Only the nested parts therefore need null checks.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class CoursesData {
    /**
     * Same key as BookMarkResponse's candidateSosId, but here it is a primitive int, so a missing
     * value reads as 0 rather than null.
     */
    @SerializedName("CandidateSOSId")
    @Expose
    private int candidateSOSId;

    @SerializedName("CourseEndDate")
    @Expose
    private CourseDate courseEndDate;

    @SerializedName("CourseGroup")
    @Expose
    private CourseGroup courseGroup;

    @SerializedName("CourseImage")
    @Expose
    private String courseImage = "";

    @SerializedName("CourseName")
    @Expose
    private String courseName = "";

    @SerializedName("CourseStartDate")
    @Expose
    private CourseDate courseStartDate;

    /**
     * Taken as sent and not computed from the start or end dates, so nothing keeps it consistent
     * with them.
     */
    @SerializedName("DaysLeft")
    @Expose
    private int daysLeft;

    @SerializedName("ItemRating")
    @Expose
    private ItemRating itemRating;

    /**
     * SOSId is kept apart from CandidateSOSId, and this class does not relate the two.
     */
    @SerializedName("SOSId")
    @Expose
    private int sosId;

    /**
     * Declared as ArrayList, which Gson creates directly. A missing key leaves it null, not empty.
     */
    @SerializedName("Subjects")
    @Expose
    private ArrayList<Subjects> subjectList;

    @SerializedName("Subscription")
    @Expose
    private Subscription subscription;

    public final int getCandidateSOSId() {
        return this.candidateSOSId;
    }

    public final CourseDate getCourseEndDate() {
        return this.courseEndDate;
    }

    public final CourseGroup getCourseGroup() {
        return this.courseGroup;
    }

    public final String getCourseImage() {
        return this.courseImage;
    }

    public final String getCourseName() {
        return this.courseName;
    }

    public final CourseDate getCourseStartDate() {
        return this.courseStartDate;
    }

    public final int getDaysLeft() {
        return this.daysLeft;
    }

    public final ItemRating getItemRating() {
        return this.itemRating;
    }

    public final int getSosId() {
        return this.sosId;
    }

    public final ArrayList<Subjects> getSubjectList() {
        return this.subjectList;
    }

    public final Subscription getSubscription() {
        return this.subscription;
    }

    public final void setCandidateSOSId(int candidateSOSId) {
        this.candidateSOSId = candidateSOSId;
    }

    public final void setCourseEndDate(CourseDate courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public final void setCourseGroup(CourseGroup courseGroup) {
        this.courseGroup = courseGroup;
    }

    public final void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public final void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public final void setCourseStartDate(CourseDate courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public final void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public final void setItemRating(ItemRating itemRating) {
        this.itemRating = itemRating;
    }

    public final void setSosId(int sosId) {
        this.sosId = sosId;
    }

    public final void setSubjectList(ArrayList<Subjects> subjectList) {
        this.subjectList = subjectList;
    }

    public final void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
