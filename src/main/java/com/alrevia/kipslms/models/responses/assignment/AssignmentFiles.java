/*
 * Holds one attachment entry as Gson reads it from JSON, with each exposed field bound to the key
 * in its @SerializedName, plus one local flag that the JSON mapping does not name. Every field is
 * a boxed type, so a key missing from the payload leaves null rather than 0 or false.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class AssignmentFiles {
    @SerializedName("AssignmentFileId")
    @Expose
    private Integer assignmentFileId;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("FileSize")
    @Expose
    private Integer fileSize;
    @SerializedName("FileType")
    @Expose
    private String fileType;
    private Boolean isDownloaded;

    public Integer getAssignmentFileId() {
        return assignmentFileId;
    }

    public void setAssignmentFileId(Integer assignmentFileId) {
        this.assignmentFileId = assignmentFileId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }
}
