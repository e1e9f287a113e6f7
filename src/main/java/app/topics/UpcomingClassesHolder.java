/*
 * Keeps one UpcomingClassesFragment reference in a final field set by the constructor; the
 * upcoming-classes adapter carries it as its itemClickListener, and PositionClickListener 16 reads
 * the fragment from it. Nothing else happens here.
 */
package app.topics;

public final class UpcomingClassesHolder {
    public final UpcomingClassesFragment fragment;

    public UpcomingClassesHolder(UpcomingClassesFragment fragment) {
        this.fragment = fragment;
    }
}
