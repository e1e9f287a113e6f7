/*
 * The user's profile: loads it (CandidateApi.getProfile, ProfileLoadCallback) into the form, then
 * the time zones (getTimeZone, ProfileCallback 0) for the drop-down; the date of birth comes from a
 * date picker (ProfileClickListener, BirthDateSetListener); saving sends updateProfile
 * (ProfileCallback 1). The photo is picked and cropped in ImagePickerSheet and uploaded by
 * ResultCallback. The e-mail and phone fields open EditProfileActivity. ToolbarOffsetListener
 * switches the toolbar's look as the app bar scrolls.
 */
package com.alrevia.kipslms.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.Calendar;

import app.api.ApiCall;
import app.bottomsheet.ImagePickerSheet;
import app.dialogs.ProgressHelper;
import app.layout.binding.FormBinding;
import app.network.RequestExecutor;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ProfileActivityHolder;
import app.ui.callbacks.ProfileCallback;
import app.ui.callbacks.ProfileClickListener;
import app.ui.callbacks.ProfileLoadCallback;
import app.ui.callbacks.ToolbarOffsetListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActivity extends BaseActivity {
    /**
     * Read by ProfileDialog before it opens this screen; it carries no value.
     */
    public static final int MARKER = 0;

    public FormBinding binding;
    public PersonalInfo personalInfo;
    /**
     * The date of birth shown in the form; BirthDateSetListener replaces it with the picked date.
     */
    public Calendar calendar = Calendar.getInstance();
    public DatePickerDialog datePickerDialog;
    /**
     * Shown while the profile loads.
     */
    public ProgressHelper progress;
    /**
     * Shown while an update is sent.
     */
    public ProgressHelper updateProgress;

    public final PersonalInfo getPersonalInfo() {
        PersonalInfo info = this.personalInfo;
        if (info != null) {
            return info;
        }
        Intrinsics.throwUninitializedPropertyAccessException("personalInfo");
        throw null;
    }

    public final ProgressHelper getProgress() {
        ProgressHelper progressHelper = this.progress;
        if (progressHelper != null) {
            return progressHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progress");
        throw null;
    }

    public final ProgressHelper getUpdateProgress() {
        ProgressHelper progressHelper = this.updateProgress;
        if (progressHelper != null) {
            return progressHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updateProgress");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);
        this.binding = new FormBinding(
                (CoordinatorLayout) findViewById(R.id.profile_root),
                (AppBarLayout) findViewById(R.id.profile_app_bar),
                (TextView) findViewById(R.id.tv_profile_heading),
                (MaterialButton) findViewById(R.id.btn_profile_save),
                (CollapsingToolbarLayout) findViewById(R.id.profile_collapsing_toolbar),
                (TextInputEditText) findViewById(R.id.et_full_name),
                (TextInputEditText) findViewById(R.id.et_phone),
                (TextInputEditText) findViewById(R.id.et_email),
                (TextInputEditText) findViewById(R.id.et_date_of_birth),
                (TextInputEditText) findViewById(R.id.et_address),
                (AppCompatAutoCompleteTextView) findViewById(R.id.actv_time_zone),
                (ImageView) findViewById(R.id.iv_profile_image),
                (ImageView) findViewById(R.id.iv_profile_camera),
                (ImageView) findViewById(R.id.iv_profile_bell),
                (ImageView) findViewById(R.id.iv_profile_header),
                (RadioButton) findViewById(R.id.rb_male),
                (RadioButton) findViewById(R.id.rb_female),
                (ImageView) findViewById(R.id.iv_profile_toolbar_image),
                (TextInputLayout) findViewById(R.id.til_full_name),
                (TextInputLayout) findViewById(R.id.til_phone),
                (TextInputLayout) findViewById(R.id.til_email),
                (TextInputLayout) findViewById(R.id.til_date_of_birth),
                (TextInputLayout) findViewById(R.id.til_address),
                (TextInputLayout) findViewById(R.id.til_time_zone),
                (Toolbar) findViewById(R.id.profile_toolbar),
                (AppCompatTextView) findViewById(R.id.tv_profile_toolbar_title));
        setupToolbar((Toolbar) binding.nameInput);
        this.progress = new ProgressHelper(this);
        this.updateProgress = new ProgressHelper(this);
        ((AppBarLayout) binding.thirdLayout).addOnOffsetChangedListener(new ToolbarOffsetListener(this));
        // The e-mail and phone fields open the change screen, the date of birth its picker.
        binding.thirdPanel.setOnClickListener(new ProfileClickListener(this, 0));
        binding.fifthLayout.setOnClickListener(new ProfileClickListener(this, 1));
        binding.fourthPanel.setOnClickListener(new ProfileClickListener(this, 2));
        binding.secondIcon.setOnClickListener(view -> {
            ImagePickerSheet sheet = new ImagePickerSheet();
            sheet.imagePath = new ProfileActivityHolder(this);
            sheet.show(getSupportFragmentManager(), "ImagePickerSheet");
        });
        binding.thirdIcon.setOnClickListener(view -> openNotifications(""));
        binding.fourthLayout.setOnClickListener(view -> updateProfile());
        getProgress().show();
        ApiCall apiCall = new ApiCall(new ProfileLoadCallback(this));
        RequestExecutor.enqueue(apiCall, apiCall.api.getProfile());
    }

    /**
     * Sends the form (CandidateApi.updateProfile); ProfileCallback 1 shows the server's answer.
     * The date of birth goes as shown (dd-MMM-yyyy), the time zone as the id last picked.
     */
    private void updateProfile() {
        if (this.personalInfo == null) {
            return;
        }
        TextInputEditText fullName = (TextInputEditText) binding.secondLayout;
        if (String.valueOf(fullName.getText()).trim().isEmpty()) {
            ((TextInputLayout) binding.firstField).setError(getString(R.string.required_field));
            return;
        }
        ((TextInputLayout) binding.firstField).setError(null);
        JsonObject body = new JsonObject();
        body.addProperty("FullName", String.valueOf(fullName.getText()).trim());
        body.addProperty("DateOfBirth", String.valueOf(((TextInputEditText) binding.fourthPanel).getText()));
        body.addProperty("PermanentAddress", String.valueOf(((TextInputEditText) binding.fifthPanel).getText()));
        body.addProperty("Gender", getString(((RadioButton) binding.secondPanel).isChecked() ? R.string.male : R.string.female));
        body.addProperty("TimeZoneId", getPersonalInfo().getTimeZoneId());
        getUpdateProgress().show();
        ApiCall apiCall = new ApiCall(new ProfileCallback(this, 1));
        RequestExecutor.enqueue(apiCall, apiCall.api.updateProfile(body));
    }
}
