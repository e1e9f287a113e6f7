/*
 * Base for readers of a table stored in a ByteBuffer: a subclass sets the buffer, the table
 * position and the vtable bounds, then reads entries through readShort.
 */
package flatbuffer;

import android.support.v4.media.session.t_2;

import java.nio.ByteBuffer;

public abstract class FlatTable {
	public ByteBuffer buffer;
	public int tableOffset;
	public int vtableOffset;
	public int vtableLength;

	public FlatTable() {
		// Creates t_2.u only on the first construction of any subclass; later constructions reuse
		// it.
		if (t_2.u == null) {
			t_2.u = new t_2();
		}
	}

	// Reads the vtable entry at the given slot, or 0 when the slot lies past the vtable.
	public final int readShort(int slotOffset) {
		if (slotOffset < vtableLength) {
			return buffer.getShort(tableOffset + slotOffset);
		}
		return 0;
	}
}
