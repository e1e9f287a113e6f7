/*
 * Carries a reading item as Gson maps it from JSON: its description text, its bookmark, rating and
 * problem-report objects, a completion flag and a RequestFrom string. Fields are stored and
 * returned as they are, with null for any missing key.
 */
package com.alrevia.kipslms.models.responses.reading;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.bookmark.BookMark;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ReadingResponse {
    // The JSON key is Bookmark while the Java field is bookMark; the annotation, not the field
    // name, decides which key is read.
    @Expose
    @SerializedName("Bookmark")
    private BookMark bookMark;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("ItemRating")
    private ItemRating itemRating;
    // Boolean rather than boolean, so an absent MarkAsCompleted stays null, and code that uses it
    // as a condition must check for null first.
    @Expose
    @SerializedName("MarkAsCompleted")
    private Boolean markAsCompleted;
    @Expose
    @SerializedName("ReportProblem")
    private ReportProblem reportProblem;
    // RequestFrom is kept as a free string, and no set of allowed values is enforced here.
    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;

    public BookMark getBookMark() {
        return bookMark;
    }

    public String getDescription() {
        return description;
    }

    public ItemRating getItemRating() {
        return itemRating;
    }

    public Boolean getMarkAsCompleted() {
        return markAsCompleted;
    }

    public ReportProblem getReportProblem() {
        return reportProblem;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setBookMark(BookMark bookMark) {
        this.bookMark = bookMark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemRating(ItemRating itemRating) {
        this.itemRating = itemRating;
    }

    public void setMarkAsCompleted(Boolean markAsCompleted) {
        this.markAsCompleted = markAsCompleted;
    }

    public void setReportProblem(ReportProblem reportProblem) {
        this.reportProblem = reportProblem;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }
}
