/*
 * Bitmap transformation that copies the source into a pooled bitmap of the same size with all four
 * corners rounded. transform converts the input to a usable config, paints it through a clamped
 * BitmapShader onto a cleared canvas while holding the shared canvas lock, then gives any
 * intermediate copy back to the pool. equals, hashCode and updateDiskCacheKey all fold in
 * roundingRadius, so results with different radii are cached separately.
 */
package app.bitmap.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;

public final class RoundedCornersTransform extends BitmapTransformation {

    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);

    public final int roundingRadius;

    public RoundedCornersTransform() {

        // The only constructor fixes the radius at 16, so every instance currently compares equal.
        this.roundingRadius = 16;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint defaultPaint = new Paint(TransformationUtils.PAINT_FLAGS);
        int roundingRadius = this.roundingRadius;
        // Rejects zero or negative radii before any pool allocation. With the radius fixed at 16
        // by the constructor, this check always passes.
        Preconditions.checkArgument((roundingRadius > 0), "roundingRadius must be greater than 0.");

        Bitmap.Config config = getSafeConfig(toTransform);

        // safe may be a new bitmap when the input's config is not usable. It goes back to the pool
        // below only when it differs from toTransform, so the caller's own bitmap is never put
        // into the pool here.
        Bitmap safe = toSafeBitmap(pool, toTransform, config);
        Bitmap result = pool.get(safe.getWidth(), safe.getHeight(), config);
        result.setHasAlpha(true);

        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader shader = new BitmapShader(safe, tileMode, tileMode);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        final RectF rectF = new RectF(0f, 0f, result.getWidth(), result.getHeight());
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A bitmap from the pool may hold old pixels. Clearing to transparent first keeps the
            // areas outside the rounded rectangle empty.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rectF, roundingRadius, roundingRadius, paint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!safe.equals(toTransform)) {

            pool.put(safe);
        }

        return result;
    }

    // RGBA_F16 keeps its config; every other config is drawn as ARGB_8888.
    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() == Bitmap.Config.RGBA_F16 ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
    }

    // The input itself when its config is already safe, else a pooled copy drawn in the safe config.
    private static Bitmap toSafeBitmap(BitmapPool pool, Bitmap bitmap, Bitmap.Config config) {
        if (config.equals(bitmap.getConfig())) {
            return bitmap;
        }
        Bitmap copy = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
        new Canvas(copy).drawBitmap(bitmap, 0, 0, null);
        return copy;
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
