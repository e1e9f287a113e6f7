/*
 * Holds the AssignmentListFragment whose list adapter receives it: PositionClickListener 12 reads
 * the fragment from it for the item clicks, and as the adapter's paging callback it asks the
 * fragment for the next page.
 */
package app.course.ui;

import app.lms.adapters.PagingCallback;

public final class AssignmentListHolder implements PagingCallback {
    public final AssignmentListFragment fragment;

    public AssignmentListHolder(AssignmentListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Marks the fragment loading, so taps wait, and requests the next page of the same subject.
     */
    @Override
    public void onLoadMore() {
        fragment.loading = true;
        ++fragment.page;
        fragment.loadData(fragment.page, fragment.subjectId);
    }
}
