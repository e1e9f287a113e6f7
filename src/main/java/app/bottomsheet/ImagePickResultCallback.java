/*
 * Handles the activity results for AttachmentPickerSheet, with $r8$classId choosing which result
 * is expected. Variant 0 takes a capture flag and, when it is true, starts uCrop on
 * selectedFileUri. Variant 1 takes the crop result, resolves its path and file name and hands them
 * to pickerListener. Variant 2 does the same for a picked document, after resolving a display name
 * and passing the URI through StatsUtils.copyUriToFile. Variant 3 and the default take permission
 * results: storage access opens the document picker or explains the refusal, and camera access
 * prepares a new capture file.
 */
package app.bottomsheet;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import app.actions.ActionCallback;

import com.alrevia.kipslms.R;
import com.yalantis.ucrop.UCropActivity;

import app.assignment.FileNameUpdater;
import app.dialogs.MessageDialog;
import app.stats.StatsUtils;
import app.ui.callbacks.DeferredActionTask;
import app.ui.callbacks.OneShotTimer;

import java.io.File;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final int $r8$classId;
    public final AttachmentPickerSheet f$0;

    public ImagePickResultCallback(AttachmentPickerSheet attachmentPickerSheet, int classId) {
        this.$r8$classId = classId;
        this.f$0 = attachmentPickerSheet;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        try {
            int classId = this.$r8$classId;
            Object sheet = this.f$0;
            switch (classId) {
                case 0:
                    Boolean isSaved = (Boolean) result;
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isSaved, "isSaved");
                    // When the Boolean result is false the callback returns without cropping.
                    if (isSaved.booleanValue()) {
                        Uri sourceUri = ((AttachmentPickerSheet) sheet).selectedFileUri;
                        // selectedFileUri is set by CameraClickListener before launch; if it is
                        // still null the branch ends in an exception, since throw null throws
                        // NullPointerException.
                        if (sourceUri == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("uri");
                            throw null;
                        }
                        String absolutePath = ((AttachmentPickerSheet) sheet).requireActivity().getExternalCacheDir().getAbsolutePath();
                        // The crop output is a new file in the external cache directory named
                        // "crop", then the current time in milliseconds, then ".jpg", so each crop
                        // gets its own file.
                        Uri croppedUri = Uri.fromFile(new File(absolutePath, File.separator + "crop" + Calendar.getInstance().getTimeInMillis() + ".jpg"));
                        // These uCrop option keys are merged into the same extras as the input and
                        // output URIs, so UCropActivity reads everything from one Bundle.
                        Bundle options = new Bundle();
                        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                        options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 2, 3});
                        options.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
                        options.putInt("com.yalantis.ucrop.CropGridColor", ((AttachmentPickerSheet) sheet).requireActivity().getColor(R.color.colorAccent));
                        options.putInt("com.yalantis.ucrop.ToolbarColor", ((AttachmentPickerSheet) sheet).requireActivity().getColor(R.color.colorPrimary));
                        options.putInt("com.yalantis.ucrop.StatusBarColor", ((AttachmentPickerSheet) sheet).requireActivity().getColor(R.color.colorPrimaryDark));
                        // Open uCrop on the captured photo with a square aspect ratio
                        Intent cropIntent = new Intent();
                        Bundle cropExtras = new Bundle();
                        cropExtras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                        cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", croppedUri);
                        cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                        cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                        cropExtras.putAll(options);
                        cropIntent.setClass(((AttachmentPickerSheet) sheet).requireContext(), UCropActivity.class);
                        cropIntent.putExtras(cropExtras);
                        ((AttachmentPickerSheet) sheet).mediaLauncher.launch(cropIntent);
                        return;
                    }
                    return;
                case 1:
                    ActivityResult cropResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    // -1 is Activity.RESULT_OK; a cancelled crop, or a result without data,
                    // returns without notifying anyone.
                    if (cropResult.getResultCode() == -1) {
                        Intent resultData = cropResult.getData();
                        if (resultData == null) {
                            return;
                        }
                        Uri outputUri = (Uri) resultData.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (outputUri != null) {
                            // When the resolver returns no cursor the URI's own path is used;
                            // otherwise the "_data" column of the first row supplies the path and
                            // the cursor is closed.
                            Cursor cursor = ((AttachmentPickerSheet) sheet).requireActivity().getContentResolver().query(outputUri, null, null, null, null);
                            String path = cursor == null ? outputUri.getPath() : null;
                            if (cursor != null) {
                                cursor.moveToFirst();
                                path = cursor.getString(cursor.getColumnIndex("_data"));
                                cursor.close();
                            }
                            String pathText = String.valueOf(path);
                            Intrinsics.checkNotNull(path);
                            // fileName is the text after the index that lastIndexOf returns for "/",
                            // and both fileName and the full path go to the listener.
                            String fileName = pathText.substring(path.lastIndexOf("/") + 1);
                            Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
                            Log.i("path", "--->" + path);
                            // pickerListener must be set on the sheet before any result arrives;
                            // when it is null the branch ends in an exception instead of
                            // delivering the file.
                            FileNameUpdater fileNameUpdater = ((AttachmentPickerSheet) sheet).pickerListener;
                            if (fileNameUpdater != null) {
                                fileNameUpdater.onFileSelected(fileName, path);
                                // A new Timer is created for each delivery and runs the
                                // DeferredActionTask on its own background thread after 100 ms,
                                // then is cancelled, while this callback returns at once.
                                OneShotTimer.schedule(new DeferredActionTask((AttachmentPickerSheet) sheet, 1), 100L);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("imagePath");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                case 2:
                    ActivityResult pickResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    // Only a RESULT_OK pick is handled; any other code returns without touching
                    // the listener.
                    if (pickResult.getResultCode() == -1) {
                        Intent pickedData = pickResult.getData();
                        Intrinsics.checkNotNull(pickedData);
                        String displayName = null;
                        // For a content URI the name comes from the "_display_name" column of the
                        // first row, and finally closes the cursor even if reading the column
                        // throws.
                        if (Intrinsics.areEqual(pickedData.getScheme(), "content")) {
                            Context context = ((AttachmentPickerSheet) sheet).getContext();
                            ContentResolver contentResolver;
                            Cursor nameCursor = (context == null || (contentResolver = context.getContentResolver()) == null) ? null : contentResolver.query(Uri.parse(pickedData.getDataString()), null, null, null, null);
                            Intrinsics.checkNotNull(nameCursor);
                            try {
                                if (nameCursor.moveToFirst()) {
                                    displayName = nameCursor.getString(nameCursor.getColumnIndex("_display_name"));
                                }
                            } finally {
                                nameCursor.close();
                            }
                        }
                        // When no display name was found, either for a non-content scheme or an
                        // empty cursor, the data string is used, cut after the index lastIndexOf
                        // returns for '/' unless that index is -1.
                        if (displayName == null) {
                            displayName = pickedData.getDataString();
                            Intrinsics.checkNotNull(displayName);
                            int slashIndex = displayName.lastIndexOf('/');
                            if (slashIndex != -1) {
                                String trimmedName = displayName.substring(slashIndex + 1);
                                Intrinsics.checkNotNullExpressionValue(trimmedName, "this as java.lang.String).substring(startIndex)");
                                displayName = trimmedName;
                            }
                        }
                        // Whichever name was chosen is reduced to a bare file name before it
                        // reaches copyUriToFile and the listener.
                        displayName = lastPathSegment(displayName);
                        Uri data = pickedData.getData();
                        Log.i("filename", "-->" + (data != null ? data.getPath() : null));
                        StatsUtils.getInstance();
                        Context activity = ((AttachmentPickerSheet) sheet).getActivity();
                        Intrinsics.checkNotNull(activity != null ? activity.getApplicationContext() : null);
                        // This call's result is only logged; the path given to the listener comes
                        // from a second copyUriToFile call below with the same context, URI and
                        // name.
                        Log.i("getPath", "-->" + StatsUtils.copyUriToFile(activity.getApplicationContext(), data, displayName));
                        FileNameUpdater listener = ((AttachmentPickerSheet) sheet).pickerListener;
                        if (listener != null) {
                            StatsUtils.getInstance();
                            Context hostActivity = ((AttachmentPickerSheet) sheet).getActivity();
                            Intrinsics.checkNotNull(hostActivity != null ? hostActivity.getApplicationContext() : null);
                            listener.onFileSelected(displayName, StatsUtils.copyUriToFile(hostActivity.getApplicationContext(), data, displayName));
                            OneShotTimer.schedule(new DeferredActionTask((AttachmentPickerSheet) sheet, 1), 100L);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("imagePath");
                        throw null;
                    }
                    return;
                case 3:
                    Boolean storageGranted = (Boolean) result;
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    Intrinsics.checkNotNullExpressionValue(storageGranted, "result");
                    // Granted access goes straight to the document picker; a refusal shows
                    // R.string.message_need_storage_permission_ in a MessageDialog built with 6
                    // and ActionCallback(1).
                    if (storageGranted.booleanValue()) {
                        ((AttachmentPickerSheet) sheet).launchDocumentPicker();
                        return;
                    } else {
                        MessageDialog permissionDialog = new MessageDialog(((AttachmentPickerSheet) sheet).requireContext(), ((AttachmentPickerSheet) sheet).getString(R.string.message_need_storage_permission_), 6, new ActionCallback(1));
                        permissionDialog.prepare();
                        permissionDialog.show();
                        return;
                    }
                default:
                    Boolean cameraGranted = (Boolean) result;
                    Intrinsics.checkNotNullParameter((AttachmentPickerSheet) sheet, "this$0");
                    Intrinsics.checkNotNullExpressionValue(cameraGranted, "result");
                    // A granted camera permission repeats CameraClickListener's file setup: a
                    // unique IMG_*.jpg in the external Pictures directory, exposed under the
                    // package's ".fileprovider" authority and stored in selectedFileUri.
                    if (cameraGranted.booleanValue()) {
                        File photoFile = File.createTempFile("IMG_", ".jpg", ((AttachmentPickerSheet) sheet).requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        String authority = ((AttachmentPickerSheet) sheet).requireContext().getPackageName() + ".fileprovider";
                        Context sheetContext = ((AttachmentPickerSheet) sheet).requireContext();
                        Uri uriForFile = FileProvider.getUriForFile(sheetContext, authority, photoFile);
                        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         …  photoFile\n            )");
                        ((AttachmentPickerSheet) sheet).selectedFileUri = uriForFile;
                        return;
                    }
                    return;
            }
        } catch (Throwable undeclared$) {
            // IOException from createTempFile, or any runtime failure, leaves this callback
            // unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // Reduces a name to its final path component so it names a single file.
    private static String lastPathSegment(String name) {
        // Backslashes become '/' before File.getName() takes the last component, so
        // "docs\\report.pdf" and "docs/report.pdf" both give "report.pdf"; a result such as ".."
        // gets an underscore prefix and becomes "_..", so it never names a directory.
        String base = new File(name.replace('\\', '/')).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return "_" + base;
        }
        return base;
    }

    // Rethrows checked exceptions (e.g. from File.createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
