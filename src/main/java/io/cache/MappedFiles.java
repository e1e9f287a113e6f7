/*
 * Maps a whole file read-only into memory, and writes a buffer's contents out to a file. mapFile
 * rejects empty files and files too large for one buffer, maps the file, asks for its pages to be
 * loaded, and then closes the channel and file; the returned mapping stays usable after the
 * channel is closed. Any failure in mapFile is passed to rethrow, which throws the original
 * exception unchanged, whether it is checked or not. writeToFile always writes the buffer starting
 * from index 0, whatever position the caller left it at.
 */
package io.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles {
    public static final AtomicReference lastMapped = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile raf = null;

        try {
            long fileSize = file.length();
            // ByteBuffer positions are int, so a file past Integer.MAX_VALUE bytes cannot fit in
            // one mapping.
            if (fileSize > 0x7fffffffL) {
                throw new IOException("File too large to map into memory");
            }
            if (fileSize == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }

            raf = new RandomAccessFile(file, "r");
            FileChannel channel = null;

            try {
                channel = raf.getChannel();
                MappedByteBuffer buffered = channel.map(FileChannel.MapMode.READ_ONLY, 0, fileSize);
                // load asks the OS to bring the mapped pages into physical memory before the
                // caller starts reading.
                buffered = buffered.load();
                return buffered;
            } finally {
                // Closing errors are ignored on success and on failure alike.
                if (channel != null) {
                    try {channel.close();} catch (IOException dropped) {}
                }
                if (raf != null) {
                    try {raf.close();} catch (IOException dropped) {}
                }
            }

        } catch (Throwable anyError) {
            // rethrow always throws, so this throw never runs; it only lets the method end without
            // a return.
            throw rethrow(anyError);
        }
    }
    /**
     * Mode "rw" does not truncate, so a file longer than the buffer keeps its trailing bytes.
     * force(false) flushes the content but not the metadata. Closing again in the finally block
     * does nothing when the first close worked.
     */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {

      ((Buffer) buffer).position(0);
      FileChannel channel = null;
      RandomAccessFile raf = null;
      try {
        raf = new RandomAccessFile(file, "rw");
        channel = raf.getChannel();
        channel.write(buffer);
        channel.force(false);
        channel.close();
        raf.close();
      } finally {
        if (channel != null) {
          try {
            channel.close();
          } catch (IOException ignored) {}
        }
        if (raf != null) {
          try {
            raf.close();
          } catch (IOException ignored) {}
        }
      }
    }

  /**
   * The cast to T is unchecked, so a checked exception leaves as itself and is never wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable friendlyMessage) throws T
  {
    throw (T)friendlyMessage;
  }
}
