/*
 * Records the time zone the user picks from the drop-down by copying that entry's id into the
 * activity's PersonalInfo, which the time-zone handler uses to show the current zone.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.alrevia.kipslms.activities.ProfileActivity;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;
import com.alrevia.kipslms.models.responses.profile.TimeZoneParent;
import com.alrevia.kipslms.models.responses.profile.UTCTimeZone;

import java.util.List;

public final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfileActivity activity;
    public final TimeZoneParent timeZoneParent;

    public TimeZoneItemClickListener(ProfileActivity profileActivity, TimeZoneParent timeZoneParent) {
        this.activity = profileActivity;
        this.timeZoneParent = timeZoneParent;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PersonalInfo personalInfo = this.activity.getPersonalInfo();
        List<UTCTimeZone> timeZones = this.timeZoneParent.getTimeZones();
        // The position is used directly as an index into the list the adapter was built from, so
        // both must hold the same entries in the same order. Only the in-memory PersonalInfo
        // changes here.
        personalInfo.setTimeZoneId(timeZones.get(position).getTimeZoneId());
    }
}
