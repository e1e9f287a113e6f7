/*
 * Resolves a colour resource to its ARGB value through the given context, so its theme applies.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColorHelper {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
