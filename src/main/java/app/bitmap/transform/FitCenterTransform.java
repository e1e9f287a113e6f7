/*
 * Bitmap transformation that hands scaling to TransformationUtils.fitCenter and, having no
 * per-instance state, identifies itself for caching by a fixed byte key alone.
 */
package app.bitmap.transform;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class FitCenterTransform extends BitmapTransformation {

    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);

    }

    @Override
    public boolean equals(Object o) {
        // Any two instances give the same result, so equality is by type alone and hashCode
        // returns one constant for every instance.
        return o instanceof FitCenterTransform;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        messageDigest.update(ID);
    }
}
