/*
 * Shows a profile card near the top of the screen, filled from the UserSession singleton. It shows
 * the name, phone and email, and loads the picture through Glide when a URL is set. One onClick
 * serves all five clickable views. Edit opens ProfileActivity and then schedules the delayed task.
 * Close only schedules that task. Change password goes through NavigationHelper, logout calls
 * StatsUtils.logout, and the course entry uses MainActivity.Companion. The context passed in
 * must be an Activity.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.stats.StatsUtils;
import app.ui.callbacks.DeferredActionTask;
import app.ui.callbacks.OneShotTimer;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.ProfileActivity;
import com.alrevia.kipslms.models.custom.UserSession;

import java.util.Objects;

import lifecycle.NavigationHelper;

public final class ProfileDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;

    public ProfileDialog(Context context) {
        super(context);
        // The cast throws ClassCastException for a non-Activity context. The stored activity is
        // reused for Glide and for course navigation.
        activity = (Activity) context;
        requestWindowFeature(1);
        setContentView(R.layout.profile_dialog);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }

        // The window attributes are read only when a window exists. A vertical offset of 130
        // pixels is then written back.
        Window window1 = getWindow();
        WindowManager.LayoutParams params;
        if (window1 != null) {
            params = window1.getAttributes();
        } else {
            params = null;
        }
        if (params != null) {
            params.y = 130;
        }
        Objects.requireNonNull(getWindow()).setAttributes(params);
        setCancelable(false);
        // On the platform, setCanceledOnTouchOutside(true) also makes the dialog cancelable.
        // Because it comes after setCancelable(false), a touch outside still closes the dialog.
        setCanceledOnTouchOutside(true);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvNumber = findViewById(R.id.tv_number);
        TextView tvEmail = findViewById(R.id.tv_email);
        TextView tvChangeCourse = findViewById(R.id.tv_my_course);
        TextView tvChangePassword = findViewById(R.id.tv_change_password);
        TextView logout = findViewById(R.id.tv_logout);
        ImageView closeDialog = findViewById(R.id.iv_close);
        ImageView profilePic = findViewById(R.id.iv_thumbnail);
        ImageView edit = findViewById(R.id.profile_edit_iv);
        String url = UserSession.Companion.singleton().getUserProfilePicture();
        // requireNonNull throws if the session returns null. An empty URL skips loading and leaves
        // the layout's own image in place.
        Objects.requireNonNull(url);
        boolean picLoaded = url.length() > 0;
        if (picLoaded) {
            // The URL is read from the session again and passed through StatsUtils.buildRequest
            // before it is loaded into profilePic.
            com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(activity);
            StatsUtils.getInstance();
            ((com.bumptech.glide.RequestBuilder) manager.load(StatsUtils.buildRequest(UserSession.Companion.singleton().getUserProfilePicture())).circleCrop()).into(profilePic);
        }
        tvName.setText(UserSession.Companion.singleton().getCustomerName());
        tvNumber.setText(UserSession.Companion.singleton().getPhoneNumber());
        tvEmail.setText(UserSession.Companion.singleton().getEmail());

        // All five views share this listener, and onClick tells them apart by view id.
        closeDialog.setOnClickListener(this);
        tvChangeCourse.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);
        logout.setOnClickListener(this);
        edit.setOnClickListener(this);
    }

    /**
     * Each call creates a new Timer, which runs DeferredActionTask with this dialog and action 3
     * on the timer's thread after 100 ms.
     */
    public final void scheduleDismiss() {
        OneShotTimer.schedule(new DeferredActionTask(this, 3), 100L);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.profile_edit_iv:
                Context context = getContext();
                context.startActivity(new Intent(context, ProfileActivity.class));
                // falls through so the dialog is dismissed after opening the profile
            case R.id.iv_close:
                scheduleDismiss();
                return;
            case R.id.tv_change_password:
                Context ctx = getContext();
                // Change password, logout and course navigation return without scheduling the
                // delayed task, unlike edit and close.
                NavigationHelper.startEditProfile(ctx, 3, "");
                return;
            case R.id.tv_logout:
                StatsUtils.getInstance();
                StatsUtils.logout();
                return;
            case R.id.tv_my_course:
                // Course navigation gets the Activity stored by the constructor, not getContext().
                MainActivity.Companion.openScreen(activity);
                return;
            default:
                return;
        }
    }
}
