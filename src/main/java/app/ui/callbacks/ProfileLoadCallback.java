/*
 * Fills the profile screen when the profile request returns. It stores the PersonalInfo on the
 * activity, loads the profile picture into two image views and writes the name, phone, e-mail,
 * birth date, address and gender into their inputs. It also seeds the activity's calendar with the
 * birth date so the date picker opens there. It then copies the loaded full name into the stored
 * user and the session and closes the loading progress. Only after that does it request the
 * time-zone list, whose handler needs the time-zone id stored here.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textfield.TextInputEditText;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.ProfileActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.callbacks.ApiCallback;
import app.network.RequestExecutor;
import app.dialogs.MessageDialog;
import app.api.ApiCall;
import app.network.CandidateApi;
import app.stats.PrefsStore;
import app.stats.StatsUtils;

public final class ProfileLoadCallback implements ApiCallback {

    public final ProfileActivity activity;

    public ProfileLoadCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onFailure(String str) {
        this.activity.getProgress().dismiss();
        new MessageDialog(this.activity, str, 2, null).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        PersonalInfo info = (PersonalInfo) obj;
        ProfileActivity profileActivity = this.activity;
        // Stored first because every later read, and the time-zone handler, goes through
        // getPersonalInfo.
        profileActivity.personalInfo = info;
        PersonalInfo personalInfo = profileActivity.getPersonalInfo();
        String profileImage = personalInfo.getProfileImage();
        // An empty image path skips both image loads, and a null one would throw here.
        boolean hasProfileImage = profileImage.length() > 0;
        if (hasProfileImage) {
            // The same URL from StatsUtils.buildRequest is loaded twice, once for each image view.
            RequestManager requestManager = Glide.with(profileActivity);
            StatsUtils.getInstance();
            RequestBuilder requestBuilder = (RequestBuilder) requestManager
                    .load(StatsUtils.buildRequest(personalInfo.getProfileImage())).circleCrop();
            requestBuilder.into(profileActivity.binding.firstIcon);
            RequestManager secondRequestManager = Glide.with(profileActivity);
            StatsUtils.getInstance();
            RequestBuilder secondRequestBuilder = (RequestBuilder) secondRequestManager
                    .load(StatsUtils.buildRequest(personalInfo.getProfileImage())).circleCrop();
            secondRequestBuilder.into(profileActivity.binding.fifthIcon);
        }
        ((TextInputEditText) profileActivity.binding.secondLayout).setText(personalInfo.getFullName());
        ((TextInputEditText) profileActivity.binding.fifthLayout).setText(personalInfo.getCellPhone());
        ((TextInputEditText) profileActivity.binding.thirdPanel).setText(personalInfo.getEmail());
        TextView dateOfBirthView = (TextInputEditText) profileActivity.binding.fourthPanel;
        StatsUtils.getInstance();
        // Shows the date of birth as dd-MMM-yyyy, or nothing if it can't be read
        String dateOfBirth = personalInfo.getDateOfBirth();
        String formattedDate;
        // For example, 1999-03-05T00:00:00 becomes 05-Mar-1999. Any exception, including one from
        // a null or differently shaped date, leaves the field empty instead of failing the whole
        // load.
        try {
            Locale locale = Locale.ENGLISH;
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(dateOfBirth);
            formattedDate = new SimpleDateFormat("dd-MMM-yyyy", locale).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = "";
        }
        dateOfBirthView.setText("" + formattedDate);
        ((TextInputEditText) profileActivity.binding.fifthPanel).setText(personalInfo.getCurrentAddress());
        // This second parse uses the device's default locale and moves the calendar only when
        // parsing succeeds. Otherwise the calendar keeps its earlier date, which is where the
        // birth-date picker will open.
        if (personalInfo.getDateOfBirth() != null) {
            Calendar calendar = profileActivity.calendar;
            StatsUtils.getInstance();
            String birthDate = personalInfo.getDateOfBirth();
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(birthDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }
        ((TextInputEditText) profileActivity.binding.fifthPanel).setText(personalInfo.getPermanentAddress());
        View genderButton;
        // Any gender text other than the male string, null included, checks the female button.
        if (Objects.equals(personalInfo.getGender(), profileActivity.getString(R.string.male))) {
            genderButton = profileActivity.binding.secondPanel;
        } else {
            genderButton = profileActivity.binding.sixthPanel;
        }
        ((RadioButton) genderButton).setChecked(true);
        // Keeps the stored user and the session in step with the loaded name
        UserSession.Companion companion = UserSession.Companion;
        companion.singleton().setCustomerName(profileActivity.getPersonalInfo().getFullName());
        PrefsStore prefs = PrefsStore.getInstance();
        User user = prefs.getUser();
        if (user != null) {
            String fullName = profileActivity.getPersonalInfo().getFullName();
            // requireNonNull makes a null full name throw here instead of being saved.
            user.setFullName(Objects.requireNonNull(fullName));
        }
        prefs.saveUser(user);
        UserSession session = companion.singleton();
        User savedUser = prefs.getUser();
        // The session is rebuilt from the user as read back from storage, and if no user is
        // stored, requireNonNull throws.
        session.initWithUserObject(Objects.requireNonNull(savedUser));
        profileActivity.getProgress().dismiss();
        // Sent last because ProfileCallback type 0 matches time zones against the PersonalInfo set
        // above.
        ApiCall request = new ApiCall(new ProfileCallback(profileActivity, 0));
        RequestExecutor.enqueue(request, request.api.getTimeZone());
    }
}
