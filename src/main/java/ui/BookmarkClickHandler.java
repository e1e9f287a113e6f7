/*
 * Keeps one BookmarkFragment reference in a final field set by the constructor; the bookmark
 * adapter carries it as its itemClickListener, and ItemClickListener reads the fragment from it to
 * open a tapped bookmark. Nothing else happens here.
 */
package ui;

import app.course.ui.BookmarkFragment;

public final class BookmarkClickHandler {
    public final BookmarkFragment fragment;

    public BookmarkClickHandler(BookmarkFragment fragment) {
        this.fragment = fragment;
    }
}
