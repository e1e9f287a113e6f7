/*
 * Stand-in of the meeting SDK's participant helper, for building and running without the SDK: two
 * participants are the same when both their meeting instance and their user id match.
 */
package us.zoom.proguard;

public final class ConfUserUtils {

    private ConfUserUtils() {
    }

    public static boolean isSameUser(int confInstType1, long userId1, int confInstType2, long userId2) {
        return confInstType1 == confInstType2 && userId1 == userId2;
    }
}
