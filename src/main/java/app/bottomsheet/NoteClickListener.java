/*
 * What RatingDialogFragment keeps as its submitListener: the screen that opened the sheet. It
 * declares nothing; DismissSheetTask casts it to the c1 it is and reads its kind and target to
 * reload that screen after a rating was saved or removed.
 */
package app.bottomsheet;

public interface NoteClickListener {
}
