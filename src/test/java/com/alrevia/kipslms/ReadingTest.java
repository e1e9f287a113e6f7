/*
 * Covers the reading screen opened from the study plan: its HTML content, mark-as-read, bookmark,
 * notes, rating and problem reports. week and reading build the JSON that
 * NavigationHelper.startReadingDetail receives. open starts the screen from one course home kept
 * in the home field and waits for readingResponse, and card reads a CardView's background so a
 * test can see an action switch on and off. Most changes are then confirmed by opening the same
 * reading again and checking the newly loaded response, so the state must come back with the
 * reading, not only live in the view.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.bottomBar.MainClass;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.bottomsheet.NotesBottomSheet;
import lifecycle.NavigationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    // A day of the study plan and one reading in it, as the plan hands them to the reading screen.
    static String week(int day) {
        // week(3) gives GroupName "WEEK 1", ActivityDayName "Day 3", SubjectId 1 and
        // CandidateSOSId 101.
        return "{\"GroupName\":\"WEEK 1\",\"ActivityDayName\":\"Day " + day + "\",\"SubjectId\":1,\"CandidateSOSId\":101}";
    }

    static String reading(int id, int contentId, String title) {
        // reading(11011, 201, "X") yields ActivityType 2, CandidateSOSId 101, ContentId 201,
        // SOSDetailContentId 11011 and Title "X".
        return "{\"ActivityType\":2,\"CandidateSOSId\":101,\"ContentId\":" + contentId + ",\"SOSDetailContentId\":" + id
                + ",\"Title\":\"" + title + "\"}";
    }

    /**
     * Created on the first open and reused afterwards, so later opens start from the same course
     * home without signing in again.
     */
    private MainClass home;

    /** Opens the reading from the course home (signing in first), as the study plan does. */
    ReadingDetail open(String weekJson, String readingJson) {
        if (home == null) {
            home = Courses.home();
        }
        NavigationHelper.startReadingDetail(home, "101", weekJson, readingJson, "BIOLOGY", "", "", "");
        ReadingDetail detail = (ReadingDetail) AppRunner.next(home, 3000);
        // The screen counts as loaded once readingResponse is set, and tests read the fetched
        // state from it.
        assertTrue(AppRunner.await(() -> detail.readingResponse != null, 10000));
        return detail;
    }

    ReadingDetail open() {
        return open(week(1), reading(11011, 201, "The Cell: Basic Unit of Life"));
    }

    static int card(Activity a, int id) {
        // Returns the default colour of the card's background list; tests compare it before and
        // after a tap, never against a fixed colour.
        return ((CardView) a.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * The same as QuizTest.ok, but lets 300 ms pass after the tap.
     */
    static void ok() {
        assertTrue(AppRunner.await(() -> AppRunner.shownDialog(R.id.bt_ok) != null, 10000));
        AppRunner.shownDialog(R.id.bt_ok).findViewById(R.id.bt_ok).performClick();
        AppRunner.await(() -> false, 300);
    }

    /**
     * Waits up to 2 s for a fragment with this tag without asserting, so the result is null if
     * none shows. The cast to T is unchecked, so a wrong type fails only where the caller uses it.
     */
    static <T extends DialogFragment> T sheet(ReadingDetail detail, String tag) {
        AppRunner.await(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null, 2000);
        @SuppressWarnings("unchecked") T sheet = (T) detail.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet;
    }

    /**
     * Day 2 of week 1 in the study plan, tapped open: its progress ring as "done/all", followed by
     * " ticked" when its reading's row shows the tick.
     */
    static String dayTwo(RecyclerView days) {
        // Adapter position 2 is taken as day 2. An empty string comes back while that holder is
        // not bound or its child list has no first row, which lets callers keep polling.
        RecyclerView.ViewHolder day = days.findViewHolderForAdapterPosition(2);
        View reading = day == null ? null : ((RecyclerView) day.itemView.findViewById(R.id.days_child_rv)).getChildAt(0);
        if (reading == null) {
            return "";
        }
        CircularProgressBar ring = day.itemView.findViewById(R.id.days_pb);
        // Progress values are cast to int, so 1 of 4 gives "1/4". " ticked" is added when the
        // first dot image was created from ic_tick.
        return (int) ring.getProgress() + "/" + (int) ring.getProgressMax()
                + (shadowOf(((ImageView) reading.findViewById(R.id.dot_one_iv)).getDrawable()).getCreatedFromResId() == R.drawable.ic_tick ? " ticked" : "");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readingShowsTheHtmlAndIsMarkedRead() {
        // From the study plan: week 1, day 2, its reading (not yet read).
        home = Courses.home();
        RecyclerView days = CourseHomeTest.plan(home);
        // The row is scrolled to and then awaited, because its holder stays null until it is
        // bound.
        days.scrollToPosition(2);
        assertTrue(AppRunner.await(() -> days.findViewHolderForAdapterPosition(2) != null, 5000));
        CourseHomeTest.click(days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.days_cv));
        // A single-digit done count out of 4 is required, so substring(0, 1) below reads exactly
        // that count.
        assertTrue(AppRunner.await(() -> dayTwo(days).matches("\\d/4"), 10000));
        int done = Integer.parseInt(dayTwo(days).substring(0, 1));
        CourseHomeTest.click(((RecyclerView) days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.days_child_rv)).getChildAt(0)
                .findViewById(R.id.sos_reading_ll));
        ReadingDetail detail = (ReadingDetail) AppRunner.next(home, 3000);
        assertTrue(AppRunner.await(() -> detail.readingResponse != null, 10000));
        WebView web = detail.findViewById(R.id.wv_reading_content);
        // The shadow records the WebView's last loadDataWithBaseURL call; only its HTML is
        // checked.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>Cell Membrane</h2>"));
        int white = card(detail, R.id.reading_tick_cv);
        detail.findViewById(R.id.reading_tick_iv).performClick();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_tick_cv) != white, 10000));
        // Once the reading is marked read, the tick can no longer be tapped.
        assertFalse(detail.findViewById(R.id.reading_tick_iv).isClickable());
        // Back on the plan, the day's ring counts the reading and its row shows the tick.
        AppRunner.back(detail, home);
        // For example, "1/4" before the reading becomes "2/4 ticked" after it.
        assertTrue(dayTwo(days), AppRunner.await(() -> dayTwo(days).equals((done + 1) + "/4 ticked"), 10000));
        // The HTML above belongs to this reading, so reopening it by its ids checks that the
        // completion came back in a new response.
        ReadingDetail again = open(week(2), reading(11021, 202, "Cell Membrane and Transport"));
        assertEquals(Boolean.TRUE, again.readingResponse.getMarkAsCompleted());
    }

    @Test
    public void bookmarkIsAddedAndRemoved() {
        ReadingDetail detail = open();
        int white = card(detail, R.id.reading_bookmark_cv);
        detail.findViewById(R.id.reading_bookmark_iv).performClick();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_bookmark_cv) != white, 10000));
        // open() starts another screen for the same reading to check the saved bookmark; the
        // original detail stays in use for the second tap.
        assertTrue(open().readingResponse.getBookMark().isBookMarked());
        detail.findViewById(R.id.reading_bookmark_iv).performClick();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_bookmark_cv) == white, 10000));
        assertFalse(open().readingResponse.getBookMark().isBookMarked());
    }

    /**
     * The sheet's list is laid out at 1000 px wide and up to 2000 px tall on every call, so newly
     * added notes become children.
     */
    static RecyclerView rows(NotesBottomSheet sheet) {
        RecyclerView list = sheet.getView().findViewById(R.id.added_notes_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Fills the note text and taps done; no dialog is confirmed here, so callers call ok when one
     * follows.
     */
    static void write(NotesBottomSheet sheet, String text) {
        ((EditText) sheet.getView().findViewById(R.id.notes_et)).setText(text);
        sheet.getView().findViewById(R.id.add_notes_done_fb).performClick();
    }

    @Test
    public void notesAreAddedEditedAndDeletedInTheSheet() {
        ReadingDetail detail = open(week(1), reading(11031, 203, "Cell Division: Mitosis"));
        detail.findViewById(R.id.add_notes_edit_fb).performClick();
        NotesBottomSheet sheet = sheet(detail, "NotesSheet");
        assertTrue(AppRunner.await(() -> sheet.createdNotes != null, 10000));
        // Each note goes through the add button, then the text, then the confirm dialog.
        for (String text : new String[]{"First note", "Second note"}) {
            sheet.getView().findViewById(R.id.add_notes_btn_fb).performClick();
            write(sheet, text);
            ok();
        }
        assertTrue(AppRunner.await(() -> rows(sheet).getChildCount() == 2, 10000));
        // Editing reuses write on the first row's edit button, and the dialog that follows is
        // confirmed.
        rows(sheet).getChildAt(0).findViewById(R.id.iv_edit_saved_notes).performClick();
        write(sheet, "Second note, edited");
        ok();
        assertTrue(AppRunner.await(() -> AppRunner.dump(rows(sheet)).contains("Second note, edited"), 10000));
        // Deletes the top row twice, expecting 1 and then 0 rows. want copies left because the
        // lambda needs an effectively final value.
        for (int left = 1; left >= 0; left--) {
            rows(sheet).getChildAt(0).findViewById(R.id.iv_delete_saved_notes).performClick();
            ok();
            final int want = left;
            assertTrue(AppRunner.await(() -> rows(sheet).getChildCount() == want, 10000));
        }
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.empty_notes_ll).getVisibility());
    }

    @Test
    public void anEmptyNoteIsRefusedBySheet() {
        ReadingDetail detail = open();
        detail.findViewById(R.id.add_notes_edit_fb).performClick();
        NotesBottomSheet sheet = sheet(detail, "NotesSheet");
        assertTrue(AppRunner.await(() -> sheet.createdNotes != null, 10000));
        int before = rows(sheet).getChildCount();
        sheet.getView().findViewById(R.id.add_notes_btn_fb).performClick();
        write(sheet, "");
        // An empty note is refused with a toast, and 1 s later the row count is still the same.
        assertEquals("Please write Something.", ShadowToast.getTextOfLatestToast());
        AppRunner.await(() -> false, 1000);
        assertEquals(before, rows(sheet).getChildCount());
    }

    @Test
    public void ratingIsSavedAndRemoved() {
        ReadingDetail detail = open();
        int white = card(detail, R.id.reading_thumbs_up_cv);
        detail.findViewById(R.id.reading_thumbs_up_iv).performClick();
        // Tapping thumbs up shows the sheet tagged "RatingBar".
        DialogFragment rating = sheet(detail, "RatingBar");
        ((RatingBar) rating.getView().findViewById(R.id.rating)).setRating(4f);
        ((EditText) rating.getView().findViewById(R.id.et_feedback)).setText("Clear and short.");
        rating.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_thumbs_up_cv) != white, 10000));
        // The 4-star rating comes back as 4 in a newly loaded response.
        assertEquals(4, open().readingResponse.getItemRating().getUserRating());
        detail.findViewById(R.id.reading_thumbs_up_iv).performClick();
        DialogFragment again = sheet(detail, "RatingBar");
        again.getView().findViewById(R.id.btn_remove).performClick();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_thumbs_up_cv) == white, 10000));
        assertFalse(open().readingResponse.getItemRating().isRated());
    }

    @Test
    public void aRatingBelowOneStarGoesBackToZero() {
        ReadingDetail detail = open();
        detail.findViewById(R.id.reading_thumbs_up_iv).performClick();
        RatingBar bar = sheet(detail, "RatingBar").getView().findViewById(R.id.rating);
        // Setting half a star reads back as 0, so the bar keeps no value between 0 and 1.
        bar.setRating(0.5f);
        assertEquals(0f, bar.getRating(), 0f);
    }

    @Test
    public void aProblemIsReported() {
        ReadingDetail detail = open();
        int white = card(detail, R.id.reading_flag_cv);
        detail.findViewById(R.id.reading_flag_iv).performClick();
        DialogFragment report = sheet(detail, "ReportSheet");
        ((EditText) report.getView().findViewById(R.id.et_report)).setText("The second diagram is missing.");
        report.getView().findViewById(R.id.btn_submit).performClick();
        // Submitting shows a dialog that must be confirmed before the flag card changes colour.
        ok();
        assertTrue(AppRunner.await(() -> card(detail, R.id.reading_flag_cv) != white, 10000));
        assertTrue(open().readingResponse.getReportProblem().isReported());
    }
}
