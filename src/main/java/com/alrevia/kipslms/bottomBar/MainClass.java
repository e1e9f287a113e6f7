/*
 * The home of one course, opened from MainActivity with the course as JSON in the "course" extra.
 * A bottom bar switches between the course's screens: its subjects and their weekly plan, quizzes,
 * the leaderboard and teacher support, opened by k_2 kind 0, which checks the package's features
 * first. The course's subscription lists those features, and this screen puts them in the
 * session's feature map. The course screens read the course from this activity's intent or from
 * their arguments. Back on another tab returns to the subjects tab; there it steps back through
 * the subject screens, and the last step leaves the course (BackStackAction).
 */
package com.alrevia.kipslms.bottomBar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.PackageFeatures;
import com.alrevia.kipslms.models.responses.courses.Subscription;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Timer;

import app.api.ApiCall;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.network.RequestExecutor;
import app.sos.SubjectsFragment;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.DeferredActionTask;

public final class MainClass extends BaseActivity {
    /**
     * Read by PositionClickListener before it opens this screen; it carries no value.
     */
    public static final int REQUEST_CODE = 0;

    public Toolbar toolbar;
    public TextView titleText;
    public BottomNavigationView bottomNavigation;
    /**
     * The course of the "course" extra.
     */
    public CoursesData course;
    /**
     * Whether the content shows the notifications in place of a tab; every tab change (k_2)
     * clears it, and no screen in the tree sets it.
     */
    public boolean notificationFragment;
    /**
     * Put back to 0 by every tab change (k_2); nothing in the tree reads it.
     */
    public int firstTime;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_class);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_course_home_title);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        setupToolbar(toolbar);
        showCourse(getIntent().getStringExtra("course"));
        bottomNavigation.setOnItemSelectedListener(new k_2(this, 0));
        // The course opens on its subjects; a recreated screen gets its tab back from the fragment
        // manager.
        if (bundle == null) {
            bottomNavigation.setSelectedItemId(R.id.subject_menu);
        }
    }

    /**
     * Keeps the course (as the "course" extra too, which the tabs read) and fills the session's
     * feature map from its package: each feature of the subscription maps to whether the package
     * allows it. A feature the package does not list stays out of the map, and its screens show
     * the current-package message.
     */
    public final void showCourse(String courseJson) {
        getIntent().putExtra("course", courseJson);
        course = new Gson().fromJson(courseJson, CoursesData.class);
        HashMap<Integer, Boolean> featureMap = new HashMap<>();
        Subscription subscription = course.getSubscription();
        if (subscription != null && subscription.getPackageFeatureList() != null) {
            for (PackageFeatures feature : subscription.getPackageFeatureList()) {
                featureMap.put(feature.getFeatureId().getValue(), feature.getFeatureAllowed());
            }
        }
        UserSession.Companion.singleton().setFeatureMap(featureMap);
    }

    /**
     * Shows the fragment in the content area, titled in the toolbar.
     */
    public final void loadFragment(Fragment fragment, String title) {
        titleText.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_course_home, fragment).commit();
    }

    /**
     * Shows the toolbar with no title, ready for the next tab.
     */
    public final void resetToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        titleText.setText("");
    }

    /**
     * The subjects tab's toolbar icon: the back arrow setupToolbar gives (the other tabs show the
     * home icon, which leads back to the subjects).
     */
    public final void setDefaultToolbarIcon() {
        setActionBarIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_blue_background));
    }

    /**
     * Shows the bottom bar with the tab just loaded.
     */
    public final void updateBottomNavigation() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (bottomNavigation.getSelectedItemId() != R.id.subject_menu) {
            bottomNavigation.setSelectedItemId(R.id.subject_menu);
            return;
        }
        // The subjects tab steps back through its own screens: a subject's study plan returns to
        // the subject list, and popping the subject list leaves the course (BackStackAction).
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        if (shown instanceof SubjectsFragment) {
            FragmentManager childManager = shown.getChildFragmentManager();
            if (childManager.getBackStackEntryCount() > 0) {
                childManager.popBackStack();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Reloads the course, with its subjects and package, from the user's courses; refreshing means
     * a pull-to-refresh started it (FeedbackFragment's refresh), and the shown tab then loads again.
     */
    public final void loadSubjectCourses(boolean refreshing) {
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The same enrolment (CandidateSOSId) in the user's courses is the course now.
                for (CoursesData data : ((CourseParent) obj).getCoursesList()) {
                    if (data.getCandidateSOSId() == course.getCandidateSOSId()) {
                        showCourse(new Gson().toJson(data));
                    }
                }
                reloadTab(refreshing);
            }

            @Override
            public void onFailure(String message) {
                MessageDialog dialog = new MessageDialog(MainClass.this, message, 2, null);
                dialog.prepare();
                dialog.show();
                reloadTab(refreshing);
            }
        });
        RequestExecutor.enqueue(apiCall, apiCall.api.getMyCourses(1));
    }

    /**
     * After a pull-to-refresh, builds the shown tab's view again: it reads the course anew and
     * loads its data, which ends its spinner.
     */
    private void reloadTab(boolean refreshing) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        if (refreshing && shown != null) {
            getSupportFragmentManager().beginTransaction().detach(shown).commitNow();
            getSupportFragmentManager().beginTransaction().attach(shown).commitNow();
        }
    }

    /**
     * Reloads the user's profile into the session and the stored user (the tabs' pull-to-refresh).
     */
    public final void refreshUserData() {
        loadProfile();
    }

    /**
     * Reloads the unread notification count (the tabs' pull-to-refresh).
     */
    public final void refreshNotifications() {
        // The reply keeps the count in the session, which the home screen's bell shows.
        new Timer().schedule(new DeferredActionTask(this, 0), 0L);
    }

    /**
     * Asked for by ContentFragment's pull-to-refresh, which no tab shows; no CandidateApi request
     * loads note evaluations, so there is nothing to reload.
     */
    public final void loadUploadNotesEvaluations() {
    }

    /**
     * Asked for with loadUploadNotesEvaluations; no CandidateApi request loads content formats
     * either.
     */
    public final void loadUploadContentFormats() {
    }
}
