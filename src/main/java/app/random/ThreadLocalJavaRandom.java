/*
 * Gives JavaRandomBase the Random kept in a RandomStorage built with argument 4, fetched again on
 * every draw.
 */
package app.random;

import java.util.Random;

import app.concurrent.RandomStorage;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalJavaRandom extends JavaRandomBase {

    public final RandomStorage implStorage = new RandomStorage(4);

    @Override
    public final Random getJavaRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        // The stored object must be a java.util.Random, or this cast throws ClassCastException.
        return (Random) obj;
    }
}
