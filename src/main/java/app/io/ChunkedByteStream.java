/*
 * An output stream that keeps written bytes in a growing list of byte arrays, so growing never
 * copies earlier data. count is the total number written and chunkOffset is the number held in the
 * chunks before current, so count - chunkOffset is the write position inside current. Writes fill
 * current and call addChunk when it is full. toByteArray joins the chunks into one array. Writes,
 * toByteArray and the constructor hold the object's lock; addChunk does not take it and is only
 * called under it here.
 */
package app.io;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ChunkedByteStream extends OutputStream {
    public static final byte[] EMPTY = new byte[0];
    /**
     * The total length of all chunks before current, which is also the stream position at which
     * current starts.
     */
    public int chunkOffset;
    public byte[] current;
    /**
     * The number of bytes written so far. Only the first count bytes across the chunks hold data.
     */
    public int count;
    public final ArrayList<byte[]> chunks = new ArrayList<>();
    public int index;

    /**
     * <p>Create a stream with an initial chunk of 1024 bytes.</p>
     */
    public ChunkedByteStream() {
        synchronized (this) {
            // Later writes use current without a null check, so a first chunk must exist from
            // construction on.
            addChunk(1024);
        }
    }

    public final void addChunk(int newCount) {
        // When the list already holds a chunk after index, the stream steps into it instead of
        // allocating.
        if (this.index < this.chunks.size() - 1) {
            this.chunkOffset = this.current.length + this.chunkOffset;
            ArrayList<byte[]> chunks = this.chunks;
            int next = this.index + 1;
            this.index = next;
            this.current = chunks.get(next);
            return;
        }
        byte[] last = this.current;
        // Each new chunk is at least double the last one and large enough to hold the rest of the
        // pending write. For example, writing 5000 bytes to a new stream fills 1024 bytes, then
        // allocates max(2048, 5000 - 0) = 5000 for the remaining 3976, so one write never needs a
        // second new chunk.
        int size = last == null ? newCount : Math.max(last.length << 1, newCount - this.chunkOffset);
        this.chunkOffset = last == null ? 0 : this.chunkOffset + last.length;
        this.index++;
        byte[] chunk = new byte[size];
        this.current = chunk;
        this.chunks.add(chunk);
    }

    /**
     * <p>Closing a {@code ChunkedByteStream} has no effect. The methods in this class can be called after the stream has been closed
     * without generating an {@code IOException}.</p>
     */
    @Override
    public final void close() {
    }

    /**
     * <p>Copy the chunks and return as array of bytes.</p>
     */
    public final synchronized byte[] toByteArray() {
        int total = this.count;
        if (total == 0) {
            // A zero-length array is shared instead of allocating a new one each time.
            return EMPTY;
        }
        int remaining = total;
        byte[] result = new byte[remaining];
        int pos = 0;
        for (byte[] chunk : this.chunks) {
            int length = chunk.length;
            // Only the last chunk used is partly filled. With count 1500 and chunks of 1024 and
            // 2048, the loop copies 1024 and then 476 bytes.
            if (length >= remaining) {
                length = remaining;
            }
            System.arraycopy(chunk, 0, result, pos, length);
            pos += length;
            remaining -= length;
            if (remaining == 0) {
                break;
            }
        }
        return result;
    }

    /**
     * <p>Converts entire contents to a string as if by passing the contents as a parameter of type {@link String} to the {@link
     * String#String(byte[]) String(byte[])} {@linkplain java.lang.String#String(byte[]) constructor}.</p>
     *
     * <p>Always uses the {@link Charset#defaultCharset() #defaultCharset()} to construct the string.</p>
     */
    @Override
    public final String toString() {
        return new String(toByteArray(), Charset.defaultCharset());
    }

    /**
     * <p>Writes the contents of the byte array to the {@code ChunkedByteStream}.</p>
     */
    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // The check offset + length >= 0 catches int overflow when both are large. Any bad range
        // throws IndexOutOfBoundsException before anything is written.
        if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
            // An empty write returns without taking the lock.
            if (length == 0) {
                return;
            }
            synchronized (this) {
                int newCount = this.count + length;
                int copied = 0;
                // The write position inside current, derived from the total count and not stored.
                int pos = this.count - this.chunkOffset;
                int remaining = length;
                while (remaining > 0) {
                    int min = Math.min(remaining, this.current.length - pos);
                    System.arraycopy(bytes, offset + copied, this.current, pos, min);
                    copied += min;
                    remaining -= min;
                    if (remaining > 0) {
                        // addChunk receives the final total so the new chunk can hold all of the
                        // remaining bytes.
                        addChunk(newCount);
                        pos = 0;
                    }
                }
                // count changes only after all bytes are copied, so toByteArray, which holds the
                // same lock, never sees a partial write.
                this.count = newCount;
            }
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * <p>Writes the specified byte to this {@code ChunkedByteStream}.</p>
     */
    @Override
    public final synchronized void write(int value) {
        int pos = this.count - this.chunkOffset;
        // current is full, so the byte goes at position 0 of a new chunk.
        if (pos == this.current.length) {
            addChunk(this.count + 1);
            pos = 0;
        }
        // Only the low 8 bits of value are kept.
        this.current[pos] = (byte) value;
        this.count++;
    }
}
