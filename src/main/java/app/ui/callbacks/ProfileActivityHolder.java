/*
 * Holds a single ProfileActivity reference in a final field that the constructor sets once.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.ProfileActivity;

public final class ProfileActivityHolder {
    public final ProfileActivity activity;

    public ProfileActivityHolder(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }
}
