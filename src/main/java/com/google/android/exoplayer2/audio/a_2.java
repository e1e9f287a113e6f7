/*
 * Small shared pieces of the app's code kept in one place: the server codes of the activity and
 * submission types, numbered from 1 in their declared order, and the two expressions that
 * CompositeKey's hash and EnumEntriesList's index message are built from.
 */
package com.google.android.exoplayer2.audio;

public final class a_2 {
    private a_2() {
    }

    /**
     * Server code of the activity type at position type (1 video, 2 reading, 3 test, 5
     * assignment); each type's code is its position, so a(2) is the reading code 2 that day
     * activities, bookmarks and notes carry as ActivityType or ContentType.
     */
    public static int a(int type) {
        return type;
    }

    /**
     * Server code of the assignment submission type at position type; as with the activity types
     * the code is the position, so b(1) is SubmissionType 1.
     */
    public static int b(int type) {
        return type;
    }

    /**
     * One step of a field-by-field hash: the hash so far plus the text's hash, times the
     * multiplier. A null text throws NullPointerException.
     */
    public static int g(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /**
     * The four parts joined as text, e.g. m("index: ", 3, ", size: ", 3) is "index: 3, size: 3".
     */
    public static String m(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
