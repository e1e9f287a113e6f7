/*
 * Reads bytes from a ByteBuffer as an InputStream, using the buffer's own position as the stream
 * cursor. Reads, skips, mark and reset all move or record that same position. available reports
 * the bytes left between position and limit.
 */
package io.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
  public final ByteBuffer buffer;
  /**
   * -1 means mark has not been called yet, and reset refuses to run in that state.
   */
  public int markPosition = -1;

  public ByteBufferInputStream(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public int available() {
    return buffer.remaining();
  }

  @Override
  public synchronized void mark(int readlimit) {
    // readlimit is ignored.
    markPosition = buffer.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public int read() {

    // Masking turns the signed byte into 0 to 255, so -1 can only mean the end: byte 0xF0 is -16
    // and comes back as 240.
    return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
  }

  @Override
  public synchronized void reset() throws IOException {
    if (markPosition == -1) {
      throw new IOException("Cannot reset to unset mark position");
    }
    ((Buffer) buffer).position(markPosition);
  }

  @Override
  public long skip(long byteCount) {
    if (!buffer.hasRemaining()) {
      return -1;
    }

    // Clamping to the bytes left keeps the int cast below in range: with 100 left, skip(500) moves
    // 100 and returns 100.
    long toSkip = Math.min(byteCount, available());
    ((Buffer) buffer).position((int) (buffer.position() + toSkip));
    return toSkip;

  }

  @SuppressWarnings("NullableProblems")
  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {

    if (!this.buffer.hasRemaining()) {
      return -1;
    }

    // Limiting the count to the bytes left stops get from throwing when the caller asks for more
    // than remains.
    byteCount = Math.min(byteCount, available());
    this.buffer.get(buffer, byteOffset, byteCount);
    return byteCount;

  }
}
