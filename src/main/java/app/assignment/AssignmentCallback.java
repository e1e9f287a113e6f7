/*
 * One callback object serves the assignment screen for API results, dialog actions and retries,
 * and the type fixed at construction picks the branch in each method. In onSuccess, type 0 stores
 * the fetched assignment, adjusts the submission, rating and report views and closes the loader.
 * Type 1 takes a signed cloud URL response and builds a PUT request for the picked file, which
 * goes to a NotificationDialog together with a FileUploadInfo listener. Other types treat success
 * as a finished upload and show a message dialog wired to a type-1 instance. Every failure closes
 * the loader and reports either the lack of a connection or the server message.
 */
package app.assignment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.models.responses.ClientSignedCloudUrl;
import com.alrevia.kipslms.models.responses.assignment.AssignmentModel;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

import app.callbacks.ApiCallback;
import app.callbacks.DialogCallback;
import app.dialogs.MessageDialog;
import app.dialogs.NotificationDialog;
import app.layout.binding.SearchBinding;
import attachments.RetryCallback;
import app.stats.StatsUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;

public final class AssignmentCallback implements
        ApiCallback,
        DialogCallback,
        RetryCallback {

    /**
     * The same value means a different action in each method: 0 opens settings in onConfirm but
     * handles a fetched assignment in onSuccess.
     */
    public final int type;
    public final AssignmentDetail activity;

    public AssignmentCallback(AssignmentDetail activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onConfirm(){
        switch(type){
            case 0:{
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The data URI names a fixed package rather than one read at run time, so the
                // settings screen shown is always for that package.
                intent.setData(Uri.parse("package:com.example.portal"));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                activity.startActivity(intent);
                return;
            }
            default:{
                // Any other type closes the screen; this is what the type-1 instance given to the
                // upload-success dialog does here.
                activity.finish();
                return;
            }
        }
    }
    @Override
    public void onSuccess(Object object){

        switch (type){
            case 0: {
                // onAssignmentReceived runs before the result is stored, so it still sees the
                // previous value of activity.assignment.
                activity.onAssignmentReceived();
                AssignmentDetail assignmentDetail = activity;

                // The cast throws ClassCastException if a type-0 callback receives anything other
                // than an AssignmentModel.
                assignmentDetail.assignment = (AssignmentModel) object;
                AssignmentModel assignmentModel = activity.assignment;
                Integer integer = assignmentModel.getSubmissionType();
                // The submission type is compared with the value of a_2.b(1); a null submission
                // type never matches and falls through to setupSubmissionViews.
                int submissionTypeValue = com.google.android.exoplayer2.audio.a_2.b(1);

                if (integer != null && integer.intValue() == submissionTypeValue) {
                    SearchBinding searchBinding = activity.subjectAssignmentsBinding;
                    // subjectAssignmentsBinding is a late-initialised field; every read is checked
                    // and throws if the binding has not been set yet.
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    // On a match the eighth label's visibility changes and the fifth label gets a
                    // white rounded background and white text, instead of setting up the
                    // submission views.
                    searchBinding.eighthLabel.setVisibility(View.GONE);
                    searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    Drawable drawable = activity.getDrawable(R.drawable.bg_white_rounded_corners);
                    searchBinding.fifthLabel.setBackground(drawable);
                    searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    searchBinding.fifthLabel.setTextColor(activity.getColor(R.color.white));
                } else {
                    activity.setupSubmissionViews();

                }
                final AssignmentModel assignmentModel2 = activity.assignment;
                Intrinsics
                        .checkNotNull(assignmentModel2);
                // bindAssignment runs on both branches, after the submission views are settled.
                activity.bindAssignment(assignmentModel2);
                assignmentModel = activity.assignment;
                Intrinsics.checkNotNull
                        (assignmentModel);
                // A null item rating or report problem makes checkNotNull throw, which also skips
                // the loader dismissal at the end.
                ItemRating itemRating = assignmentModel.getItemRating();
                Intrinsics.checkNotNull(itemRating);
                // A rated item gets the rating-bar colour card with a white thumbs-up icon; an
                // unrated one gets a white card with the plain icon.
                if (itemRating.isRated()) {
                    SearchBinding searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    searchBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.rating_bar_color));
                    searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    searchBinding.secondImage.setImageResource(R.drawable.ic_reading_white_thumbs_up);
                } else {
                    SearchBinding searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    searchBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
                    searchBinding = activity.subjectAssignmentsBinding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    searchBinding.secondImage.setImageResource(R.drawable.ic_reading_thumbs_up);
                }
                final AssignmentModel assignmentModel3 = activity.assignment;
                Intrinsics.checkNotNull(assignmentModel3);
                ReportProblem reportProblem = assignmentModel3.getReportProblem();
                Intrinsics.checkNotNull(reportProblem);
                // Reporting is shown the same way: a red card and white flag when reported, a
                // white card and plain flag otherwise.
                if (reportProblem.isReported()) {

                    SearchBinding reportBinding = activity.subjectAssignmentsBinding;
                    if (reportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }

                    int colorRes = ContextCompat.getColor(activity.getApplicationContext(), R.color.text_red);

                    reportBinding.firstCard.setCardBackgroundColor(colorRes);

                    SearchBinding reportBinding2 = activity.subjectAssignmentsBinding;
                    if (reportBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }

                    int drawableRes = R.drawable.ic_reading_white_flag;

                    reportBinding2.firstImage.setImageResource(drawableRes);

                } else {
                    SearchBinding reportBinding = activity.subjectAssignmentsBinding;
                    if (reportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    reportBinding.firstCard.setCardBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));

                    reportBinding = activity.subjectAssignmentsBinding;
                    if (reportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                        throw null;
                    }
                    reportBinding.firstImage.setImageResource(R.drawable.ic_reading_flag);


                }
                // The loader is closed only after every view update above has run.
                activity.getLoader().dismiss();

                return;
            }

            case 1: {

                activity.getLoader().dismiss();

                // The loader is already closed here, so it stays closed if a null field makes
                // checkNotNull throw below.
                ClientSignedCloudUrl clientSignedCloudUrl = (ClientSignedCloudUrl) object;
                clientSignedCloudUrl.getFilePath();
                // The response's file path is the target URL of the upload, not a local path.
                String filePath = clientSignedCloudUrl.getFilePath();

                Intrinsics.checkNotNull(filePath);

                // The body is the local file chosen through FileNameUpdater; if activity.filePath
                // is still null from a cleared pick, new File throws NullPointerException.
                File file = new File(activity.filePath);
                String string = clientSignedCloudUrl.getFileActualName();

                Intrinsics.checkNotNull(string);

                String string2 = clientSignedCloudUrl.getFileUniqueName();

                Intrinsics.checkNotNull(string2);

                // A PUT of the raw file bytes typed binary/octet-stream, plus fixed Origin and
                // Referer headers; the builder throws if the file path is not a valid HTTP or
                // HTTPS URL.
                Request request = new Request.Builder()

                        .url(filePath)
                        .method("PUT",
                                RequestBody.create(
                                        file,
                                        MediaType.get("binary/octet-stream")))

                        .addHeader("Origin", "https://www.portal.example")
                        .addHeader("Referer", "https://www.portal.example")

                        .addHeader("Content-Type", "binary/octet-stream")
                        .build();

                // The built request is handed to NotificationDialog rather than sent from here.
                NotificationDialog notificationDialog = new NotificationDialog(activity, request);

                // The listener carries the actual and unique names the server returned for the
                // file. The dialog has already sent the upload, so the listener is attached before
                // show(): a quick upload must find it there when UploadCallback reads it.
                notificationDialog.uploadListener = new FileUploadInfo(activity, string, string2);
                notificationDialog.show();
                return;
            }


            // Any other type treats success as a finished upload, and the object passed in is not
            // read.
            default: {

                activity.getLoader().dismiss();

                String str = activity.getString(R.string.upload_success);

                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.upload_success)");

                // The dialog gets a new type-1 AssignmentCallback, so a call to its onConfirm
                // finishes the activity instead of opening settings.
                MessageDialog messageDialog = new MessageDialog(activity,
                        str,
                        1,
                        new AssignmentCallback(activity, 1));
                messageDialog.show();
                return;
            }

        }

    }
    /**
     * Cancelling does nothing, whatever the type.
     */
    @Override
    public void onCancel(){
        return;
    }
    /**
     * Every type follows one pattern: call StatsUtils.getInstance(), choose the message by network
     * state, then close the loader.
     */
    @Override
    public  void  onFailure(final String str){

        switch (type){
            case 0: {
                StatsUtils.getInstance();

                String string;

                boolean isNetworkAvailable = StatsUtils.isNetworkAvailable();

                // Without a network only the check-connection text is shown, and the server
                // message str is ignored.
                if (!isNetworkAvailable) {
                    string = activity.getString(R.string.message_check_connection);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_check_connection)");


                } else {
                    // Unlike the other types, type 0 with a network shows str in a dialog and also
                    // passes the unable-to-connect text to showMessage.
                    MessageDialog messageDialog = new MessageDialog(activity, str, 2, null);
                    messageDialog.show();

                    string = activity.getString(R.string.unable_to_connect);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_to_connect)");


                }
                activity.showMessage(string);
                activity.getLoader().dismiss();

                return ;
            }
            // Type 1 and all other types show either the check-connection text or a dialog with
            // the server message, never both.
            case 1: {
                StatsUtils.getInstance();

                if (!StatsUtils.isNetworkAvailable()) {

                    String str2 = activity.getString(R.string.message_check_connection);
                    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_check_connection)");
                    activity.showMessage(str2);
                } else {

                    MessageDialog messageDialog = new MessageDialog(activity, str, 2, null);

                    messageDialog.show();
                }
                activity.getLoader().dismiss();
                return;
            }
            default: {
                StatsUtils.getInstance();

                if (!StatsUtils.isNetworkAvailable()) {
                    String str2 = activity.getString(R.string.message_check_connection);

                    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.message_check_connection)");


                    activity.showMessage(str2);

                } else {
                    MessageDialog messageDialog = new MessageDialog(activity, str, 2, null);
                    messageDialog.show();
                }
                activity.getLoader().dismiss();
                return;
            }

        }



    }
}
