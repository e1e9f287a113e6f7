/*
 * Immutable holder pairing a single UpcomingClassesFragment reference, fixed at construction.
 */
package app.topics;

public final class FragmentRef {
        public final UpcomingClassesFragment fragment;
        public FragmentRef(UpcomingClassesFragment fragment)
        {
            this.fragment = fragment;
        }
    }
