/*
 * Turns the raw draws of a subclass (nextBits and nextInt) into a uniform int in [from, until).
 * The static initializer builds DEFAULT and picks the PLATFORM source once, when the class loads.
 */
package app.random;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRandom {
    public static final DefaultRandom DEFAULT;
    public static final JavaRandomBase PLATFORM;

    public int nextInt(int from, int until) {
        int result;
        if (until <= from) {
            Integer boxedFrom = Integer.valueOf(from);
            Integer boxedUntil = Integer.valueOf(until);
            Intrinsics.checkNotNullParameter(boxedFrom, "from");
            Intrinsics.checkNotNullParameter(boxedUntil, "until");
            throw new IllegalArgumentException((("Random range is empty: [" + boxedFrom) + ", " + boxedUntil) + ").");
        }
        int range = until - from;
        // until - from can overflow. A span of exactly 2^31, such as [MIN_VALUE, 0), wraps to
        // MIN_VALUE and is still handled here; any wider span goes negative and drops to the else
        // branch.
        if (range > 0 || range == Integer.MIN_VALUE) {
            int offset;
            // A power of two needs no rejection. For range 8, numberOfLeadingZeros is 28, so
            // nextBits(3) gives 0..7. MIN_VALUE passes the test too and asks for 31 bits.
            if ((range & (-range)) == range) {
                offset = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int value;
                do {
                    value = nextInt() >>> 1;
                    offset = value % range;
                } while (((range - 1) + (value - offset)) < 0);
            }
            result = from + offset;
        } else {
            do {
                result = nextInt();
            } while (from > result || result >= until);
        }
        return result;
    }

    static {
        DefaultRandom defaultRandom = new DefaultRandom();
        DEFAULT = defaultRandom;
        // Platform-backed source when the SDK version is unknown or at least 34
        Integer sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        PLATFORM = (sdkVersion == null || sdkVersion.intValue() >= 34) ? new s5.a_2() : new ThreadLocalJavaRandom();
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();
}
