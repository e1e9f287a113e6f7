/*
 * Gson model describing a stored file: its CDN path and plain path, original and unique names,
 * extension, MIME type and size. Only getters are declared, so values come from deserialization
 * alone. No field has a default, so each stays null when its key is missing.
 */
package com.alrevia.kipslms.models.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ClientSignedCloudUrl {
    @SerializedName("CDNFilePath")
    @Expose
    private String cdnFilePath;

    @SerializedName("Extension")
    @Expose
    private String extension;

    @SerializedName("FileActualName")
    @Expose
    private String fileActualName;

    @SerializedName("FilePath")
    @Expose
    private String filePath;

    /**
     * A boxed Integer, so an absent size stays null and unboxing getFileSize() into an int would
     * then throw a NullPointerException.
     */
    @SerializedName("FileSize")
    @Expose
    private Integer fileSize;

    @SerializedName("FileUniqueName")
    @Expose
    private String fileUniqueName;

    @SerializedName("MimeType")
    @Expose
    private String mimeType;

    public final String getCdnFilePath() {
        return this.cdnFilePath;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getFileActualName() {
        return this.fileActualName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final Integer getFileSize() {
        return this.fileSize;
    }

    public final String getFileUniqueName() {
        return this.fileUniqueName;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
