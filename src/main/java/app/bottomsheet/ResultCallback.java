/*
 * Handles the four activity results of the image picker sheet, with kind choosing the branch: 0 is
 * the camera's saved flag, 1 the gallery pick, 2 the uCrop result, and any other value the camera
 * permission answer. Camera and gallery results both lead to ImagePickerSheet.startCrop, whose
 * result comes back here as kind 2; a granted permission starts the camera, whose result returns
 * as kind 0. The crop branch shows the cropped image on the profile screen, reads the file into
 * memory and uploads it as a Base64 data URI. Checked IOExceptions leave through sneakyThrow
 * because the callback cannot declare them.
 */
package app.bottomsheet;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import app.api.ApiCall;
import app.io.ChunkedByteStream;
import app.layout.binding.FormBinding;
import app.network.CandidateApi;
import app.callbacks.ApiResponseCallback;
import app.ui.callbacks.DeferredActionTask;
import app.ui.callbacks.OneShotTimer;
import app.ui.callbacks.ProfileActivityHolder;
import app.ui.callbacks.ProfilePictureCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.activities.ProfileActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import org.apache.commons.io.IOUtils;

public final class ResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; ImagePickerSheet registers kinds 0 to 3, and every
     * value other than 0, 1 or 2 takes the permission branch.
     */
    public final int kind;
    /**
     * Sheet whose launchers and shared fields (photoUri, imagePath) the branches read and drive.
     */
    public final ImagePickerSheet fragment;

    public ResultCallback(ImagePickerSheet imagePickerSheet, int kind) {
        this.kind = kind;
        this.fragment = imagePickerSheet;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // obj is cast according to kind, so each kind must be registered with a
                    // contract of matching result type: Boolean for 0 and the default branch,
                    // ActivityResult for 1 and 2.
                    Boolean isSaved = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isSaved, "isSaved");
                    // false means the camera saved no picture, so nothing happens; when true,
                    // photoUri names the file the camera was told to write, because it was stored
                    // just before that launch.
                    if (isSaved.booleanValue()) {
                        ImagePickerSheet imagePickerSheet = this.fragment;
                        Uri uri = imagePickerSheet.photoUri;
                        if (uri == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("uri");
                            throw null;
                        }
                        imagePickerSheet.startCrop(uri);
                        break;
                    }
                    break;
                }
                case 1: {
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    // -1 is Activity.RESULT_OK; a cancelled or failed pick is ignored.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        Uri data = intent != null ? intent.getData() : null;
                        // A successful pick must carry a data Uri; checkNotNull throws if either
                        // the Intent or its data is absent.
                        Intrinsics.checkNotNull(data);
                        this.fragment.startCrop(data);
                        break;
                    }
                    break;
                }
                case 2: {
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    // Only RESULT_OK continues; a missing Intent or a missing output Uri also ends
                    // the branch without any action.
                    if (result.getResultCode() != -1) {
                        return;
                    }
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (outputUri != null) {
                            // The output Uri is the one startCrop put into the crop Intent; when
                            // the resolver returns no cursor the path comes straight from the Uri,
                            // otherwise from the _data column of the first row.
                            Cursor query = this.fragment.requireActivity().getContentResolver().query(outputUri, null, null, null, null);
                            String path;
                            if (query == null) {
                                path = outputUri.getPath();
                            } else {
                                query.moveToFirst();
                                path = query.getString(query.getColumnIndex("_data"));
                                query.close();
                            }
                            Log.i("path", "--->" + path);
                            // imagePath must be assigned on the sheet before a crop finishes, or
                            // this throws; it carries the ProfileActivity that receives the image
                            // and sends the upload.
                            ProfileActivityHolder profileActivityHolder = this.fragment.imagePath;
                            if (profileActivityHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imagePath");
                                throw null;
                            }
                            Intrinsics.checkNotNull(path);
                            ProfileActivity profileActivity = profileActivityHolder.activity;
                            // The same request chain is built twice from path, once ending at
                            // firstIcon (the photo) and once at fifthIcon (the toolbar's photo), so
                            // both views get the cropped picture; binding is null-checked before
                            // each use.
                            RequestBuilder request = (RequestBuilder) Glide.with(profileActivity).load(path).circleCrop();
                            FormBinding binding = profileActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(binding.firstIcon);
                            RequestBuilder request2 = (RequestBuilder) Glide.with(profileActivity).load(path).circleCrop();
                            FormBinding binding2 = profileActivity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request2.into(binding2.fifthIcon);
                            // Read the whole cropped file into memory
                            File file = new File(path);
                            // These checks reject a missing path, a directory and an unreadable
                            // file before any stream is opened; the IOExceptions escape through
                            // sneakyThrow.
                            if (!file.exists()) {
                                throw new FileNotFoundException("File '" + file + "' does not exist");
                            }
                            if (file.isDirectory()) {
                                throw new IOException("File '" + file + "' exists but is a directory");
                            }
                            if (!file.canRead()) {
                                throw new IOException("File '" + file + "' cannot be read");
                            }
                            byte[] bytes;
                            // try-with-resources closes the stream on every path, including a
                            // failed read.
                            try (FileInputStream stream = new FileInputStream(file)) {
                                long length = file.length();
                                // A length of 0 or less is not trusted as the size, so the stream
                                // is copied in 4096-byte chunks until read returns -1; for
                                // instance 10000 bytes could arrive as reads of 4096, 4096 and
                                // 1808, then -1.
                                if (length <= 0L) {
                                    ChunkedByteStream output = new ChunkedByteStream();
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int read = stream.read(buffer);
                                        if (-1 == read) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    bytes = output.toByteArray();
                                } else {
                                    // With a positive length the stream is handed to
                                    // IOUtils.toByteArray together with that expected size.
                                    bytes = IOUtils.toByteArray(stream, length);
                                }
                            }
                            // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; every 3
                            // input bytes become 4 characters, so 300 bytes give 400 characters.
                            String encodedImage = Base64.encodeToString(bytes, 2);
                            Intrinsics.checkNotNullExpressionValue(encodedImage, "encodedImage");
                            // The loading dialog is shown before the request is queued; enqueue
                            // returns at once and ApiResponseCallback and ProfilePictureCallback
                            // receive the outcome later.
                            profileActivity.getLoadingDialog().show();
                            ApiCall apiCall = new ApiCall(new ProfilePictureCallback(profileActivity));
                            JsonObject jsonObject = new JsonObject();
                            // The body is a JSON object with a single ProfileImageBase64 property
                            // holding a fixed PNG data-URI header followed by the encoded bytes.
                            jsonObject.addProperty("ProfileImageBase64", "data:image/png;base64,".concat(encodedImage));
                            apiCall.api.updateProfileImage(jsonObject).enqueue(new ApiResponseCallback(apiCall));
                            // 100 ms later a DeferredActionTask for the sheet with code 2 runs on
                            // this new Timer's own background thread, not on the main thread.
                            OneShotTimer.schedule(new DeferredActionTask(this.fragment, 2), 100L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    // Answer to the camera permission request made by ClickHandler; a denial does
                    // nothing.
                    Boolean granted = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(granted, "result");
                    if (granted.booleanValue()) {
                        // Same steps as ClickHandler's camera branch: a new IMG_*.jpg in the app's
                        // external Pictures dir, exposed through FileProvider with authority
                        // packageName + ".fileprovider", which must match a provider declared in
                        // the manifest or getUriForFile throws. photoUri is stored before
                        // launching because kind 0 reads it when the camera returns.
                        File createTempFile = File.createTempFile("IMG_", ".jpg", this.fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        ImagePickerSheet imagePickerSheet2 = this.fragment;
                        Uri photoFileUri = FileProvider.getUriForFile(imagePickerSheet2.requireContext(), this.fragment.requireContext().getPackageName() + ".fileprovider", createTempFile);
                        Intrinsics.checkNotNullExpressionValue(photoFileUri, "getUriForFile(\n         \u2026  photoFile\n            )");
                        imagePickerSheet2.photoUri = photoFileUri;
                        ImagePickerSheet imagePickerSheet3 = this.fragment;
                        imagePickerSheet3.takePictureLauncher.launch(photoFileUri);
                        return;
                    }
                    return;
                }
            }
        } catch (IOException e) {
            // Converts the checked IOException into an undeclared throw; the RuntimeException
            // return type is never produced and only lets this be written as a throw statement.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original exception object is thrown
        // unchanged while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
