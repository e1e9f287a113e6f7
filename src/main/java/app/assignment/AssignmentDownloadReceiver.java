/*
 * Broadcast receiver that keeps the assignment screen in step with download events, with its mode
 * fixed at construction. In mode 0 it refreshes whichever lists may show the finished file, shows
 * a completion toast and closes the progress helper. In other modes it reacts to the download
 * manager's notification-click and view-downloads actions. It only reads the activity's fields and
 * calls its methods, so those must be set up before a broadcast arrives.
 */
package app.assignment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.models.responses.assignment.AssignmentModel;

import app.dialogs.ProgressHelper;
import app.stats.AnalyticsHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * A BroadcastReceiver for download events of the AssignmentDetail Activity
 * @see AssignmentDetail
 *
 */
public final class AssignmentDownloadReceiver extends BroadcastReceiver {

    /**
     * Mode of the receiver: 0 handles a completed download, any other value handles download notification clicks
     */
    public final int mode;

    /**
     * A variable of type AssignmentDetail Activity
     * @see AssignmentDetail
     */
    public final AssignmentDetail activity;

    /**
     * A constructor
     * @param activity AssignmentDetail Activity
     * @see AssignmentDetail
     * @param mode Integer that uses to represent broadcast modes
     */
    public AssignmentDownloadReceiver(AssignmentDetail activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A void function that uses to set onReceive function of BroadcastReceiver
     * @param ctxt Context of BroadcastReceiver
     * @param intent Intent of BroadcastReceiver
     */
    @Override
    public final void onReceive(Context ctxt, Intent intent) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(ctxt, "ctxt");
                Intrinsics.checkNotNullParameter(intent, "intent");
                AnalyticsHolder.getInstance();
                intent.getDataString();
                // An attachment download refreshes only the attachment list, and checkNotNull
                // throws if that adapter was never set.
                if (activity.isAttachmentDownload) {
                    RecyclerView.Adapter<?> adapter = activity.attachmentAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    AssignmentModel assignmentModel = activity.assignment;
                    // Otherwise the submission list is refreshed only when the assignment has a
                    // submission and the attachment adapter exists; a null assignment skips this
                    // refresh.
                    if ((assignmentModel != null ? assignmentModel.getCandidateAssignmentSubmission() : null) != null && activity.attachmentAdapter != null) {
                        RecyclerView.Adapter<?> submissionAdapter = activity.submissionAdapter;
                        if (submissionAdapter != null) {
                            submissionAdapter.notifyDataSetChanged();
                        }
                    }
                    AssignmentModel assignmentModel2 = activity.assignment;
                    // The review list follows the same rule, keyed on the assignment having a
                    // review.
                    if ((assignmentModel2 != null ? assignmentModel2.getCandidateAssignmentReview() : null) != null && activity.attachmentAdapter != null) {
                        RecyclerView.Adapter<?> reviewAdapter = activity.reviewAdapter;
                        if (reviewAdapter != null) {
                            reviewAdapter.notifyDataSetChanged();
                        }
                    }
                }
                AssignmentDetail assignmentDetail = activity;
                // The toast and the dismissal run for every completion, whichever list was
                // refreshed.
                CharSequence text = assignmentDetail.getString(R.string.message_download_complete);
                Toast.makeText(assignmentDetail, text, Toast.LENGTH_SHORT).show();
                // A progress helper that was never created is skipped.
                ProgressHelper progressHelper = activity.progressHelper;
                if (progressHelper != null) {
                    progressHelper.dismiss();
                    return;
                }
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(ctxt, "ctxt");
                Intrinsics.checkNotNullParameter(intent, "i");
                String action = intent.getAction();
                // Notification clicks only show a toast; the view-downloads action opens downloads
                // only when AssignmentDetail.canOpenDownloads allows it, and any other action is
                // ignored.
                if (Intrinsics.areEqual(DownloadManager.ACTION_NOTIFICATION_CLICKED, action)) {
                    Toast.makeText(activity, "Downloading...", Toast.LENGTH_LONG).show();
                } else if (Intrinsics.areEqual(DownloadManager.ACTION_VIEW_DOWNLOADS, action)
                        && AssignmentDetail.canOpenDownloads(activity)) {
                    activity.openDownloads();
                }
                return;
            }
        }
    }
}
