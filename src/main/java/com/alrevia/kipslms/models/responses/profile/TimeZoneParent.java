/*
 * Wraps the "TimeZones" array, which Gson turns into a list of UTCTimeZone; the getter returns
 * that same list, and it is null when the key is absent.
 */
package com.alrevia.kipslms.models.responses.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class TimeZoneParent
{

    @Expose
    @SerializedName("TimeZones")
    private List<UTCTimeZone> UTCTimeZones;

    public final List<UTCTimeZone> getTimeZones()
    {
        return UTCTimeZones;
    }

    public final void setTimeZones(List<UTCTimeZone> UTCTimeZones)
    {
        this.UTCTimeZones = UTCTimeZones;
    }


}
