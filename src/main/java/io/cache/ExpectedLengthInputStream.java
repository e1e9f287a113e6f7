/*
 * Wraps a stream, counts the bytes read through it, and throws when the stream ends before
 * expectedLength bytes have arrived. Reading more than expected is never checked.
 */
package io.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public ExpectedLengthInputStream(InputStream in, long expectedLength) {
    super(in);
    this.expectedLength = expectedLength;
  }

  /**
   * A non-negative count is added. A negative one marks the end and throws if bytes are still
   * owed: expected 10, read 7, then -1 gives "expected: 10, but read: 7".
   */
  public void onBytesRead(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if ((expectedLength - bytesRead) > 0) {
      throw new IOException(
          "Failed to read all expected data"
              + ", expected: "
              + expectedLength
              + ", but read: "
              + bytesRead);
    }
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream says it has.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // A single-byte read counts as 1, and end of stream is passed on as -1.
    onBytesRead(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    // Going through the three-argument read makes sure these bytes are counted exactly once.
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read = super.read(buffer, byteOffset, byteCount);
    onBytesRead(read);
    return read;
  }
}
