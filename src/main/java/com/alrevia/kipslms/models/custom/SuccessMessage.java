/*
 * Gson model for a server message carrying a status code, message text and type, each read from
 * the key named in @SerializedName. Message and type start as empty strings and the code as 0, so
 * a key missing from the JSON leaves those values; an explicit JSON null still overwrites them.
 */
package com.alrevia.kipslms.models.custom;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SuccessMessage {
    @SerializedName("HttpStatusCode")
    @Expose
    private int httpStatusCode;

    @SerializedName("Message")
    @Expose
    private String message = "";

    @SerializedName("Type")
    @Expose
    private String type = "";

    public final int getHttpStatusCode() {
        return httpStatusCode;
    }

    public final String getMessage() {
        return message;
    }

    public final String getType() {
        return type;
    }

    public final void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
