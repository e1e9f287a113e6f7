/*
 * Click listener for the assignment screen whose type picks the action: type 0 clears the
 * previously picked file and opens an attachment picker sheet, and any other type submits the
 * assignment.
 */
package app.assignment;

import android.view.View;

import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;

import app.bottomsheet.AttachmentPickerSheet;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {

    public final int type;

    public final AssignmentDetail activity;

    public AttachmentClickListener(AssignmentDetail activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AssignmentDetail assignmentDetail = activity;
                // Both fields are cleared first, so a pick that never completes leaves null rather
                // than the earlier file.
                assignmentDetail.fileName = null;

                assignmentDetail.filePath = null;

                AttachmentPickerSheet attachmentPicker = new AttachmentPickerSheet();

                attachmentPicker.show(activity.getSupportFragmentManager(), "AttachmentPickerSheet");

                // The listener is set after show(); FileNameUpdater writes the chosen name and
                // path back onto this activity.
                attachmentPicker.pickerListener = new FileNameUpdater(activity);
                return;
            }
            default:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.submitAssignment();
                return;
            }
        }

    }




}
