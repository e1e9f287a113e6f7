/*
 * Describes one transcript track in VideoResponse's list. It records whether the track is the
 * default, its kind, its language name and code, and file paths in SRT and VTT form, all read by
 * Gson from the keys on each field.
 */
package com.alrevia.kipslms.models.responses.video;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Transcripts {

    /**
     * A boxed Boolean, so a missing key yields null rather than false. A check such as if
     * (t.isDefault()) then throws NullPointerException, while Boolean.TRUE.equals(t.isDefault())
     * avoids it.
     */
    @Expose
    @SerializedName("IsDefault")
    private Boolean isDefault;

    @Expose
    @SerializedName("Kind")
    private String kind;

    @Expose
    @SerializedName("Language")
    private String language;

    @Expose
    @SerializedName("LanguageCode")
    private String languageCode;

    /**
     * Both paths are plain strings as sent, and either may be null when the response lacks that
     * format.
     */
    @Expose
    @SerializedName("SrtFilePath")
    private String srtFilePath;

    @Expose
    @SerializedName("VttFilePath")
    private String vttFilePath;

    public final String getKind() {
        return kind;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getLanguageCode() {
        return languageCode;
    }

    public final String getSrtFilePath() {
        return srtFilePath;
    }

    public final String getVttFilePath() {
        return vttFilePath;
    }

    public final Boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(Boolean value) {
        isDefault = value;
    }

    public final void setKind(String value) {
        kind = value;
    }

    public final void setLanguage(String value) {
        language = value;
    }

    public final void setLanguageCode(String value) {
        languageCode = value;
    }

    public final void setSrtFilePath(String value) {
        srtFilePath = value;
    }

    public final void setVttFilePath(String value) {
        vttFilePath = value;
    }
}
