/*
 * Holds view references for the two picker sheets, each a LinearLayoutCompat root with two button
 * rows; variant records which layout built it. Variant 0 is the attachment picker
 * (bottom_sheet_picker_attachment: camera and folder rows) and variant 1 the image picker
 * (bottom_sheet_picker: camera and gallery rows). galleryButton holds the folder row in variant
 * 0. getRoot returns the root.
 */
package app.layout.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.LayoutBinding;

public final class PickerSheetBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat cameraButton;
    public final LinearLayoutCompat galleryButton;

    public PickerSheetBinding(
        final LinearLayoutCompat root,
        final LinearLayoutCompat cameraButton,
        final LinearLayoutCompat galleryButton,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
