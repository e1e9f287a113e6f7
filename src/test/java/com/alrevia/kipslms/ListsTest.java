/*
 * Exercises the course home's list screens: bookmarks and their filter, notes edited and deleted,
 * extra videos, feedback, the leaderboard and teacher support. Where a list needs data first,
 * store sends the request through an ApiCall and blocks until its callback reports either outcome,
 * so the screen then reads the stored data. Screens in the toolbar menu are opened with
 * Courses.menu. The leaderboard and teacher-support fragments are created directly and given,
 * through course, the course JSON from the home's intent.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.FeedbackDetail;
import com.alrevia.kipslms.bottomBar.MainClass;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.Question;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiCall;
import app.bottomsheet.SourceSelectionFragment;
import app.callbacks.ApiCallback;
import app.course.ui.BookmarkFragment;
import app.course.ui.FeedbackFragment;
import app.course.ui.MiscellaneousFragment;
import app.course.ui.NotesFragment;
import app.network.RequestExecutor;
import app.ui.course.LeaderBoardFragment;
import app.ui.course.LeaderBoardFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    static int sos(MainClass home) {
        // Parses the course JSON that the home screen was started with as CoursesData and takes
        // its candidate SOS id.
        return new Gson().fromJson(home.getIntent().getStringExtra("course"), CoursesData.class).getCandidateSOSId();
    }

    /** Stores on the server as the reading / video screens do, and waits for the answer. */
    static void store(java.util.function.Function<ApiCall, Object> send) {
        // A one-element array lets the anonymous callback set the flag from inside; success and
        // failure both end the wait, so a failed store shows only later as a missing row.
        boolean[] done = new boolean[1];
        send.apply(new ApiCall(new ApiCallback() {
            public void onSuccess(Object o) { done[0] = true; }
            public void onFailure(String m) { done[0] = true; }
        }));
        assertTrue(AppRunner.await(() -> done[0], 10000));
    }

    static Bundle course(MainClass home) {
        Bundle args = new Bundle();
        // Passes the home's course JSON string on unchanged as a fragment argument under the key
        // course.
        args.putString("course", home.getIntent().getStringExtra("course"));
        return args;
    }

    @Test
    public void bookmarksAreListedAndFilteredToVideos() {
        MainClass home = Courses.home();
        // Two bookmarks with different arguments are stored before the screen opens; the list must
        // show both, and the Video filter must then keep exactly one.
        store(c -> { c.addBookmark(1, 202, sos(home), 11021, 2); return null; });
        store(c -> { c.addBookmark(1, 301, sos(home), 11012, 1); return null; });
        BookmarkFragment bookmarks = Courses.menu(home, R.id.bookmarks_menu);
        assertTrue(AppRunner.await(() -> bookmarks.adapter != null && !bookmarks.isLoadingPage && bookmarks.bookmarks.size() == 2, 10000));
        bookmarks.getView().findViewById(R.id.tv_bookmark_fragment_menu).performClick();
        AppRunner.await(() -> false, 300);
        SourceSelectionFragment menu = (SourceSelectionFragment) home.getSupportFragmentManager().findFragmentByTag("MenuSheet");
        ((RadioButton) menu.getView().findViewById(R.id.rb_third_radio)).setChecked(true);
        assertTrue(AppRunner.await(() -> "Video".equals(bookmarks.filterLabel) && bookmarks.adapter != null && !bookmarks.isLoadingPage
                && bookmarks.bookmarks.size() == 1, 10000));
    }

    @Test
    public void aSavedNoteIsEditedAndDeleted() {
        MainClass home = Courses.home();
        // The note is built as a JSON body and sent with an empty CurrentTime.
        JsonObject note = new JsonObject();
        note.addProperty("CandidateSOSId", sos(home));
        note.addProperty("SOSDetailContentId", 11011);
        note.addProperty("ContentId", 201);
        note.addProperty("Note", "Cells are the unit of life");
        note.addProperty("CurrentTime", "");
        // The create request is enqueued with the ApiCall c, whose callback ends store's wait.
        store(c -> { RequestExecutor.enqueue(c, c.api.createNote(note)); return null; });
        NotesFragment notes = Courses.menu(home, R.id.notes_menu);
        // Waits for the single stored note, with editLocked off, before its edit icon is tapped.
        assertTrue(AppRunner.await(() -> notes.adapter != null && !notes.editLocked && notes.notesList.size() == 1, 10000));
        LiveClassesTest.row(LiveClassesTest.rows(home, notes.refreshHelper.recyclerView.getId()), "Cells are the unit of life")
                .findViewById(R.id.iv_edit_saved_notes).performClick();
        AppRunner.await(() -> false, 300);
        // The edit dialog is found as a DialogFragment under the tag NotesFragment.
        View edit = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("NotesFragment")).getView();
        // An emptied note is not sent, and no progress dialog is left on screen.
        ((EditText) edit.findViewById(R.id.et_edit_note)).setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof z3.b_2 && d.isShowing()));
        ((EditText) edit.findViewById(R.id.et_edit_note)).setText("Cells are the units of life");
        // A changed text is then submitted and must come back as the list's first note.
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRunner.await(() -> notes.notesList != null && !notes.notesList.isEmpty()
                && "Cells are the units of life".equals(notes.notesList.get(0).getNote()), 10000));
        LiveClassesTest.row(LiveClassesTest.rows(home, notes.refreshHelper.recyclerView.getId()), "Cells are the units of life")
                .findViewById(R.id.iv_delete_saved_notes).performClick();
        QuizTest.ok();                      // delete this?
        // Deleting the only note must leave the list empty.
        assertTrue(AppRunner.await(() -> notes.notesList.isEmpty(), 10000));
    }

    @Test
    public void extraVideosAreListedAndOpen() {
        MainClass home = Courses.home();
        MiscellaneousFragment videos = Courses.menu(home, R.id.videos_menu);
        // Two extra videos must load; tapping the first row's thumbnail must start VideoDetail,
        // checked by its class name.
        assertTrue(AppRunner.await(() -> videos.adapter != null && videos.videos.size() == 2, 10000));
        RecyclerView list = LiveClassesTest.rows(home, videos.refreshHelper.recyclerView.getId());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_thumbnail).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.alrevia.kipslms.activities.sosDetail.VideoDetail", opened.getComponent().getClassName());
    }

    @Test
    public void feedbackIsSaved() {
        MainClass home = Courses.home();
        FeedbackFragment feedback = Courses.menu(home, R.id.feedback_menu);
        assertTrue(AppRunner.await(() -> feedback.binding != null, 10000));
        RecyclerView groups = LiveClassesTest.rows(home, feedback.binding.feedbackGroups.getId());
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first feedback group captures an intent that is then started, so
        // FeedbackDetail loads its groups.
        FeedbackDetail detail = (FeedbackDetail) AppRunner.start(shadowOf(home).getNextStartedActivity());
        AppRunner.await(() -> detail.feedbackGroups != null, 10000);
        // Every question of every group gets a rating of 4 before the form is submitted.
        for (FeedbackGroup group : detail.feedbackGroups.getGroups()) {
            for (Question question : group.getQuestions()) {
                question.setCandidateRating(4f);
            }
        }
        detail.findViewById(R.id.btn_submit).performClick();
        // dialogMessage is checked for null before contains, since no dialog may be showing yet
        // while the wait runs.
        assertTrue(AppRunner.await(() -> AppRunner.dialogMessage() != null && AppRunner.dialogMessage().contains("feedback has been saved"), 10000));
        QuizTest.ok();
        // After QuizTest.ok, the detail screen must be finishing.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theLeaderboardListsTheClass() {
        MainClass home = Courses.home();
        LeaderBoardFragment board = new LeaderBoardFragment();
        board.setArguments(course(home));
        // The fragment goes straight into the home through loadFragment rather than a menu item,
        // so it takes the course argument set above.
        home.loadFragment(board, "Leaderboard");
        assertTrue(AppRunner.await(() -> board.leaderBoard != null, 10000));
        RecyclerView list = LiveClassesTest.rows(home, ((RecyclerView) board.binding.s).getId());
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void teacherSupportOpensTheChatWithItsGroup() {
        MainClass home = Courses.home();
        LeaderBoardFragment2 support = new LeaderBoardFragment2();
        support.setArguments(course(home));
        home.loadFragment(support, "Teacher support");
        assertTrue(AppRunner.await(() -> support.binding != null, 10000));
        RecyclerView list = LiveClassesTest.rows(home, ((RecyclerView) support.binding.s).getId());
        // Tapping the first teacher row must start the chat window with group id 7 as the string
        // extra KEY_GROUP_ID.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_teacherBoard_list).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.livechatinc.inappchat.ChatWindowActivity", opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("KEY_GROUP_ID"));
        // The chat intent is then started to check that the activity comes up.
        Activity chat = AppRunner.start(opened);
        assertTrue(chat != null);
    }
}
