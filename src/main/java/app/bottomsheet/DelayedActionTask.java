/*
 * Timer task that does delayed work, with kind deciding what target and payload are. kind 0
 * dismisses a NotesBottomSheet and stores a time string on the VideoDetail behind its
 * notesAdapter. kind 1 dismisses a SourceSelectionFragment and applies the chosen filter to one of four
 * list fragments. Any other kind posts work for a SwipeRefreshHelper to an activity's UI thread.
 * The task runs on the Timer's background thread, and target and payload are cast without checks,
 * so their types must match kind.
 */
package app.bottomsheet;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.assignment.VideoDetailHolder;
import app.course.ui.BookmarkFragment;
import app.course.ui.AssignmentListFragment;
import app.course.ui.NotesFragment;
import refresh.SwipeRefreshHelper;
import app.ui.callbacks.UiThreadTask;
import app.ui.course.CallbackDispatcher;
import app.ui.course.QuizFragment;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class DelayedActionTask extends TimerTask{
    public static final int DEFAULT_INDEX = 0;
    public final Object target;
    public final Object payload;
    public final int kind;

    public DelayedActionTask(Object target, Object payload, int kind){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0: {
                final NotesBottomSheet notesSheet = (NotesBottomSheet) this.target;
                notesSheet.dismiss();

                final VideoDetailHolder holder = notesSheet.notesAdapter;

                if (holder != null) {
                    // The payload must be a non-null String; otherwise the parameter check throws,
                    // naming it time.
                    final String timeShort = (String) this.payload;
                    Intrinsics.checkNotNullParameter(timeShort, "time");
                    VideoDetail detail = holder.detail;
                    // currentTime is always updated, but savedTime and the UI-thread follow-up
                    // change only when the time is not "0". For example, "125" is copied to
                    // savedTime, while "0" leaves savedTime as it was.
                    detail.currentTime = timeShort;

                    if (!Intrinsics.areEqual(timeShort, "0")) {
                        detail.savedTime = detail.currentTime;
                        detail.runOnUiThread(new UiThreadTask(detail, 6));
                    }
                    break;
                }

                // Reached only when notesAdapter was never set.
                Intrinsics.throwUninitializedPropertyAccessException("onDismissItem");
                throw null;
            }

            case 1:
                final SourceSelectionFragment sheet = (SourceSelectionFragment) this.target;
                sheet.dismiss();

                // filterListener must be a CallbackDispatcher; its tag picks the fragment type
                // and its fragment field holds the fragment.
                final FilterSelectionListener dismissListener = sheet.filterListener;
                if(dismissListener != null) {
                    final String option = (String) this.payload;

                    CallbackDispatcher callbackDispatcher = (CallbackDispatcher) dismissListener;
                    int dispatchType = callbackDispatcher.tag;
                    Fragment fragment = callbackDispatcher.fragment;

                    // Each case stores the chosen option as the fragment's filter label, clears
                    // its cached list and adapter state, sets page 1 and then requests page 1, so
                    // the reload starts from an empty list.
                    switch(dispatchType){
                        case 0: {
                            Intrinsics.checkNotNullParameter(option, "value");
                            final QuizFragment quizFragment = (QuizFragment) fragment;
                            quizFragment.statusLabel = option;
                            quizFragment.isLoading = false;
                            quizFragment.pageNumber = 1;
                            quizFragment.quizzes = null;
                            quizFragment.quizAdapter = null;

                            String subId = String.valueOf(quizFragment.subjectId);
                            quizFragment.loadQuizzes(1, subId);
                            break;
                        }
                        case 1: {
                            Intrinsics.checkNotNullParameter(option, "value");
                            final AssignmentListFragment courseFragment = (AssignmentListFragment) fragment;
                            courseFragment.filterLabel = option;
                            courseFragment.assignmentList = null;
                            courseFragment.loading = false;
                            courseFragment.page = 1;
                            courseFragment.responseData = null;

                            String subId = String.valueOf(courseFragment.subjectId);

                            courseFragment.loadData(1, subId);
                            break;
                        }
                        case 2: {
                            Intrinsics.checkNotNullParameter(option, "value");
                            final BookmarkFragment bookmarkFragment = (BookmarkFragment) fragment;
                            bookmarkFragment.filterLabel = option;
                            bookmarkFragment.adapter = null;
                            bookmarkFragment.bookmarks = null;
                            bookmarkFragment.hasNextPage = false;
                            bookmarkFragment.page = 1;
                            bookmarkFragment.subjectIndex = 0;

                            // Unlike the other cases, the bookmark reload takes only the page
                            // number and resets subjectIndex to 0 rather than passing a subject
                            // ID.
                            String page = String.valueOf(1);
                            bookmarkFragment.loadBookmarks(page);
                            break;
                        }
                        default: {
                            Intrinsics.checkNotNullParameter(option, "value");
                            final NotesFragment notesFragment = (NotesFragment) fragment;
                            notesFragment.filter = option;
                            notesFragment.adapter = null;
                            notesFragment.notesList = null;
                            notesFragment.loading = false;
                            notesFragment.page = 1;
                            notesFragment.offset = 0;

                            String subId = String.valueOf(notesFragment.subjectId);

                            notesFragment.loadNotes(1, subId);
                            break;
                        }

                    }

                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("dismissListener");
                    throw null;
                }
                break;

            default:
                // The payload must be a SwipeRefreshHelper. runOnUiThread moves the work from the
                // Timer thread onto the activity's main thread.
                final Activity activity = (Activity) this.target;
                final SwipeRefreshHelper swipeHelper = (SwipeRefreshHelper) this.payload;

                activity.runOnUiThread(new UiThreadTask(swipeHelper, 13));
                break;
        }
    }
}
