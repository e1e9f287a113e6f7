/*
 * What SourceSelectionFragment keeps as its filterListener: the list screen that opened the filter
 * sheet. It declares nothing; DelayedActionTask casts it to the CallbackDispatcher it is and reads
 * its tag and fragment to reload that screen with the chosen filter (0 quizzes, 1 assignments,
 * 2 bookmarks, any other notes).
 */
package app.bottomsheet;

public interface FilterSelectionListener {
}
