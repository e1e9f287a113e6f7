/*
 * Stores a payload object and an integer tag for a FragmentManager.OnBackStackChangedListener
 * implementation; only the constructor is defined.
 */
package app.ui.course;

import androidx.fragment.app.FragmentManager;

public final class BackStackAction implements FragmentManager.OnBackStackChangedListener {
    public final int tag;
    public final Object payload;

    public BackStackAction(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }
}
