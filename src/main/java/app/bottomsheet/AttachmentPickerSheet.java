/*
 * Bottom sheet that offers a camera button and a folder button, and owns five activity-result
 * launchers that the picking and permission flows go through. Every launcher is registered in the
 * constructor, each paired with an ImagePickResultCallback tagged 0 to 4, so all results come back
 * to this sheet. onCreateView inflates the layout and stores the binding. onViewCreated then wires
 * both buttons to CameraClickListener instances, so it depends on onCreateView having run first.
 * launchDocumentPicker builds the document chooser intent and starts it through documentLauncher.
 */
package app.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.assignment.FileNameUpdater;
import androidx.activity.result.contract.ActivityResultContracts;
import app.layout.binding.PickerSheetBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevia.kipslms.R;
import androidx.viewbinding.ViewBindings;

public final class AttachmentPickerSheet extends BottomSheetDialogFragment {
    public PickerSheetBinding binding;
    public Uri selectedFileUri;
    public FileNameUpdater pickerListener;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher mediaLauncher;
    public final ActivityResultLauncher documentLauncher;
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher storagePermissionLauncher;

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Registration happens while the fragment is being constructed because the Activity Result API
     * only accepts registerForActivityResult before the fragment is created; registering later,
     * for example from a click, throws. Each launcher pairs a contract with a callback whose
     * index, 0 to 4, follows the field order: camera, media, document, camera permission, storage
     * permission.
     */
    public AttachmentPickerSheet() {
        ActivityResultLauncher registerResult = registerForActivityResult(new ActivityResultContracts.TakePicture(),new ImagePickResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerResult,"registerForActivityResul\u2026)\n            }\n        }");
        cameraLauncher = registerResult;

                registerResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ImagePickResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerResult,"registerForActivityResul\u2026)\n            }\n        }");
        mediaLauncher = registerResult;
        registerResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ImagePickResultCallback(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerResult,"registerForActivityResul\u2026\n            }\n        })");
        documentLauncher = registerResult;
        // Both permission launchers use RequestPermission, while the camera launcher uses
        // TakePicture; only their callback index tells the two permission results apart.
        registerResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(),new ImagePickResultCallback(this, 3));
        Intrinsics.checkNotNullExpressionValue(registerResult,"registerForActivityResul\u2026og.show()\n        }\n    }");
        cameraPermissionLauncher = registerResult;
        registerResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(),new ImagePickResultCallback(this, 4));
        Intrinsics.checkNotNullExpressionValue(registerResult,"registerForActivityResul\u2026 DENIED\")\n        }\n    }");
        storagePermissionLauncher = registerResult;
    }
    /**
     * The result comes back through documentLauncher to the ImagePickResultCallback tagged 2. The
     * accepted formats are Word, PowerPoint and Excel in both the older and the XML-based formats,
     * plus plain text, PDF and ZIP.
     */
    public final void launchDocumentPicker() {
        String[] allowedTypes = new String[] {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf",
                "application/zip"};
        Intent selectionIntent = new Intent("android.intent.action.GET_CONTENT");
        selectionIntent.setType("*/*");
        selectionIntent.putExtra("android.intent.extra.MIME_TYPES", allowedTypes);
        // CATEGORY_OPENABLE limits results to URIs that can be opened as a stream, and LOCAL_ONLY
        // asks for content already on the device rather than remote items.
        selectionIntent.addCategory("android.intent.category.OPENABLE");
        selectionIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);

        documentLauncher.launch(selectionIntent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater passed in is not used. Inflating with a null parent and attachToRoot false
        // leaves the root unattached, so the dialog can host it.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_picker_attachment, null, false);
        // missingId always holds the ID currently being checked, so if a lookup returns null the
        // exception below names that exact view. The camera and folder buttons are kept, while
        // fa_camera and fa_file only have to exist.
        int missingId = R.id.btn_camera;
        LinearLayoutCompat btnCamera = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_camera);
        if (btnCamera != null) {
            missingId = R.id.btn_folder;
            LinearLayoutCompat btnFolder = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_folder);
            if (btnFolder != null) {
                missingId = R.id.fa_camera;
                if (ViewBindings.findChildViewById(view, R.id.fa_camera) != null) {
                    missingId = R.id.fa_file;
                    if (ViewBindings.findChildViewById(view, R.id.fa_file) != null) {
                        // The layout root must be a LinearLayoutCompat or this cast throws
                        // ClassCastException.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        this.binding = new PickerSheetBinding(root, btnCamera, btnFolder, 0);
                        Intrinsics.checkNotNullExpressionValue(root ,"binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // binding is assigned only in onCreateView, so this method must run after it; a null
        // binding throws an uninitialized-property exception naming binding.
        PickerSheetBinding binding = this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }else{
            // The shared CameraClickListener class gets index 0 for the camera button and index 1
            // for the folder button.
            CameraClickListener clickListener = new CameraClickListener(this,0);
            binding.cameraButton.setOnClickListener(clickListener);

            binding = this.binding;
            if(binding == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }else{
                clickListener = new CameraClickListener(this,1);
                binding.galleryButton.setOnClickListener(clickListener);
            }
        }
    }
}
