/*
 * Describes one subject of a course as Gson reads it from the Subjects array: its ids, display
 * name, icon and color strings, a chat group id, the IsFLP flag and a nested summary of content
 * counts. Strings default to empty and ints to 0 when their keys are absent, but the
 * SubjectSummary object stays null, so that is the part that needs a null check. Nothing here
 * links a subject to its parent; ParentSubjectId is only a number that callers must resolve
 * against other subjects.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Subjects {
    @SerializedName("ChatGroupId")
    @Expose
    private int chatGroupId;

    /**
     * Kept as the string received, and nothing here checks or converts its format.
     */
    @SerializedName("Color")
    @Expose
    private String color = "";

    @SerializedName("IsFLP")
    @Expose
    private boolean isFLP;

    @SerializedName("ParentSubjectId")
    @Expose
    private int parentSubjectId;

    @SerializedName("SubjectIcon")
    @Expose
    private String subjectIcon = "";

    @SerializedName("SubjectId")
    @Expose
    private int subjectId;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName = "";

    /**
     * Null when the key is absent, unlike the strings and ints above.
     */
    @SerializedName("SubjectSummary")
    @Expose
    private SubjectSummary subjectSummary;

    @Keep
    public static final class SubjectSummary {
        @SerializedName("AssignmentCount")
        @Expose
        private int assignmentCount;

        /**
         * A count separate from AssignmentCount; this class does not enforce that it stays at or
         * below that total.
         */
        @SerializedName("GradedAssignmentCount")
        @Expose
        private int gradedAssignmentCount;

        @SerializedName("ReadingCount")
        @Expose
        private int readingCount;

        @SerializedName("TestCount")
        @Expose
        private int testCount;

        @SerializedName("VideoCount")
        @Expose
        private int videoCount;

        public final int getAssignmentCount() {
            return this.assignmentCount;
        }

        public final int getGradedAssignmentCount() {
            return this.gradedAssignmentCount;
        }

        public final int getReadingCount() {
            return this.readingCount;
        }

        public final int getTestCount() {
            return this.testCount;
        }

        public final int getVideoCount() {
            return this.videoCount;
        }

        public final void setAssignmentCount(int assignmentCount) {
            this.assignmentCount = assignmentCount;
        }

        public final void setGradedAssignmentCount(int gradedAssignmentCount) {
            this.gradedAssignmentCount = gradedAssignmentCount;
        }

        public final void setReadingCount(int readingCount) {
            this.readingCount = readingCount;
        }

        public final void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public final void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }
    }

    public final int getChatGroupId() {
        return this.chatGroupId;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getParentSubjectId() {
        return this.parentSubjectId;
    }

    public final String getSubjectIcon() {
        return this.subjectIcon;
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final SubjectSummary getSubjectSummary() {
        return this.subjectSummary;
    }

    /**
     * Gson writes the isFLP field by name, so the accessors isFLP and setFLP can be renamed
     * without affecting parsing.
     */
    public final boolean isFLP() {
        return this.isFLP;
    }

    public final void setChatGroupId(int chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setFLP(boolean isFLP) {
        this.isFLP = isFLP;
    }

    public final void setParentSubjectId(int parentSubjectId) {
        this.parentSubjectId = parentSubjectId;
    }

    public final void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public final void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public final void setSubjectSummary(SubjectSummary subjectSummary) {
        this.subjectSummary = subjectSummary;
    }
}
