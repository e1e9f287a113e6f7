/*
 * Holds the ChildSubjectsFragment that installs itself as the subject list's item click listener.
 */
package app.sos;

/**
 * Reference to the owning {@link ChildSubjectsFragment}, set as SosDetailAdapter's click listener.
 */
public final class ChildFragmentHolder {
    public final ChildSubjectsFragment fragment;

    public ChildFragmentHolder(ChildSubjectsFragment childSubjectsFragment) {
        this.fragment = childSubjectsFragment;
    }
}
