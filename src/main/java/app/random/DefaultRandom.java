/*
 * A serializable entry point that forwards every draw, ranged nextInt included, to
 * BaseRandom.PLATFORM. Its results therefore come from whichever source the static initializer
 * chose.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends BaseRandom implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return PLATFORM.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return PLATFORM.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return PLATFORM.nextInt(from, until);
    }
}
