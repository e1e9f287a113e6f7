/*
 * Passes every call on to the wrapped stream and keeps the last IOException thrown by read or skip
 * in lastError. available, close, mark and reset do not record errors. release clears both fields
 * and puts the instance into the shared POOL. Until wrapped is set again, any call on a released
 * instance fails with a NullPointerException.
 */
package io.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecyclableInputStream extends InputStream {
  /**
   * Shared by every instance; release locks on it because ArrayDeque is not thread-safe.
   */
  public static final ArrayDeque POOL;

  public InputStream wrapped;
  public IOException lastError;

  static {
    // Reading the table initializes CacheUtil before the pool is created.
    char[] table = CacheUtil.CHAR_TABLE;
    POOL = new ArrayDeque(0);
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    wrapped.close();

  }

  @Override
  public void mark(int mark) {
    wrapped.mark(mark);

  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return wrapped.read();
    } catch (IOException e) {
      // The error is kept and then rethrown, so code further up can still look at lastError after
      // the exception has been handled.
      lastError = e;
      throw e;
    }
  }

  public void release() {
    // Release does not close the wrapped stream; the caller must close it before releasing if
    // needed.
    wrapped = null;
    lastError = null;

    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();

  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return wrapped.read(buffer);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      lastError = e;
      throw e;
    }
  }

}
