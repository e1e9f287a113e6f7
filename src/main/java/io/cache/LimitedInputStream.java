/*
 * Wraps a RecyclableInputStream so that, after mark(limit), reads and skips never go past limit
 * bytes in total, the amount a reset can restore. markLimit holds the bytes still allowed, and
 * Integer.MIN_VALUE means no limit applies. Once the limit is used up, read returns -1 and skip
 * returns 0. reset rewinds the wrapped stream and lifts the limit until the next mark.
 */
package io.cache;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE is the "no mark" value, and each operation checks for it before applying a
     * cap.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(RecyclableInputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 when the limit is used up, otherwise the smaller of desired and the remaining
     * limit: with markLimit 5, asking for 8 gives 5.
     */
    public long clampToLimit(long desired) {
        if (markLimit == 0) {
            return -1;
        }
        if (markLimit == Integer.MIN_VALUE) {
            return desired;
        }
        if (desired > markLimit) {
            return markLimit;
        }
        return desired;
    }

    @Override public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        }

        // Under a mark, reports no more than the bytes the limit still allows.
        return Math.min(markLimit, super.available());
    }

    public void consumeLimit(long consumed) {
        // No mark means there is nothing to count down. -1 is an end-of-stream result and uses up
        // no budget.
        if (markLimit == Integer.MIN_VALUE || consumed == -1) { 
            return;
        }
        markLimit -= consumed;
    }

    @Override public synchronized void mark(int limit) {
        super.mark(limit);
        markLimit = limit;
    }

    @Override public int read() throws IOException {
        long maxConsumed = clampToLimit(1 /*byteCount*/);
        if (maxConsumed == -1) {
            return -1;
        }

        int result = super.read();

        consumeLimit(1 /*consumed*/);
        return result;
    }

    @Override public synchronized void reset() throws IOException {
        super.reset();

        // After rewinding, the limit no longer applies until mark is called again.
        markLimit = Integer.MIN_VALUE;
    }

    @Override public long skip(long byteCount) throws IOException {
        long maxConsumed = clampToLimit(byteCount);
        if (maxConsumed == -1) {

            return 0;
        }

        long consumed = super.skip(maxConsumed);

        consumeLimit(consumed);
        return consumed;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
      int maxConsumed = (int) clampToLimit(byteCount);
      if (maxConsumed == -1) {
        return -1;
      }

      // The request is shrunk to the remaining limit before it reaches the wrapped stream.
      int result = super.read(buffer, byteOffset, maxConsumed);

      consumeLimit(result);
      return result;
    }

}
