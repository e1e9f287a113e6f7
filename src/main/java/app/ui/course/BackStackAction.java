/*
 * Stores a payload object and an integer tag for an r0_2 implementation; only the constructor is
 * defined.
 */
package app.ui.course;

import androidx.fragment.app.r0_2;

public final class BackStackAction implements r0_2 {
    public final int tag;
    public final Object payload;

    public BackStackAction(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }
}
