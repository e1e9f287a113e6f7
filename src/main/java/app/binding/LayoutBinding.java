/*
 * Common type of the view bindings in app.layout.binding: each one hands out the root view of the
 * layout it holds.
 */
package app.binding;

import android.view.View;

public interface LayoutBinding {

    View getRoot();
}
