/*
 * Holds the AssignmentListFragment whose list adapter receives it, for the item clicks.
 */
package app.course.ui;

public final class AssignmentListHolder {
    public final AssignmentListFragment fragment;

    public AssignmentListHolder(AssignmentListFragment fragment) {
        this.fragment = fragment;
    }
}
