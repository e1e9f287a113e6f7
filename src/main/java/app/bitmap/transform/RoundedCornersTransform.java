/*
 * Bitmap transformation that copies the source into a pooled bitmap of the same size with all four
 * corners rounded, through TransformationUtils.roundedCorners: it converts the input to a usable
 * config, paints it through a clamped BitmapShader onto a cleared canvas while holding the shared
 * canvas lock, then gives any intermediate copy back to the pool. equals, hashCode and
 * updateDiskCacheKey all fold in roundingRadius, so results with different radii are cached
 * separately.
 */
package app.bitmap.transform;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class RoundedCornersTransform extends BitmapTransformation {

    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);

    public final int roundingRadius;

    public RoundedCornersTransform() {

        // The only constructor fixes the radius at 16, so every instance currently compares equal.
        this.roundingRadius = 16;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rejects zero or negative radii before any pool allocation (with the radius fixed at 16
        // by the constructor, this check always passes), converts the input to a usable config,
        // paints it through a clamped BitmapShader onto a cleared pooled bitmap under the shared
        // canvas lock, and gives any intermediate copy back to the pool, so the caller's own
        // bitmap is never put into the pool here.
        return TransformationUtils.roundedCorners(pool, toTransform, this.roundingRadius);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && (this.roundingRadius == ((RoundedCornersTransform) o).roundingRadius);
    }


    @Override
    public int hashCode() {
        return (this.roundingRadius + 527) * 31 - 569625254;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Appends the radius as four big-endian bytes after the ID, e.g. 16 becomes 00 00 00 10,
        // so the disk key changes with the radius.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
    }
}
