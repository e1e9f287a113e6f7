/*
 * Built in AssignmentCallback's signed-URL success path from the response's actual and unique file
 * names, then attached to the upload dialog as its listener.
 */
package app.assignment;

import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;

/**
 * A container class for an uploaded file, holding the file's
 * display name, server-side unique name, and a reference to the originating
 * Activity.
 *
 * @see AssignmentDetail
 */
public final class FileUploadInfo {
    public final AssignmentDetail activity;
    public final String fileName;
    public final String uniqueName;
    public FileUploadInfo(AssignmentDetail activity, String fileName, String uniqueName) {
        this.activity = activity;
        this.fileName = fileName;
        this.uniqueName = uniqueName;
    }
}
