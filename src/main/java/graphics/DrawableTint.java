/*
 * Tints a drawable with one colour; the question markers and lecture tabs use it to recolour their
 * backgrounds.
 */
package graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTint {

    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
