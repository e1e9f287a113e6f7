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

import com.alrevia.kipslms.models.responses.profile.PersonalInfo;

import java.util.Calendar;

import app.dialogs.ProgressHelper;
import app.layout.binding.FormBinding;
import app.ui.callbacks.BaseActivity;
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
    }
}
