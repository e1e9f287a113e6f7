/*
 * Drives the course home's assignments screen the way a student does. It opens the list from the
 * toolbar menu, taps rows, switches the list's filter through its bottom-sheet menu, and submits a
 * worksheet with an attached file. The static helpers assignments, worksheet and pickAnswer are
 * shared steps that the tests chain after Courses.home. They assert as they go, so a helper fails
 * the test itself when the screen never reaches the expected state. A submission needs pickAnswer
 * to run on the detail screen before the action button is pressed.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.bottomBar.MainClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.bottomsheet.AttachmentPickerSheet;
import app.bottomsheet.SourceSelectionFragment;
import app.course.ui.AssignmentListFragment;
import lifecycle.NavigationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssignmentsTest {
    /** The assignments list in the course home, loaded. */
    static AssignmentListFragment assignments(MainClass home) {
        AssignmentListFragment list = Courses.menu(home, R.id.assignments_menu);
        // Waits up to 10 s for the fragment's list to hold exactly three assignments, since the
        // later row lookups by title need the full list bound.
        assertTrue(AppRunner.await(() -> list.assignmentList != null && list.assignmentList.size() == 3, 10000));
        return list;
    }

    @Test
    public void aLockedAssignmentDoesNotOpenAndAnOpenOneDoes() {
        MainClass home = Courses.home();
        AssignmentListFragment assignments = assignments(home);
        RecyclerView list = LiveClassesTest.rows(home, assignments.binding.itemList.getId());
        LiveClassesTest.row(list, "Meiosis and Variation").findViewById(R.id.cv_assignment).performClick();
        // The condition never holds, so this only pauses for 200 ms, giving a tap that would start
        // a screen time to do so before the null check.
        AppRunner.await(() -> false, 200);
        assertNull(shadowOf(home).getNextStartedActivity());
        LiveClassesTest.row(list, "Mitosis Flow Chart").findViewById(R.id.cv_assignment).performClick();
        // This second tap must start the detail screen, so the intent is read straight away; a
        // missing intent fails on getComponent.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AssignmentDetail.class.getName(), opened.getComponent().getClassName());
        // The captured intent is then started, so the detail screen's own load of the assignment
        // runs as well.
        AssignmentDetail detail = (AssignmentDetail) AppRunner.start(opened);
        assertTrue(AppRunner.await(() -> detail.assignment != null, 10000));
    }

    @Test
    public void theSubmittedFilterListsWhatWasSubmitted() {
        MainClass home = Courses.home();
        AssignmentListFragment assignments = assignments(home);
        assignments.getView().findViewById(R.id.tv_assignments_menu).performClick();
        AppRunner.await(() -> false, 300);
        // The sheet is found by the tag it is shown under; the pause before lets the transaction
        // that adds it finish.
        SourceSelectionFragment menu = (SourceSelectionFragment) home.getSupportFragmentManager().findFragmentByTag("MenuSheet");
        RadioButton submitted = null;
        // Filter labels are matched by text rather than position, so all five radio buttons are
        // checked and the one reading Submitted is kept; if none matches, submitted stays null and
        // the next line fails.
        for (int id : new int[]{R.id.rb_first_radio, R.id.rb_second_radio, R.id.rb_third_radio, R.id.rb_fourth_radio, R.id.rb_fifth_radio}) {
            RadioButton choice = menu.getView().findViewById(id);
            if ("Submitted".contentEquals(choice.getText())) {
                submitted = choice;
            }
        }
        submitted.setChecked(true);
        // The list must drop from three rows to one with filter code "2" set and the spinner off,
        // so the list from before the reload is not taken for the result.
        assertTrue(AppRunner.await(() -> "2".equals(assignments.filterCode) && assignments.assignmentList != null
                && assignments.assignmentList.size() == 1 && !assignments.refreshHelper.swipeRefreshLayout.isRefreshing(), 10000));
        assertEquals("Label an Animal Cell", assignments.assignmentList.get(0).getTitle());
    }

    /**
     * Opens the chemistry worksheet's detail screen directly through NavigationHelper with a day's
     * JSON and an assignment's JSON, then waits up to 3 s for that screen and up to 10 s for its
     * assignment.
     */
    static AssignmentDetail worksheet(MainClass home) {
        NavigationHelper.startAssignmentDetail(home, "{\"GroupName\":\"WEEK 1\",\"ActivityDayName\":\"Day 2\",\"SubjectId\":2}",
                "{\"CandidateSOSId\":101,\"AssignmentId\":611,\"SOSDetailAssignmentId\":12014,\"Title\":\"Periodic Trends Worksheet\"}", "CHEMISTRY", "");
        AssignmentDetail detail = (AssignmentDetail) AppRunner.next(home, 3000);
        assertTrue(AppRunner.await(() -> detail.assignment != null, 10000));
        return detail;
    }

    @Test
    public void aPickedFileIsUploadedAndTheAssignmentSubmitted() throws IOException {
        MainClass home = Courses.home();
        AssignmentDetail detail = worksheet(home);
        pickAnswer(detail);
        detail.subjectAssignmentsBinding.searchInput.setText("My worksheet is attached.");
        detail.subjectAssignmentsBinding.actionButton.performClick();
        // Success is judged by the dialog text equalling upload_success, with 15 s allowed for the
        // file upload and the submission.
        assertTrue(AppRunner.await(() -> detail.getString(R.string.upload_success).equals(AppRunner.dialogMessage()), 15000));
        // Opening the same worksheet again loads it afresh, so a non-null submission shows that
        // the submission was kept.
        assertNotNull(worksheet(home).assignment.getCandidateAssignmentSubmission());
    }

    @Test
    public void aFailedUploadClosesItsDialogAndSaysSo() throws IOException {
        AssignmentDetail detail = worksheet(Courses.home());
        pickAnswer(detail);
        // The copy that the upload sends is gone, so the upload call fails.
        assertTrue(new File(detail.filePath).delete());
        detail.subjectAssignmentsBinding.actionButton.performClick();
        // The failure must surface as the unable_to_connect message, and the upload progress
        // dialog must no longer be showing.
        assertTrue(AppRunner.await(() -> detail.getString(R.string.unable_to_connect).equals(AppRunner.dialogMessage()), 15000));
        assertNull(AppRunner.shownDialog(R.id.progress_bar_upload));
    }

    /** Picks a document as the answer through the attachment sheet's folder button. */
    static void pickAnswer(AssignmentDetail detail) throws IOException {
        // The fifth label opens the attachment sheet; after the pause the sheet is found by its
        // tag.
        detail.subjectAssignmentsBinding.fifthLabel.performClick();
        AppRunner.await(() -> false, 300);
        AttachmentPickerSheet picker = (AttachmentPickerSheet) detail.getSupportFragmentManager().findFragmentByTag("AttachmentPickerSheet");
        picker.getView().findViewById(R.id.btn_folder).performClick();
        // The answer file is written into the app's cache before the chooser's result is
        // delivered, so the file exists when the screen reads the returned Uri.
        File answer = new File(detail.getCacheDir(), "periodic-answers.txt");
        Files.write(answer.toPath(), "Atomic radius falls across a period.".getBytes());
        // The folder button started a chooser for a result; replying RESULT_OK to that same intent
        // with the file's Uri plays the user choosing that file.
        ShadowActivity.IntentForResult chooser = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(answer)));
    }
}
