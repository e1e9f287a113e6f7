/*
 * Holds the SosFragment that FragmentCallback installs as the day adapter's item click listener.
 */
package app.sos;

/**
 * Reference to the owning {@link SosFragment}, set as the day adapter's click listener.
 */
public final class FragmentRef {
    public final SosFragment fragment;

    public FragmentRef(SosFragment sosFragment) {
        this.fragment = sosFragment;
    }
}
