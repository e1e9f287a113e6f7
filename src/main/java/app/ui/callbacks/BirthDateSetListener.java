/*
 * Receives the date chosen in the birth-date picker, stores it in the activity's calendar and
 * shows it in the date-of-birth field with the formatter the caller supplied.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.alrevia.kipslms.activities.ProfileActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ProfileActivity activity;
    public final SimpleDateFormat dateFormat;

    public BirthDateSetListener(ProfileActivity profileActivity, SimpleDateFormat simpleDateFormat) {
        this.activity = profileActivity;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ProfileActivity profileActivity = this.activity;
        DateFormat format = this.dateFormat;
        // A fresh calendar replaces the old one, so later pickers open on this date, and set
        // changes only the year, month and day while keeping the current time of day. The month is
        // zero-based like Calendar's, so (2001, 0, 9) shows as 09-Jan-2001 with the dd-MMM-yyyy
        // format.
        profileActivity.calendar = Calendar.getInstance();
        profileActivity.calendar.set(year, month, dayOfMonth);
        TextView dateView = (TextInputEditText) profileActivity.binding.fourthPanel;
        Calendar calendar = profileActivity.calendar;
        dateView.setText(format.format(calendar != null ? calendar.getTime() : null));
    }
}
