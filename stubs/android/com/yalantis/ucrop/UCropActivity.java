/*
 * Stand-in of uCrop's crop screen (the library is not served here), with only what the app uses:
 * it is started by class with uCrop's extras, crops the image at com.yalantis.ucrop.InputUri to the
 * largest centred square at once, without showing a cropping UI, writes it as a JPEG to
 * com.yalantis.ucrop.OutputUri (a file Uri) and returns RESULT_OK with the extras uCrop's result
 * carries (OutputUri, CropAspectRatio, ImageWidth, ImageHeight, OffsetX, OffsetY). An image that
 * can't be read or written ends with uCrop's RESULT_ERROR (96) and its com.yalantis.ucrop.Error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = request.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("The image could not be read: " + input);
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            int offsetX = (source.getWidth() - side) / 2;
            int offsetY = (source.getHeight() - side) / 2;
            Bitmap square = Bitmap.createBitmap(source, offsetX, offsetY, side, side);
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra("com.yalantis.ucrop.OutputUri", output);
            result.putExtra("com.yalantis.ucrop.CropAspectRatio", 1.0f);
            result.putExtra("com.yalantis.ucrop.ImageWidth", side);
            result.putExtra("com.yalantis.ucrop.ImageHeight", side);
            result.putExtra("com.yalantis.ucrop.OffsetX", offsetX);
            result.putExtra("com.yalantis.ucrop.OffsetY", offsetY);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
