/*
 * Timer task that dismisses one of three bottom sheets and then notifies whoever opened it. kind
 * chooses the sheet type, and flag says whether the host should reload. It runs on the Timer's
 * background thread once the caller's delay has passed, for example 100 ms for EditNoteSheet's
 * close button. Each branch casts the stored fragment and its listener to concrete classes, so a
 * mismatched kind or listener type fails with ClassCastException. A listener that was never set
 * throws an uninitialized-property exception.
 */
package app.bottomsheet;

import androidx.recyclerview.widget.c1;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;

import app.course.ui.ItemHolder;
import app.course.ui.NotesFragment;
import app.lms.adapters.CourseFeedbackAdapter;
import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.MainActivityHolder;
import app.ui.callbacks.MainRefreshCoroutine;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class DismissSheetTask extends TimerTask {

    public final BottomSheetDialogFragment fragment;
    /**
     * false means dismiss only. The exception is the rating dialog's default branch, where flag is
     * passed on to the refresh coroutine.
     */
    public final boolean flag;
    public final int kind; //0 -editNoteSheet 1 ratingDialog otherwise reportBottomSheet

    public DismissSheetTask(BottomSheetDialogFragment fragment, boolean shouldRefresh, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = shouldRefresh;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{
                EditNoteSheet editNoteSheet = (EditNoteSheet) fragment;
                editNoteSheet.dismiss();
                ItemHolder dismissListener = editNoteSheet.dismissListener;

                // The listener's source NotesFragment is touched only when flag is true; with flag
                // false the sheet is just dismissed.
                if(dismissListener != null) {

                    if (flag) {
                        NotesFragment context = dismissListener.source;

                        // Paging state goes back to its starting values (loading false, adapter
                        // null, firstLoad true, offset 0, page 1) before loadNotes asks for page 1
                        // of the same subject.
                        context.loading = false;
                        context.adapter = null;
                        context.firstLoad = true;
                        context.offset = 0;
                        context.page = 1;

                        String subjectId = String.valueOf(context.subjectId);
                        context.loadNotes(1, subjectId);

                        return;

                    }

                    return;
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("dismissListener");
                    throw null;
                }
            }

            case 1:{
                RatingDialogFragment ratingDialog = (RatingDialogFragment) fragment;
                ratingDialog.dismiss();
                // submitListener is declared as NoteClickListener but must be a c1 here. Its kind
                // field picks the host screen and its target field holds that screen.
                NoteClickListener dismissListener = ratingDialog.submitListener;
                if(dismissListener != null){
                    c1 listener = (c1) dismissListener;

                    // Cases 0 to 3 act only when flag is true, setting the host's loading or
                    // refreshing field to true before calling it. For example, kind 2 with flag
                    // true sets ReadingDetail.isLoading and calls loadReadingContent.
                    switch(listener.kind){
                        case 0:
                            if (flag) {
                                AssignmentDetail assignmentDetail = (AssignmentDetail) listener.target;
                                assignmentDetail.showReportSheet();
                            }

                            break;
                        case 1:
                            if (flag) {
                                QuizDetail quizDetail = (QuizDetail) listener.target;
                                quizDetail.isRefreshing = flag;
                                quizDetail.showRatingSheet();
                            }

                            break;
                        case 2:
                            if (flag) {
                                ReadingDetail readingDetail = (ReadingDetail) listener.target;
                                readingDetail.isLoading = flag;
                                readingDetail.loadReadingContent();
                            }

                            break;
                        case 3:
                            if (flag) {
                                VideoDetail videoDetail = (VideoDetail) listener.target;
                                videoDetail.isLoading = flag;
                                videoDetail.showRatingSheet();
                            }

                            break;
                        default:

                            // Any other kind treats target as a CourseFeedbackAdapter whose
                            // pendingData must be a MainActivityHolder. This branch runs whether
                            // flag is true or false, and passes flag into a MainRefreshCoroutine
                            // launched on the MainActivity's coroutineScope.
                            MainActivityHolder mainActivityHolder = (MainActivityHolder) ((CourseFeedbackAdapter) listener.target).pendingData;
                            if(mainActivityHolder != null){
                                MainActivity mainActivity = mainActivityHolder.activity;
                                AppUtils.launchCoroutine(mainActivity.coroutineScope, null, new MainRefreshCoroutine(flag, mainActivity, null), 3);
                            }else{
                                Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                                throw null;
                            }

                            break;
                    }

                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("dismissListener");
                    throw null;
                }

                return;
            }

            default:{
                ReportBottomSheet reportBottomSheet = (ReportBottomSheet) fragment;
                reportBottomSheet.dismiss();

                // The report sheet notifies its reportListener field, which must be an ActionHandler
                // whose kind picks the host activity.
                ActionListener dismissListener = reportBottomSheet.reportListener;

                if(dismissListener != null) {
                    ActionHandler actionHandler = (ActionHandler) dismissListener;
                    int kind = actionHandler.kind;

                    // This dispatch matches the rating branch except that it has no fifth case:
                    // kind 3 and every larger value treat the activity as VideoDetail.
                    switch (kind) {
                        case 0:
                            if (flag) {
                                AssignmentDetail assignmentDetail = (AssignmentDetail) actionHandler.activity;
                                assignmentDetail.showReportSheet();
                            }
                            break;
                        case 1:
                            if (flag) {
                                QuizDetail quizDetail = (QuizDetail) actionHandler.activity;
                                quizDetail.isRefreshing = flag;
                                quizDetail.showRatingSheet();
                            }
                            break;
                        case 2:
                            if (flag) {
                                ReadingDetail readingDetail = (ReadingDetail) actionHandler.activity;
                                readingDetail.isLoading = flag;
                                readingDetail.loadReadingContent();
                            }
                            break;
                        default:
                            if (flag) {
                                VideoDetail videoDetail = (VideoDetail) actionHandler.activity;
                                videoDetail.isLoading = flag;
                                videoDetail.showRatingSheet();
                            }
                            break;
                    }
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("dismissListener");
                    throw null;
                }
            }
        }
    }


}
