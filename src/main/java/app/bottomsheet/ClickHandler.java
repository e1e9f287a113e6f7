/*
 * Click listener for the picker sheet's two buttons: kind 0 starts the camera, any other kind
 * opens a gallery picker. Both hand off to launchers registered in ImagePickerSheet, whose results
 * come back through ResultCallback.
 */
package app.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.content.AppContextHolder;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ImagePickerSheet fragment;

    public ClickHandler(ImagePickerSheet imagePickerSheet, int kind) {
        this.kind = kind;
        this.fragment = imagePickerSheet;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    // checkPermission returning 0 (PERMISSION_GRANTED) goes straight to the
                    // camera; otherwise the permission launcher asks, and ResultCallback's default
                    // branch starts the camera once it is granted.
                    if ((AppContextHolder.checkPermission(this.fragment.requireContext(), "android.permission.CAMERA") == 0) != true) {
                        this.fragment.permissionLauncher.launch("android.permission.CAMERA");
                        return;
                    }
                    // The camera writes into a new empty IMG_*.jpg; if getExternalFilesDir returns
                    // null, createTempFile uses the default temp directory instead.
                    File createTempFile = File.createTempFile("IMG_", ".jpg", this.fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    ImagePickerSheet imagePickerSheet = this.fragment;
                    Uri photoFileUri = FileProvider.getUriForFile(imagePickerSheet.requireContext(), this.fragment.requireContext().getPackageName() + ".fileprovider", createTempFile);
                    Intrinsics.checkNotNullExpressionValue(photoFileUri, "getUriForFile(\n         \u2026otoFile\n                )");
                    // photoUri must be set before launching, because ResultCallback kind 0 crops
                    // from it when the camera reports a saved picture.
                    imagePickerSheet.photoUri = photoFileUri;
                    ImagePickerSheet imagePickerSheet2 = this.fragment;
                    imagePickerSheet2.takePictureLauncher.launch(photoFileUri);
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    this.fragment.pickImageLauncher.launch(intent);
                    return;
                }
            }
        } catch (IOException e) {
            // An IOException from createTempFile leaves unchecked through sneakyThrow, since
            // onClick cannot declare it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
