/*
 * The home of one course, opened from MainActivity with the course as JSON in the "course" extra.
 * A bottom bar switches between the course's screens (subjects and their weekly plan, quizzes,
 * assignments, bookmarks, notes, extra videos, feedback, leader boards, live classes), which read
 * the course from this activity's intent.
 */
package com.alrevia.kipslms.bottomBar;

import android.os.Bundle;

import app.ui.callbacks.BaseActivity;

public final class MainClass extends BaseActivity {
    /**
     * Read by PositionClickListener before it opens this screen; it carries no value.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reloads the course's subjects; refreshing shows the pull-to-refresh spinner meanwhile
     * (FeedbackFragment's refresh).
     */
    public final void loadSubjectCourses(boolean refreshing) {
        // filled with the screen's job
    }

    /**
     * Reloads the user's data shown in the header (SubscribedClasses' pull-to-refresh).
     */
    public final void refreshUserData() {
        // filled with the screen's job
    }

    /**
     * Reloads the unread notification count (SubscribedClasses' pull-to-refresh).
     */
    public final void refreshNotifications() {
        // filled with the screen's job
    }

    public final void loadUploadNotesEvaluations() {
        // filled with the screen's job
    }

    public final void loadUploadContentFormats() {
        // filled with the screen's job
    }
}
