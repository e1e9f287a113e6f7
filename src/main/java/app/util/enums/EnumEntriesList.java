/*
 * A read-only list view over an array of enum constants. It relies on each constant sitting at the
 * index equal to its ordinal, which lets contains and indexOf answer with a single array read
 * rather than a scan.
 */
package app.util.enums;

import kotlin.collections.AbstractList;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements Serializable {
    public final Enum[] entries;

    /**
     * The entries must be in ordinal order, as values() returns them. Otherwise the lookups return
     * false or -1 for constants that are present.
     */
    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // entry at the element's ordinal, or null when the ordinal is out of range
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // An enum constant can appear only at its ordinal, so the first and the last index are the
        // same.
        return indexOf(element);
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int length = entries.length;
        // For example, index 3 on 3 entries throws, and the message reports the index and the
        // size.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(com.google.android.exoplayer2.audio.a_2.m("index: ", index, ", size: ",
                    length));
        }
        return entries[index];
    }
}
