/*
 * Holds the response for a single video item: the video link string, its transcript tracks, a
 * completion flag, and bookmark, rating and problem-report objects from other packages. Gson fills
 * each field from the key on its annotation and builds the nested BookMark, ItemRating,
 * ReportProblem and Transcripts objects the same way.
 */
package com.alrevia.kipslms.models.responses.video;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.bookmark.BookMark;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

import java.util.List;

@Keep
public final class VideoResponse {

    /**
     * The field bookMark maps to the "Bookmark" key. Getters return the stored nested object
     * itself, so a change made through it is seen by every holder of this response.
     */
    @Expose
    @SerializedName("Bookmark")
    private BookMark bookMark;

    @Expose
    @SerializedName("ItemRating")
    private ItemRating itemRating;

    /**
     * Null when the key is absent, which differs from false, and unboxing it directly throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("MarkAsCompleted")
    private Boolean markAsCompleted;

    @Expose
    @SerializedName("ReportProblem")
    private ReportProblem reportProblem;

    /**
     * Null when the key is absent and empty for an empty JSON array. Entries keep their response
     * order.
     */
    @Expose
    @SerializedName("Transcripts")
    private List<Transcripts> transcripts;

    @Expose
    @SerializedName("VideoLink")
    private String videoLink;

    public final BookMark getBookMark() {
        return bookMark;
    }

    public final ItemRating getItemRating() {
        return itemRating;
    }

    public final Boolean getMarkAsCompleted() {
        return markAsCompleted;
    }

    public final ReportProblem getReportProblem() {
        return reportProblem;
    }

    public final List<Transcripts> getTranscripts() {
        return transcripts;
    }

    public final String getVideoLink() {
        return videoLink;
    }

    public final void setBookMark(BookMark value) {
        bookMark = value;
    }

    public final void setItemRating(ItemRating value) {
        itemRating = value;
    }

    public final void setMarkAsCompleted(Boolean value) {
        markAsCompleted = value;
    }

    public final void setReportProblem(ReportProblem value) {
        reportProblem = value;
    }

    public final void setTranscripts(List<Transcripts> value) {
        transcripts = value;
    }

    public final void setVideoLink(String value) {
        videoLink = value;
    }
}
