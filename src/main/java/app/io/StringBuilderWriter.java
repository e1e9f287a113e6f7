/*
 * A Writer that builds its text in an in-memory StringBuilder, starting at capacity 4, with no
 * lock. toString returns everything written so far. There is nothing to release, so flush and
 * close do nothing and writing may continue after close. The write(int) and write(char[]) calls
 * inherited from Writer reach write(char[], int, int).
 */
package app.io;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    /**
     * All text written or appended ends up here in order.
     */
    public final StringBuilder builder = new StringBuilder(4);

    /**<p>Append a single character to this Writer.</p>
     * @param value The character to append
     * @return This writer instance
     */
    @Override
    public final Writer append(char value) {
        this.builder.append(value);
        // Returning this lets callers chain appends.
        return this;
    }

    /**<p>Append a character sequence to this Writer.</p>
     * @param value The character sequence to append
     * @return This writer instance
     */
    @Override
    public final Writer append(CharSequence value) {
        // Unlike write(String), a null here is not skipped: StringBuilder appends the text "null".
        this.builder.append(value);
        return this;
    }

    /**<p>Append a portion of a character sequence to the {@link StringBuilder}.</p>
     * @param value The character sequence to append
     * @return This writer instance
     */
    @Override
    public final Writer append(CharSequence value, int startIn, int endIn) {
        this.builder.append(value, startIn, endIn);
        return this;
    }

    /**<p>Closing a {@code StringBuilderWriter} has no effect. The methods in this class can be called after the stream has been closed without generating
     * an {@code IOException}.</p>
     */
    @Override
    public final void close() {
    }

    /**<p>Flushing has no effect.</p>
     */
    @Override
    public final void flush() {
    }

    /**<p>Write a String to the {@link StringBuilder}.</p>
     * @param value The value to write
     */
    @Override
    public final void write(String value) {
        // A null string is ignored, and nothing is written.
        if (value != null) {
            this.builder.append(value);
        }
    }

    /**<p>Write a portion of a character array to the {@link StringBuilder}.</p>
     * @param value The value to write
     * @param offsetIn The index of the first character
     * @param lengthIn The number of characters to write
     */
    @Override
    public final void write(char[] value, int offsetIn, int lengthIn) {
        if (value != null) {
            // A null array is ignored. An offset or length outside the array makes StringBuilder
            // throw IndexOutOfBoundsException.
            this.builder.append(value, offsetIn, lengthIn);
        }
    }

    /**<p>Return the builder's contents as a string.</p>
     */
    @Override
    public final String toString() {
        // Each call builds a new String from the current contents.
        return this.builder.toString();
    }
}
