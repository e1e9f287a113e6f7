/*
 * Receives the file chosen in the attachment picker, stores its name and path on the assignment
 * screen, and sets the visibility of the label that shows the name. The stored path is read later,
 * when the upload request body is built.
 */
package app.assignment;

import android.view.View;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;

import app.layout.binding.SearchBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class that uses to update the picked file in activity
 * @see AssignmentDetail
 * @see app.bottomsheet.AttachmentPickerSheet
 */
public  final  class  FileNameUpdater
{
    /**
     * A variable of type AssignmentDetail Activity
     * @see AssignmentDetail
     */
    public final AssignmentDetail activity;
    /**
     * A constructor
     * @see AssignmentDetail
     * @param activity AssignmentDetail Activity
     */
    public FileNameUpdater(AssignmentDetail activity) {
        this.activity = activity;
    }

    /**
     * A void function that stores the picked file and shows its name
     * @param fileName String that uses to set as the shown file name
     * @param filePath String that uses to set as the file path
     */
    public final void onFileSelected( String fileName, String filePath ) {
        AssignmentDetail assignmentDetail = activity;
        // Both fields are stored before the check, so even empty or null values overwrite the
        // previous pick.
        assignmentDetail.fileName = fileName;
        assignmentDetail.filePath = filePath;
        // Only a non-empty path and name put the name on the label; null also passes, since
        // areEqual(null, "") is false.
        if (!Intrinsics.areEqual(filePath, "") && !Intrinsics.areEqual(assignmentDetail.fileName, "")) {
            // subjectAssignmentsBinding must be assigned before this is called, or an
            // uninitialised-property exception is thrown.
            SearchBinding searchBinding = assignmentDetail.subjectAssignmentsBinding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                throw null;
            }
            searchBinding.tenthLabel.setVisibility(View.VISIBLE);
            searchBinding = assignmentDetail.subjectAssignmentsBinding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                throw null;
            }
            searchBinding.tenthLabel.setText(assignmentDetail.fileName);
        } else {
            SearchBinding searchBinding = assignmentDetail.subjectAssignmentsBinding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectAssignmentsBinding");
                throw null;
            }
            // This branch sets no text, so the label keeps whatever name it showed before.
            searchBinding.tenthLabel.setVisibility(View.GONE);
        }
    }
}
