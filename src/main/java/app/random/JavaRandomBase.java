/*
 * Draws values from the java.util.Random that a subclass supplies.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandomBase extends BaseRandom {

    @Override
    public final int nextBits(int bitCount) {
        // For bitCount 3, nextInt() >>> 29 gives 0..7. The mask (-bitCount) >> 31 is all ones,
        // except at bitCount 0, where it forces the result to 0, because a shift by 32 leaves an
        // int unchanged.
        return (-bitCount) >> 31 & (getJavaRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getJavaRandom().nextInt();
    }

    public abstract Random getJavaRandom();
}
