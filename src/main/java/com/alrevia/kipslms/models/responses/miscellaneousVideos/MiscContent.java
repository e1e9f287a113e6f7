/*
 * Holds one item of a miscellaneous content list as Gson reads it from JSON. Each field is filled
 * from the key named in its @SerializedName, and the getters and setters only read or replace that
 * field, with no checks or conversion. Every field is a boxed type or a String, so a key missing
 * from the JSON leaves it null rather than 0 or false. @Keep stops the shrinker from removing or
 * renaming the class and its members, which Gson reaches only through reflection.
 */
package com.alrevia.kipslms.models.responses.miscellaneousVideos;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class MiscContent {
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSosId;
    @SerializedName("ContentId")
    @Expose
    private Integer contentId;
    @SerializedName("ContentType")
    @Expose
    private Integer contentType;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("FileStreamKey")
    @Expose
    private String fileStreamKey;
    /**
     * Gson binds this field by its JSON key, not by its accessors, so the names isVideoAvailable
     * and setVideoAvailable have no effect on the mapping.
     */
    @SerializedName("IsVideoAvailable")
    @Expose
    private Boolean isVideoAvailable;
    @SerializedName("Thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("VideoLink")
    @Expose
    private String videoLink;
    @SerializedName("VideoType")
    @Expose
    private Integer videoType;

    public final Integer getCandidateSosId() {
        return candidateSosId;
    }

    public final Integer getContentId() {
        return contentId;
    }

    public final Integer getContentType() {
        return contentType;
    }

    public final String getDescription() {
        return description;
    }

    public final String getFileStreamKey() {
        return fileStreamKey;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns the boxed value exactly as stored. If the IsVideoAvailable key was absent this is
     * null, and unboxing it, for example in an if condition, throws NullPointerException.
     */
    public final Boolean isVideoAvailable() {
        return isVideoAvailable;
    }

    public final String getVideoLink() {
        return videoLink;
    }

    public final Integer getVideoType() {
        return videoType;
    }

    public final void setCandidateSosId(Integer candidateSosId) {
        this.candidateSosId = candidateSosId;
    }

    public final void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public final void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFileStreamKey(String fileStreamKey) {
        this.fileStreamKey = fileStreamKey;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVideoAvailable(Boolean isVideoAvailable) {
        this.isVideoAvailable = isVideoAvailable;
    }

    public final void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public final void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }
}
