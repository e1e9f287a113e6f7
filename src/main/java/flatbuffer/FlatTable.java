/*
 * Base for readers of a table stored in a ByteBuffer: a subclass sets the buffer, the table
 * position and the vtable bounds, then reads entries through readShort.
 */
package flatbuffer;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public abstract class FlatTable {
	public ByteBuffer buffer;
	public int tableOffset;
	public int vtableOffset;
	public int vtableLength;

	public FlatTable() {
		// Creates the default Utf8 only on the first construction of any subclass; later
		// constructions reuse it.
		Utf8.getDefault();
	}

	// Reads the vtable entry at the given slot, or 0 when the slot lies past the vtable.
	public final int readShort(int slotOffset) {
		if (slotOffset < vtableLength) {
			return buffer.getShort(vtableOffset + slotOffset);
		}
		return 0;
	}
}
