/*
 * Listens to a fragment back stack; tag says whose stack it is and payload is its owner. Tag 1 is
 * the subjects tab (SubjectsFragment), whose stack starts with the subject list: once that too
 * is popped the stack is empty, and the course screen holding the tab closes.
 */
package app.ui.course;

import androidx.fragment.app.FragmentManager;

import app.sos.SubjectsFragment;

public final class BackStackAction implements FragmentManager.OnBackStackChangedListener {
    public final int tag;
    public final Object payload;

    public BackStackAction(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.tag) {
            case 1:
                SubjectsFragment fragment = (SubjectsFragment) this.payload;
                if (fragment.getChildManager().getBackStackEntryCount() == 0) {
                    fragment.getMainActivity().finish();
                }
                return;
            default:
                return;
        }
    }
}
