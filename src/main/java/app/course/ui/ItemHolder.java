/*
 * Holds a reference to a NotesFragment that is fixed at construction.
 */
package app.course.ui;

/**
 * ItemHolder.java
 * Holds a reference to a NotesFragment.
 */
public final class ItemHolder {
    public final NotesFragment source;

    public ItemHolder(NotesFragment fragment) {
        source = fragment;
    }
}
