/*
 * Bottom sheet that lets the user take or pick a profile picture, crop it square with uCrop and
 * pass the result to the profile screen. The constructor creates four launchers whose results all
 * go to ResultCallback; onCreateView inflates and binds the layout, and onViewCreated attaches a
 * ClickHandler to each button. Camera and gallery results both pass through startCrop, and the
 * crop result is shown and uploaded through the activity held in imagePath. photoUri is state
 * shared between the click or permission answer that starts the camera and the callback that reads
 * the camera's result.
 */
package app.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.layout.binding.PickerSheetBinding;
import app.ui.callbacks.ProfileActivityHolder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevia.kipslms.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ImagePickerSheet extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Content Uri of the camera's target file; written just before each camera launch and read
     * when the camera reports success.
     */
    public Uri photoUri;
    public PickerSheetBinding binding;
    /**
     * Holds the ProfileActivity that shows and uploads the cropped image; whoever opens the sheet
     * must assign it before a crop completes, or the crop callback throws.
     */
    public ProfileActivityHolder imagePath;
    /**
     * Launched with a photo Uri; its Boolean result goes to ResultCallback kind 0.
     */
    public final ActivityResultLauncher takePictureLauncher;
    /**
     * Launched with a GET_CONTENT Intent; its result goes to ResultCallback kind 1.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Launched by startCrop with the uCrop Intent; its result goes to ResultCallback kind 2.
     */
    public final ActivityResultLauncher cropLauncher;
    /**
     * Launched with the camera permission name; its Boolean result goes to ResultCallback kind 3,
     * the default branch.
     */
    public final ActivityResultLauncher permissionLauncher;

    public ImagePickerSheet() {
        // registerForActivityResult has to run before the fragment reaches the CREATED state, so
        // all four launchers are made here in the constructor and kept in final fields.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
        this.takePictureLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026)\n            }\n        }");
        this.pickImageLauncher = registerForActivityResult2;
        ActivityResultLauncher registerForActivityResult3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResul\u2026)\n            }\n        }");
        this.cropLauncher = registerForActivityResult3;
        ActivityResultLauncher registerForActivityResult4 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 3));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult4, "registerForActivityResul\u2026 DENIED\")\n        }\n    }");
        this.permissionLauncher = registerForActivityResult4;
    }

    public final void startCrop(Uri uri) {
        // The external cache dir is required; checkNotNull throws when it is unavailable.
        File externalCacheDir = requireActivity().getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        // Each crop gets a new output name from the current time, so 12345 ms gives
        // /crop12345.jpg; File(parent, child) places it inside the cache dir despite the leading
        // separator.
        String absolutePath = File.separator + "crop" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        Uri fromFile = Uri.fromFile(new File(externalCacheDir.getAbsolutePath(), absolutePath));
        Bundle bundle = new Bundle();
        // Display options for the crop screen: hidden bottom controls, the allowed gestures, a
        // visible crop frame, and grid, toolbar and status-bar colors from the app's resources.
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 2, 3});
        bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        bundle.putInt("com.yalantis.ucrop.CropGridColor", requireActivity().getColor(R.color.colorAccent));
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", requireActivity().getColor(R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", requireActivity().getColor(R.color.colorPrimaryDark));

        Intent intent = new Intent();
        Bundle bundle2 = new Bundle();
        // Input and output Uris plus a 1:1 aspect ratio force a square crop, and the option bundle
        // is merged in afterwards; ResultCallback kind 2 reads the output Uri back from the result
        // Intent.
        bundle2.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
        bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        bundle2.putAll(bundle);
        intent.setClass(requireContext(), UCropActivity.class);
        intent.putExtras(bundle2);
        this.cropLauncher.launch(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The passed inflater and container are not used; the layout is inflated with no parent.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_picker, null, false);
        // missingId tracks the view being looked up, so the exception names the first absent one;
        // if btn_camera is found but btn_gallery is not, the message carries btn_gallery's
        // resource name.
        int missingId = R.id.btn_camera;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.btn_camera);
        if (linearLayoutCompat != null) {
            missingId = R.id.btn_gallery;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.btn_gallery);
            if (linearLayoutCompat2 != null) {
                missingId = R.id.fa_camera;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fa_camera);
                if (imageView != null) {
                    missingId = R.id.fa_gallery;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fa_gallery);
                    if (imageView2 != null) {
                        // All four views were found, so the root is cast and bound; only the root
                        // and the two button containers go into the binding.
                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) inflate;
                        this.binding = new PickerSheetBinding(linearLayoutCompat3, linearLayoutCompat, linearLayoutCompat2, 1);
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "binding.root");
                        return linearLayoutCompat3;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // binding is set by onCreateView, which runs before this; the null checks throw if it was
        // not set.
        PickerSheetBinding pickerSheetBinding = this.binding;
        if (pickerSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The camera button gets kind 0 and the gallery button kind 1, the two branches of
        // ClickHandler.
        pickerSheetBinding.cameraButton.setOnClickListener(new ClickHandler(this, 0));
        PickerSheetBinding pickerSheetBinding2 = this.binding;
        if (pickerSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pickerSheetBinding2.galleryButton.setOnClickListener(new ClickHandler(this, 1));
    }
}
