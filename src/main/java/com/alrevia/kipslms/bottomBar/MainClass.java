/*
 * The home of one course, opened from MainActivity with the course as JSON in the "course" extra.
 * A bottom bar switches between the course's screens: its subjects and their weekly plan, quizzes,
 * the leaderboard and teacher support, opened by k_2 kind 0, which checks the package's features
 * first; the toolbar's menu opens the others. The course's subscription lists those features, and this screen puts them in the
 * session's feature map. The course screens read the course from this activity's intent or from
 * their arguments. Back on another tab returns to the subjects tab; there it steps back through
 * the subject screens, and the last step leaves the course (BackStackAction).
 */
package com.alrevia.kipslms.bottomBar;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.PackageFeatures;
import com.alrevia.kipslms.models.responses.courses.Subscription;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.HashMap;

import app.api.ApiCall;
import app.course.ui.AssignmentListFragment;
import app.course.ui.BookmarkFragment;
import app.course.ui.FeedbackFragment;
import app.course.ui.MiscellaneousFragment;
import app.course.ui.NotesFragment;
import app.topics.ParentLiveLectureFragment;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.network.RequestExecutor;
import app.sos.SubjectsFragment;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.DeferredActionTask;
import app.ui.callbacks.OneShotTimer;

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.course_home_menu, menu);
        return true;
    }

    /**
     * Opens the menu's screen in the content area (the screens read the course from the "course"
     * extra), or the progress charts of the quizzes or assignments.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.assignments_menu) {
            showMenuScreen(new AssignmentListFragment(), item);
        } else if (id == R.id.bookmarks_menu) {
            showMenuScreen(new BookmarkFragment(), item);
        } else if (id == R.id.notes_menu) {
            showMenuScreen(new NotesFragment(), item);
        } else if (id == R.id.videos_menu) {
            showMenuScreen(new MiscellaneousFragment(), item);
        } else if (id == R.id.feedback_menu) {
            showMenuScreen(new FeedbackFragment(), item);
        } else if (id == R.id.live_lectures_menu) {
            Bundle bundle = new Bundle();
            bundle.putString("course", getIntent().getStringExtra("course"));
            ParentLiveLectureFragment.instance = new ParentLiveLectureFragment();
            ParentLiveLectureFragment.instance.setArguments(bundle);
            showMenuScreen(ParentLiveLectureFragment.instance, item);
        } else if (id == R.id.quiz_progress_menu || id == R.id.assignment_progress_menu) {
            Intent intent = new Intent(this, QuizAndAssignmentActivity.class);
            intent.putExtra("course", getIntent().getStringExtra("course"));
            intent.putExtra("statsDetailStatus", id == R.id.quiz_progress_menu ? "1" : "0");
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showMenuScreen(Fragment fragment, MenuItem item) {
        resetToolbar();
        setActionBarIcon(ContextCompat.getDrawable(this, R.drawable.home_icon));
        loadFragment(fragment, item.getTitle().toString());
    }

    @Override
    public void onBackPressed() {
        // Back on another tab, or on a screen of the toolbar's menu, returns to the subjects tab.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        if (bottomNavigation.getSelectedItemId() != R.id.subject_menu || !(shown instanceof SubjectsFragment)) {
            bottomNavigation.setSelectedItemId(R.id.subject_menu);
            return;
        }
        // The subjects tab steps back through its own screens: a subject's study plan returns to
        // the subject list, and popping the subject list leaves the course (BackStackAction).
        FragmentManager childManager = shown.getChildFragmentManager();
        if (childManager.getBackStackEntryCount() > 0) {
            childManager.popBackStack();
            return;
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
        OneShotTimer.schedule(new DeferredActionTask(this, 0), 0L);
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
