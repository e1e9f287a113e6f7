/*
 * Receives the results of two profile API calls, told apart by the request type given at
 * construction. Type 0 is the time-zone list, requested after the profile loads: it puts the
 * user's current zone into the time-zone field and attaches the whole list as drop-down choices.
 * Any other type is handled as a profile update: the update progress dialog is dismissed and the
 * server's message or error is shown.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.ProfileActivity;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.responses.profile.TimeZoneParent;
import com.alrevia.kipslms.models.responses.profile.UTCTimeZone;

import java.util.List;
import java.util.Objects;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;

public final class ProfileCallback implements ApiCallback {

    /**
     * 0 selects the time-zone branch, and every other value takes the update branch in both
     * onSuccess and onFailure.
     */
    public final int requestType;
    public final ProfileActivity activity;

    public ProfileCallback(ProfileActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onFailure(String str) {
        ProfileActivity profileActivity = this.activity;
        switch (this.requestType) {
            // No progress dialog is dismissed here because the profile-loading one is closed
            // before the time-zone request is sent.
            case 0:
                new MessageDialog(profileActivity, str, 2, null).show();
                return;
            default:
                // Without this dismissal the update progress dialog would stay open behind the
                // error message.
                profileActivity.getUpdateProgress().dismiss();
                new MessageDialog(profileActivity, str, 2, null).show();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ProfileActivity profileActivity = this.activity;
        switch (this.requestType) {
            case 0:
                {
                    TimeZoneParent parent = (TimeZoneParent) obj;
                    // Shows the user's current time zone
                    int size = parent.getTimeZones().size();
                    // A linear search for the entry whose id equals the profile's time-zone id.
                    // Objects.equals tolerates null ids and the first match wins. If nothing
                    // matches, the field keeps its current text.
                    for (int i = 0; i < size; i++) {
                        if (Objects.equals(parent.getTimeZones().get(i).getTimeZoneId(),
                                profileActivity.getPersonalInfo().getTimeZoneId())) {
                            ((AppCompatAutoCompleteTextView) profileActivity.binding.firstPanel)
                                    .setText(parent.getTimeZones().get(i).getText());
                            break;
                        }
                    }
                    List<UTCTimeZone> timeZones = parent.getTimeZones();
                    Context applicationContext = profileActivity.getApplicationContext();
                    // ArrayAdapter shows each UTCTimeZone by its toString. The same list is handed
                    // to the click listener, which keeps positions aligned with entries.
                    ArrayAdapter<UTCTimeZone> adapter = new ArrayAdapter<>(applicationContext,
                            R.layout.timezone_spinner_item, Objects.requireNonNull(timeZones));
                    ((AppCompatAutoCompleteTextView) profileActivity.binding.firstPanel).setAdapter(adapter);
                    ((AppCompatAutoCompleteTextView) profileActivity.binding.firstPanel)
                            .setOnItemClickListener(new TimeZoneItemClickListener(profileActivity, parent));
                    return;
                }
            default:
                {
                    // On a successful update the result is a SuccessMessage, and its text is shown
                    // after the progress dialog closes.
                    profileActivity.getUpdateProgress().dismiss();
                    String message = ((SuccessMessage) obj).getMessage();
                    new MessageDialog(profileActivity, message, 1, null).show();
                    return;
                }
        }
    }
}
