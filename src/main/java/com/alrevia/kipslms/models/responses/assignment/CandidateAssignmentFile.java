/*
 * Holds one file entry as Gson reads it from JSON. It has the same shape as AssignmentFiles, but
 * takes its id from a different key and names its local flag isDownload. All fields are boxed, so
 * missing keys give null.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CandidateAssignmentFile {
    /**
     * The field name matches AssignmentFiles, yet the key is CandidateAssignmentFileId, so a
     * payload keyed AssignmentFileId leaves this null.
     */
    @SerializedName("CandidateAssignmentFileId")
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
    /**
     * Carries no Gson annotations. It is skipped when unexposed fields are excluded, and otherwise
     * it stays null until setDownload is called, so check for null before unboxing.
     */
    private Boolean isDownload;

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

    public Boolean isDownload() {
        return isDownload;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }
}
