/*
 * Handles taps on rows of MultiTypeContentAdapter, choosing what to do from the action code given
 * at construction together with the row position. Action 0 asks for delete confirmation through
 * MessageDialog and hands the work to a DeferredTask that holds the position and the adapter.
 * Every other code opens the bookmark at that position. Opening reads the bookmark list and flags
 * from the BookmarkFragment reached through the adapter's onItemClic handler, records the
 * position, and starts either the video or the reading detail screen with the bookmark serialized
 * as JSON.
 */
package app.lms.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;

import app.ui.callbacks.DeferredTask;
import app.dialogs.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.NavigationHelper;
import ui.BookmarkClickHandler;
import app.course.ui.BookmarkFragment;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds the adapter. The bookmark fragment is reached through the adapter's onItemClic
     * handler.
     */
    public final MultiTypeContentAdapter fragment;
    public final int position;

    public ItemClickListener(MultiTypeContentAdapter multiTypeContentAdapter, int position, int action) {
        this.action = action;
        fragment = multiTypeContentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        int position = this.position;
        MultiTypeContentAdapter fragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing is removed here. The position and adapter go into the DeferredTask
                // passed to the dialog, with the adapter's Context supplying the message text.
                Context context = fragment.context;
                String message = context.getString(R.string.message_delete);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.message_delete)");
                DeferredTask task = new DeferredTask(position, 1, fragment);
                new MessageDialog(context, message, 5, task).show();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BookmarkClickHandler clickHandler = (BookmarkClickHandler) fragment.itemClickListener;
                // onItemClic must be set before any bookmark row is tapped. If it is null, the
                // code throws UninitializedPropertyAccessException.
                if (clickHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClic");
                    throw null;
                }
                BookmarkFragment bookmarkFragment = clickHandler.fragment;
                ArrayList bookMarks = bookmarkFragment.bookmarks;
                // A tap does nothing when the list is null, when the bookmark has no subject name,
                // or when isLoadingPage is set. The subject name is passed on later as a required
                // argument.
                if (bookMarks != null && ((BookMarkResponse) bookMarks.get(position)).getSubjectName() != null && !bookmarkFragment.isLoadingPage) {
                    // Stores the tapped position and raises resetPending on the fragment before
                    // either screen is launched.
                    bookmarkFragment.scrollPosition = position;
                    bookmarkFragment.resetPending = true;
                    ArrayList currentBookMarks = bookmarkFragment.bookmarks;
                    Intrinsics.checkNotNull(currentBookMarks);
                    // A null activity type, or any value other than the one from a_2.a(2), opens
                    // the video detail. Only a match opens the reading detail.
                    Integer activityType = ((BookMarkResponse) currentBookMarks.get(position)).getActivityType();
                    int readingType = com.google.android.exoplayer2.audio.a_2.a(2);
                    if (activityType == null || activityType.intValue() != readingType) {
                        int launchCode = VideoDetail.launchCode;
                        // The fragment must be attached, since a null activity throws at
                        // checkNotNull.
                        FragmentActivity activity = bookmarkFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        String candidateId = bookmarkFragment.candidateId;
                        Intrinsics.checkNotNull(candidateId);
                        ArrayList subjectBookMarks = bookmarkFragment.bookmarks;
                        Intrinsics.checkNotNull(subjectBookMarks);
                        String subjectName = ((BookMarkResponse) subjectBookMarks.get(position)).getSubjectName();
                        Intrinsics.checkNotNull(subjectName);
                        // The whole bookmark at this position is serialized with Gson and passed
                        // as a string. The other text arguments are empty strings.
                        Gson gson = new Gson();
                        ArrayList jsonBookMarks = bookmarkFragment.bookmarks;
                        Intrinsics.checkNotNull(jsonBookMarks);
                        String bookmarkJson = gson.toJson(jsonBookMarks.get(position));
                        Intrinsics.checkNotNullExpressionValue(bookmarkJson, "Gson().toJson(bookMarks!![position])");
                        NavigationHelper.startVideoDetail(activity, candidateId, "", "", subjectName, "", bookmarkJson, "", "");
                    } else {
                        int launchCode = ReadingDetail.launchCode;
                        FragmentActivity activity = bookmarkFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        String candidateId = bookmarkFragment.candidateId;
                        Intrinsics.checkNotNull(candidateId);
                        ArrayList subjectBookMarks = bookmarkFragment.bookmarks;
                        Intrinsics.checkNotNull(subjectBookMarks);
                        String subjectName = ((BookMarkResponse) subjectBookMarks.get(position)).getSubjectName();
                        Intrinsics.checkNotNull(subjectName);
                        Gson gson = new Gson();
                        ArrayList jsonBookMarks = bookmarkFragment.bookmarks;
                        Intrinsics.checkNotNull(jsonBookMarks);
                        String bookmarkJson = gson.toJson(jsonBookMarks.get(position));
                        Intrinsics.checkNotNullExpressionValue(bookmarkJson, "Gson().toJson(bookMarks!![position])");
                        NavigationHelper.startReadingDetail(activity, candidateId, "", "", subjectName, "", bookmarkJson, "");
                    }
                }
                break;
            }
        }
    }
}
