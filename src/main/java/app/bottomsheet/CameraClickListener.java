/*
 * Handles two taps in AttachmentPickerSheet, chosen by $r8$classId. Variant 0 prepares a camera
 * capture when the CAMERA check returns 0: it creates an empty JPEG in the app's external Pictures
 * directory, turns it into a content URI through FileProvider, stores that in selectedFileUri and
 * passes it to cameraLauncher; otherwise it hands the permission to storagePermissionLauncher. Any
 * other variant opens the document picker, first asking for read access below API 29.
 */
package app.bottomsheet;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final AttachmentPickerSheet f$0;

    public CameraClickListener(AttachmentPickerSheet attachmentPickerSheet, int classId) {
        this.$r8$classId = classId;
        this.f$0 = attachmentPickerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int classId = this.$r8$classId;
            Object sheet = this.f$0;
            switch (classId) {
                case 0:
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    if (ContextCompat.checkSelfPermission(((AttachmentPickerSheet) sheet).requireContext(), "android.permission.CAMERA") == 0) {
                        // createTempFile puts a unique number between "IMG_" and ".jpg", so
                        // repeated captures never overwrite one another; its IOException is
                        // rethrown unchanged by the catch below.
                        File photoFile = File.createTempFile("IMG_", ".jpg", ((AttachmentPickerSheet) sheet).requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        // FileProvider.getUriForFile throws unless a provider declared with
                        // exactly this authority, the package name plus ".fileprovider", covers
                        // the Pictures directory.
                        String authority = ((AttachmentPickerSheet) sheet).requireContext().getPackageName() + ".fileprovider";
                        Context context = ((AttachmentPickerSheet) sheet).requireContext();
                        Uri uriForFile = FileProvider.getUriForFile(context, authority, photoFile);
                        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         …otoFile\n                )");
                        ((AttachmentPickerSheet) sheet).selectedFileUri = uriForFile;
                        // The URI is stored before the launch because ImagePickResultCallback
                        // variant 0 reads selectedFileUri when the capture result comes back and
                        // uses it as the crop input.
                        AttachmentPickerSheet attachmentPickerSheet = (AttachmentPickerSheet) sheet;
                        attachmentPickerSheet.cameraLauncher.launch(attachmentPickerSheet.selectedFileUri);
                    } else {
                        ((AttachmentPickerSheet) sheet).storagePermissionLauncher.launch("android.permission.CAMERA");
                    }
                    return;
                default:
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    // Below API 29 READ_EXTERNAL_STORAGE is requested through
                    // cameraPermissionLauncher first; from API 29 on the picker opens without any
                    // request.
                    if (Build.VERSION.SDK_INT < 29) {
                        ((AttachmentPickerSheet) sheet).cameraPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                        return;
                    } else {
                        ((AttachmentPickerSheet) sheet).launchDocumentPicker();
                        return;
                    }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions (e.g. from File.createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
