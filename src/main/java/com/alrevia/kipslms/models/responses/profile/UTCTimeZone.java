/*
 * Pairs a display text with a time-zone id, both filled from JSON or set in code.
 */
package com.alrevia.kipslms.models.responses.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public final class UTCTimeZone
{
    @Expose
    @SerializedName(value = "Text")
    private  String Text;

    @Expose
    @SerializedName(value = "TimeZoneId")
    private  String TimeZoneId;

    public final String getText()
    {
        return Text;
    }

    public final String getTimeZoneId()
    {
        return TimeZoneId;
    }


    public final void setText(final String text)
    {
        Text = text;
    }

    public final void setTimeZoneId(final String timeZoneId)
    {
        TimeZoneId = timeZoneId;
    }

    /**
     * Returns Text alone, so anything that renders this object as a string shows just that text;
     * Objects.requireNonNull throws NullPointerException when Text is null.
     */
    @Override
    public String toString()
    {
        return Objects.requireNonNull(Text);
    }
}
