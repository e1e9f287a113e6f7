/*
 * Handles taps on the profile screen and picks its behaviour from the action code given at
 * construction. Codes 0 and 1 pass the current text of the e-mail or phone field to
 * NavigationHelper.startEditProfile. Any other code opens a date-of-birth picker that starts from
 * the activity's shared calendar. The picker reports the chosen date to BirthDateSetListener, which writes it
 * back into that calendar and into the date field.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;
import com.alrevia.kipslms.activities.ProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lifecycle.NavigationHelper;

public final class ProfileClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and every value other than 0 and 1 opens the date picker.
     */
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.action) {
            // String.valueOf turns a null Editable into the text "null" rather than throwing.
            case 0:
                // Opens the editor for the e-mail address
                NavigationHelper.startEditProfile(profileActivity, 2,
                        String.valueOf(((TextInputEditText) profileActivity.binding.thirdPanel).getText()));
                return;
            case 1:
                // Opens the editor for the phone number
                NavigationHelper.startEditProfile(profileActivity, 1,
                        String.valueOf(((TextInputEditText) profileActivity.binding.fifthLayout).getText()));
                return;
            default:
                {
                    // Date of birth picker, limited to dates up to today
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    // The dialog opens on the date held in the activity's calendar, which the
                    // loaded birth date or an earlier pick has set. Calendar.MONTH is zero-based,
                    // as the dialog expects. The new dialog replaces any earlier one stored in the
                    // activity's field.
                    profileActivity.datePickerDialog = new DatePickerDialog(profileActivity,
                            new BirthDateSetListener(profileActivity, dateFormat),
                            profileActivity.calendar.get(Calendar.YEAR),
                            profileActivity.calendar.get(Calendar.MONTH),
                            profileActivity.calendar.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = profileActivity.datePickerDialog.getDatePicker();
                    if (datePicker != null) {
                        // Capping at the current moment keeps a future birth date from being
                        // picked.
                        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                    }
                    Dialog dialog = profileActivity.datePickerDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
        }
    }
}
