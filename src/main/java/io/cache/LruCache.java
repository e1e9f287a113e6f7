/*
 * A size-bounded cache built on a LinkedHashMap in access order, with each value stored inside a
 * SizedValue. put adds the entry's size to currentSize and then evicts least-recently-used entries
 * until the total fits, calling onEvict for each one. sizeOf returns 1 unless overridden, so by
 * default maxSize is a count of entries.
 */
package io.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final LinkedHashMap map;
    public final long maxSize;
    public long currentSize;

    public LruCache(long maxSize) {
        // true selects access order: get and put move an entry to the end, so iteration begins at
        // the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object key) {
        SizedValue entry = (SizedValue) map.get(key);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void onEvict(Object key, Object value) {}

    public final synchronized Object put(Object key, Object value) {
        long size = sizeOf(value);
        // A value as large as maxSize or larger is never stored, and any earlier entry under that
        // key stays. With the default size of 1 and maxSize 1, every put is rejected.
        if (size >= maxSize) {
            onEvict(key, value);
            return null;
        }
        if (value != null) {
            currentSize += size;
        }
        SizedValue old = (SizedValue) map.put(key, value == null ? (SizedValue) null : new SizedValue(value, (int) size));
        if (old != null) {
            currentSize -= old.size;
            // onEvict sees the replaced value only when it differs from the new one.
            if (!old.value.equals(value)) {
                onEvict(key, old.value);
            }
        }
        trimToSize(maxSize);
        return old != null ? old.value : null;
    }

    public final synchronized void trimToSize(long maxSize) {
        // Each pass removes the first entry, which is the oldest by access: with maxSize 3 and
        // size 1 each, a fourth put brings the total to 4 and evicts one entry.
        while (currentSize > maxSize) {
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            SizedValue value = (SizedValue) entry.getValue();
            currentSize -= value.size;
            Object eldestKey = entry.getKey();
            iterator.remove();
            onEvict(eldestKey, value.value);
        }
    }
}
