/*
 * Holds a final reference to one QuizFragment and has no behaviour of its own.
 */
package app.ui.course;

public final class FragmentHolder {
    public final QuizFragment owner;

    public FragmentHolder(QuizFragment owner) {
        this.owner = owner;
    }
}
