/*
 * Handles load-more requests for three screens, chosen by tag: 0 is bookmarks, 1 is notes, and any
 * other value is the notes bottom sheet. The bookmark and notes branches move their fragment to
 * the next page. When that fragment has no items yet, they also ask its refresh helper to update;
 * otherwise they ask for that page. The default branch hands the work to
 * NotesBottomSheet.loadMore. onItemDeleted, called by the lists after a row is removed, counts the
 * removal on the bookmark and notes screens (their requests send it as DeletedRecordCount) and
 * shows the same screens' empty state once nothing is left. As the
 * filter sheet's filterListener it carries only its tag and fragment, which DelayedActionTask
 * reads with its own numbering (0 quizzes, 1 assignments, 2 bookmarks, any other notes).
 */
package app.ui.course;

import app.lms.adapters.PagingCallback;
import app.bottomsheet.FilterSelectionListener;
import app.bottomsheet.NotesBottomSheet;

import androidx.fragment.app.Fragment;

import app.course.ui.BookmarkFragment;
import app.course.ui.NotesFragment;

import refresh.SwipeRefreshHelper;

import java.util.ArrayList;

public final class CallbackDispatcher implements PagingCallback, FilterSelectionListener {
    public final int tag;
    public final Fragment fragment;

    public CallbackDispatcher(Fragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    public void onLoadMore() {
        switch (tag) {
            case 0:
                {
                    BookmarkFragment bookmarkFragment = (BookmarkFragment) fragment;
                    // The page moves forward before the list is checked, so every call advances
                    // it, even when the list is empty.
                    bookmarkFragment.page++;
                    ArrayList list = bookmarkFragment.bookmarks;
                    // A null list and an empty one are treated the same: the fragment has nothing
                    // loaded yet.
                    if (list == null || list.isEmpty()) {
                        SwipeRefreshHelper refreshHelper = bookmarkFragment.refreshHelper;
                        if (refreshHelper != null) {
                            refreshHelper.update();
                        }
                    } else {
                        // The next page with the same filter and subject; its reply is added to the list.
                        bookmarkFragment.loadBookmarks(String.valueOf(bookmarkFragment.page));
                    }
                    return;
                }
            case 1:
                {
                    NotesFragment notesFragment = (NotesFragment) fragment;
                    notesFragment.page++;
                    ArrayList list = notesFragment.notesList;
                    if (list == null || list.isEmpty()) {
                        SwipeRefreshHelper refreshHelper = notesFragment.refreshHelper;
                        if (refreshHelper != null) {
                            refreshHelper.update();
                        }
                    } else {
                        // The next page of the same subject; its reply is added to the list.
                        notesFragment.loading = true;
                        notesFragment.loadNotes(notesFragment.page, String.valueOf(notesFragment.subjectId));
                    }
                    return;
                }
            default:
                // For the default tag, fragment must be a NotesBottomSheet, or the cast fails.
                NotesBottomSheet.loadMore((NotesBottomSheet) fragment);
                return;
        }
    }

    /**
     * Called after a row has been taken out of the list, which the fragment shares with its
     * adapter. Once that list is empty the bookmark and notes screens let their refresh helper show
     * the empty view, and the notes sheet shows its empty state.
     */
    public void onItemDeleted() {
        switch (tag) {
            case 0: {
                BookmarkFragment bookmarkFragment = (BookmarkFragment) fragment;
                // Sent as DeletedRecordCount, so the next page starts that many rows earlier.
                bookmarkFragment.subjectIndex++;
                ArrayList list = bookmarkFragment.bookmarks;
                if ((list == null || list.isEmpty()) && bookmarkFragment.refreshHelper != null) {
                    bookmarkFragment.refreshHelper.update();
                }
                return;
            }
            case 1: {
                NotesFragment notesFragment = (NotesFragment) fragment;
                // Sent as DeletedRecordCount, as for the bookmarks.
                notesFragment.offset++;
                ArrayList list = notesFragment.notesList;
                if ((list == null || list.isEmpty()) && notesFragment.refreshHelper != null) {
                    notesFragment.refreshHelper.update();
                }
                return;
            }
            default:
                NotesBottomSheet.showEmptyState((NotesBottomSheet) fragment);
                return;
        }
    }

}
