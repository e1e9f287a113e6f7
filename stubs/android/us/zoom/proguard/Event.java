/*
 * Stand-in of the meeting SDK's one-shot LiveData event, for building and running without the SDK:
 * wraps a value posted on a LiveData so that an observer handles it once.
 */
package us.zoom.proguard;

public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** Returns the value the first time only; later calls return null. */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /** Returns the value whether or not it was handled. */
    public T peekContent() {
        return content;
    }

    public boolean hasBeenHandled() {
        return handled;
    }
}
