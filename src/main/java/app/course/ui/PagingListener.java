/*
 * Paging hook that bumps the owning MiscellaneousFragment's page counter and asks it to fetch that
 * page.
 */
package app.course.ui;

import app.lms.adapters.PagingCallback;

/**
 * PagingListener.java
 * Paging callback that loads the next page of the owning MiscellaneousFragment.
 */
public final class PagingListener implements PagingCallback {
    public final MiscellaneousFragment fragment;

    public PagingListener(MiscellaneousFragment fragment) {
        this.fragment = fragment;
    }

    /** Marks loading and requests the next page. */
    @Override
    public void onLoadMore() {
        // The loading flag is raised before the counter moves and the request starts. For example,
        // pageNumber 1 becomes 2 and loadVideos("2") runs.
        fragment.isLoadingMore = true;
        ++fragment.pageNumber;
        fragment.loadVideos(String.valueOf(fragment.pageNumber));
    }
}
