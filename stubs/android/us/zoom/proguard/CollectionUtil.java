/*
 * Stand-in of the meeting SDK's collection helper, for building and running without the SDK.
 */
package us.zoom.proguard;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
