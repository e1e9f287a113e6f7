/*
 * One class serves the list screens as request callback, load-more callback and rating-sheet
 * listener: kind picks the screen, and target is that screen (or the course list adapter), cast to
 * the class the kind expects. As an ApiCallback it fills a screen from its reply: the how-you-know
 * answer types for MainActivity (1), the leaderboard (6), a page of bookmarks (9), the course
 * feedback groups (10), a page of extra videos (11), a page of upcoming classes (13), the
 * refreshed course subjects (14) and a page of the notes sheet (16). A failure stops the screen's
 * spinner and shows the message. As a PagingCallback it asks for the next page of the same screens
 * (2 is the class schedule screen). As the rating sheet's submitListener it carries nothing but its
 * kind and target: DismissSheetTask reads both to reload the rated screen (0 assignment, 1 quiz,
 * 2 reading, 3 video, any other the course list adapter).
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.models.responses.bookmark.BookmarkResponseParent;
import com.alrevia.kipslms.models.responses.courses.CourseDate;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.feedback.FeedbackParent;
import com.alrevia.kipslms.models.responses.leaderBoard.LeaderBoardParent;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassParentModel;
import com.alrevia.kipslms.models.responses.miscellaneousVideos.MiscellaneousVideosParent;
import com.alrevia.kipslms.models.responses.notes.CreatedNotesResponseParent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.bottomsheet.NoteClickListener;
import app.bottomsheet.NotesBottomSheet;
import app.callbacks.ApiCallback;
import app.course.ui.BookmarkFragment;
import app.course.ui.FeedbackFragment;
import app.course.ui.FeedbackPair;
import app.course.ui.MiscellaneousFragment;
import app.course.ui.PagingListener;
import app.dialogs.MessageDialog;
import app.lms.adapters.CourseFeedbackAdapter;
import app.lms.adapters.LeaderBoardAdapter;
import app.lms.adapters.MultiTypeContentAdapter;
import app.lms.adapters.NotesListAdapter;
import app.lms.adapters.PaginatedAdapter;
import app.lms.adapters.PagingCallback;
import app.lms.adapters.SosDetailAdapter;
import app.sos.ChildFragmentHolder;
import app.sos.ChildSubjectsFragment;
import app.topics.UpcomingClassesFragment;
import app.topics.FragmentRef;
import app.ui.course.CallbackDispatcher;
import app.ui.course.LeaderBoardFragment;
import kotlin.jvm.internal.Intrinsics;
import refresh.SwipeRefreshHelper;
import ui.BookmarkClickHandler;

public final class c1 implements ApiCallback, PagingCallback, NoteClickListener {
    /**
     * The same number names the same screen in every role, so a screen's request callback and its
     * load-more callback are built with one kind.
     */
    public final int kind;
    /**
     * Cast only when a callback runs, so a kind built with the wrong target fails there with
     * ClassCastException.
     */
    public final Object target;

    public c1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 1: {
                // The how-you-know answer types: the home screen asks the survey with them.
                MainActivity activity = (MainActivity) this.target;
                activity.showHowYouKnowDialog((List) obj);
                return;
            }
            case 6: {
                // The leaderboard of the chosen subject replaces the list, and the spinner that
                // setupSwipeRefresh started stops.
                LeaderBoardFragment fragment = (LeaderBoardFragment) this.target;
                fragment.leaderBoard = (LeaderBoardParent) obj;
                ((SwipeRefreshLayout) fragment.binding.u).setRefreshing(false);
                List positions = fragment.leaderBoard.getData();
                ((RecyclerView) fragment.binding.s).setAdapter(new LeaderBoardAdapter(fragment.requireActivity(), positions));
                return;
            }
            case 9: {
                // A page of bookmarks. The first page (no adapter yet) becomes the list and a new
                // adapter; later pages are added to it. The footer stays while a page comes back
                // full (the request asks for 12), so a shorter page is the last one.
                BookmarkFragment fragment = (BookmarkFragment) this.target;
                fragment.bookmarkResponse = (BookmarkResponseParent) obj;
                ArrayList page = fragment.bookmarkResponse.getBookmarks();
                fragment.isLoadingPage = false;
                if (fragment.adapter == null || fragment.bookmarks == null) {
                    fragment.bookmarks = page;
                    fragment.adapter = new MultiTypeContentAdapter(fragment.requireActivity(), fragment.bookmarks,
                            fragment.refreshHelper.recyclerView, fragment.refreshHelper.swipeRefreshLayout, new c1(fragment, 9));
                    // Row taps reach the fragment through the click handler, and deletions tell
                    // the dispatcher so that an emptied list shows the empty view.
                    fragment.adapter.itemClickListener = new BookmarkClickHandler(fragment);
                    fragment.adapter.deletedItemListener = new CallbackDispatcher(fragment, 0);
                    fragment.refreshHelper.recyclerView.setAdapter(fragment.adapter);
                    // scrollPosition is the row opened last, so coming back shows it again.
                    fragment.refreshHelper.recyclerView.scrollToPosition(fragment.scrollPosition);
                } else {
                    fragment.bookmarks.addAll(page);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.adapter.loading = false;
                }
                fragment.hasNextPage = page.size() >= 12;
                fragment.adapter.setLoading(fragment.hasNextPage);
                fragment.refreshHelper.update();
                fragment.refreshHelper.setRefreshing(false);
                return;
            }
            case 10: {
                // The course's feedback groups; a tap on a group opens FeedbackDetail with the
                // whole reply (PositionClickListener 13 reads the pair).
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                FeedbackParent feedbackParent = (FeedbackParent) obj;
                fragment.binding.swipeRefresh.setRefreshing(false);
                List groups = feedbackParent.getFeedbackGroups();
                CourseFeedbackAdapter adapter = new CourseFeedbackAdapter(groups);
                adapter.pendingData = new FeedbackPair(fragment, feedbackParent);
                fragment.binding.feedbackGroups.setAdapter(adapter);
                return;
            }
            case 11: {
                // A page of extra videos. The first page becomes the list and a new adapter whose
                // PagingListener both loads further pages and opens a tapped video; later pages
                // are added. TotalRecords says when the last page has come.
                MiscellaneousFragment fragment = (MiscellaneousFragment) this.target;
                fragment.miscellaneousResponse = (MiscellaneousVideosParent) obj;
                ArrayList page = fragment.miscellaneousResponse.getMiscContent();
                if (fragment.adapter == null || fragment.videos == null) {
                    fragment.videos = page;
                    PagingListener pagingListener = new PagingListener(fragment);
                    fragment.adapter = new MultiTypeContentAdapter(fragment.requireActivity(), fragment.videos,
                            fragment.refreshHelper.recyclerView, fragment.refreshHelper.swipeRefreshLayout, pagingListener, 0);
                    fragment.adapter.itemClickListener = pagingListener;
                    fragment.refreshHelper.recyclerView.setAdapter(fragment.adapter);
                } else {
                    fragment.videos.addAll(page);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.adapter.loading = false;
                }
                fragment.isLoadingMore = false;
                Integer totalRecords = fragment.miscellaneousResponse.getTotalRecords();
                fragment.isLastPage = page.isEmpty() || totalRecords == null || fragment.videos.size() >= totalRecords;
                fragment.adapter.setLoading(!fragment.isLastPage);
                fragment.refreshHelper.update();
                fragment.refreshHelper.setRefreshing(false);
                return;
            }
            case 13: {
                // A page of upcoming classes of the chosen subject. The list is kept in
                // filteredSubjects, which PositionClickListener 16 reads and empties; with no
                // adapter the page starts a new list, otherwise it is added.
                UpcomingClassesFragment fragment = (UpcomingClassesFragment) this.target;
                fragment.upcomingClassData = (UpcomingClassParentModel) obj;
                List page = fragment.upcomingClassData.getUpcomingClasses();
                RecyclerView list = fragment.swipeRefreshController.recyclerView;
                if (fragment.upcomingAdapter == null || fragment.filteredSubjects == null) {
                    fragment.filteredSubjects = new ArrayList(page);
                    fragment.upcomingAdapter = new MultiTypeContentAdapter(fragment.requireActivity(), fragment.filteredSubjects,
                            list, fragment.swipeRefreshController.swipeRefreshLayout, new c1(fragment, 13), 2);
                    fragment.upcomingAdapter.itemClickListener = new FragmentRef(fragment);
                    list.setAdapter(fragment.upcomingAdapter);
                } else {
                    fragment.filteredSubjects.addAll(page);
                    fragment.upcomingAdapter.notifyDataSetChanged();
                    fragment.upcomingAdapter.loading = false;
                }
                fragment.loading = false;
                Integer totalRecords = fragment.upcomingClassData.getTotalRecords();
                fragment.hasMorePages = !page.isEmpty() && totalRecords != null && fragment.filteredSubjects.size() < totalRecords;
                fragment.upcomingAdapter.setLoading(fragment.hasMorePages);
                fragment.swipeRefreshController.update();
                fragment.swipeRefreshController.setRefreshing(false);
                return;
            }
            case 14: {
                // The user's courses again: the one this fragment shows (same CandidateSOSId)
                // replaces the stored course, so the subject cards show the current counts.
                ChildSubjectsFragment fragment = (ChildSubjectsFragment) this.target;
                fragment.swipeRefresh.setRefreshing(false);
                List<CoursesData> courses = ((CourseParent) obj).getCoursesList();
                Intrinsics.checkNotNull(courses);
                for (CoursesData course : courses) {
                    if (course.getCandidateSOSId() == fragment.courseData.getCandidateSOSId()) {
                        fragment.courseData = course;
                        fragment.courseJson = new Gson().toJson(course);
                        fragment.subjectList = course.getSubjectList();
                        CourseDate courseEndDate = course.getCourseEndDate();
                        // Built as in onViewCreated, with the same "Ends on" line.
                        String expiry = "Ends on " + (courseEndDate != null ? courseEndDate.getFormat() : null);
                        fragment.adapter = new SosDetailAdapter(fragment.subjectList, course.getCourseName(), expiry);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        fragment.adapter.itemClickListener = new ChildFragmentHolder(fragment);
                        return;
                    }
                }
                return;
            }
            case 16: {
                // A page of the notes of one content. The first page (no adapter yet, or a reload
                // flagged by hasLoaded) becomes the list and a new adapter (NotesListAdapter mode
                // 2); later pages are added.
                NotesBottomSheet sheet = (NotesBottomSheet) this.target;
                sheet.createdNotes = (CreatedNotesResponseParent) obj;
                ArrayList page = sheet.createdNotes.getListOfNotes();
                sheet.isLoading = false;
                if (sheet.repository == null || sheet.hasLoaded || sheet.notesList == null) {
                    sheet.hasLoaded = false;
                    sheet.notesList = page;
                    // The dispatcher asks for the next page (NotesBottomSheet.loadMore) and, kept
                    // in the adapter's title, leads the row listeners back to the sheet and shows
                    // the empty state once the last note is deleted.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(sheet, 2);
                    sheet.repository = new NotesListAdapter(sheet.requireActivity(), sheet.notesList,
                            sheet.binding.addedNotesRv, sheet.swipeHolder.swipeRefreshLayout, dispatcher);
                    sheet.repository.title = dispatcher;
                    sheet.binding.addedNotesRv.setAdapter(sheet.repository);
                } else {
                    sheet.notesList.addAll(page);
                    sheet.repository.notifyDataSetChanged();
                    sheet.repository.loading = false;
                }
                sheet.repository.setLoading(sheet.notesList.size() < sheet.createdNotes.getTotalRecords());
                sheet.swipeHolder.setRefreshing(false);
                if (sheet.notesList.isEmpty()) {
                    NotesBottomSheet.showEmptyState(sheet);
                } else {
                    sheet.binding.emptyNotesLayout.setVisibility(View.GONE);
                    sheet.binding.addedNotesRv.setVisibility(View.VISIBLE);
                    sheet.swipeHolder.swipeRefreshLayout.setEnabled(true);
                }
                sheet.swipeHolder.update();
                return;
            }
            default:
                // Kinds 0 and 2 to 5 are rating-sheet listeners or load-more callbacks and get no
                // replies.
                return;
        }
    }

    @Override
    public final void onFailure(String message) {
        switch (this.kind) {
            case 1: {
                // As CoursesResponseCallback does, only a screen still in front shows the error.
                MainActivity activity = (MainActivity) this.target;
                if (activity.isActive) {
                    new MessageDialog(activity, message, 2, null).show();
                }
                return;
            }
            case 6: {
                LeaderBoardFragment fragment = (LeaderBoardFragment) this.target;
                ((SwipeRefreshLayout) fragment.binding.u).setRefreshing(false);
                showError(fragment.getActivity(), message);
                return;
            }
            case 9: {
                BookmarkFragment fragment = (BookmarkFragment) this.target;
                fragment.isLoadingPage = false;
                endPage(fragment.adapter, fragment.refreshHelper, fragment.getActivity(), message);
                return;
            }
            case 10: {
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                fragment.binding.swipeRefresh.setRefreshing(false);
                showError(fragment.getActivity(), message);
                return;
            }
            case 11: {
                MiscellaneousFragment fragment = (MiscellaneousFragment) this.target;
                fragment.isLoadingMore = false;
                endPage(fragment.adapter, fragment.refreshHelper, fragment.getActivity(), message);
                return;
            }
            case 13: {
                UpcomingClassesFragment fragment = (UpcomingClassesFragment) this.target;
                fragment.loading = false;
                endPage(fragment.upcomingAdapter, fragment.swipeRefreshController, fragment.getActivity(), message);
                return;
            }
            case 14: {
                ChildSubjectsFragment fragment = (ChildSubjectsFragment) this.target;
                fragment.swipeRefresh.setRefreshing(false);
                showError(fragment.getActivity(), message);
                return;
            }
            case 16: {
                NotesBottomSheet sheet = (NotesBottomSheet) this.target;
                sheet.isLoading = false;
                endPage(sheet.repository, sheet.swipeHolder, sheet.getActivity(), message);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Called by the list's scroll listener near the end of the rows; the screen's page counter
     * moves on and the next page is asked for, which its reply adds to the list.
     */
    @Override
    public final void onLoadMore() {
        switch (this.kind) {
            case 2: {
                // The class schedule: UpcomingClassesCallback adds the page while isLoadMore is
                // set.
                UpcomingClassesScheduleActivity activity = (UpcomingClassesScheduleActivity) this.target;
                activity.isLoadMore = true;
                activity.currentPage++;
                activity.loadClasses(activity.candidateSosId, String.valueOf(activity.currentPage));
                return;
            }
            case 9: {
                BookmarkFragment fragment = (BookmarkFragment) this.target;
                fragment.page++;
                fragment.loadBookmarks(String.valueOf(fragment.page));
                return;
            }
            case 13: {
                UpcomingClassesFragment fragment = (UpcomingClassesFragment) this.target;
                fragment.loading = true;
                fragment.pageNumber++;
                Integer subjectId = fragment.selectedSubjectId;
                Intrinsics.checkNotNull(subjectId);
                fragment.loadUpcomingClasses(subjectId, String.valueOf(fragment.pageNumber));
                return;
            }
            default:
                return;
        }
    }

    /**
     * A detached fragment (no activity) shows nothing.
     */
    /**
     * A page of a paged list failed: its footer goes, the next scroll may ask again, the spinner
     * stops and the error shows.
     */
    private static void endPage(PaginatedAdapter adapter, SwipeRefreshHelper refresh, FragmentActivity activity, String message) {
        if (adapter != null) {
            adapter.loading = false;
            adapter.setLoading(false);
        }
        refresh.setRefreshing(false);
        showError(activity, message);
    }

    private static void showError(FragmentActivity activity, String message) {
        if (activity != null) {
            new MessageDialog(activity, message, 2, null).show();
        }
    }
}
