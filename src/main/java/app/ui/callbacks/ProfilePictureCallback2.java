/*
 * Handles the result of a profile API request. On failure it shows the error text in a
 * MessageDialog. On success it copies the returned profile image into the UserSession singleton
 * and the stored User, then rebuilds the session from the stored copy.
 */
package app.ui.callbacks;


import app.dialogs.MessageDialog;
import app.callbacks.ApiCallback;
import app.stats.PrefsStore;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;
import com.alrevia.kipslms.models.responses.profile.PersonalInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePictureCallback2 implements ApiCallback {
    public final BaseActivity activity;

    public ProfilePictureCallback2(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(String str) {
        new MessageDialog(this.activity, str, 2, null).show();
    }

    @Override
    public void onSuccess(Object obj) {
        PersonalInfo personalInfo = (PersonalInfo) obj;
        // The session picture is set first, so it changes even when no User is stored.
        UserSession.Companion.singleton().setUserProfilePicture(personalInfo.getProfileImage());
        PrefsStore store = PrefsStore.getInstance();
        User user = store.getUser();
        if (user != null) {
            String profileImage = personalInfo.getProfileImage();
            Intrinsics.checkNotNull(profileImage);
            user.setUserProfilePicture(profileImage);
        }
        store.saveUser(user);
        // Re-initialising from the stored User keeps the session in line with what was just saved,
        // and checkNotNull throws if nothing is stored.
        UserSession singleton = UserSession.Companion.singleton();
        User savedUser = store.getUser();
        Intrinsics.checkNotNull(savedUser);
        singleton.initWithUserObject(savedUser);
    }
}
