/*
 * Stand-in of the meeting SDK's bundle helper, for building and running without the SDK: builds a
 * Bundle from key, value pairs.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reads arguments as key, value pairs: a trailing key without a value is dropped, null is stored
 * as a String, and other types as their toString.
 */
public final class BundleUtil {

    private BundleUtil() {
    }

    public static Bundle create(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            String key = String.valueOf(keysAndValues[i]);
            Object value = keysAndValues[i + 1];
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
