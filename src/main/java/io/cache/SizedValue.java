/*
 * Pairs a cached value with the size LruCache counts for it.
 */
package io.cache;

public final class SizedValue {
    public final Object value;
    public final int size;

    public SizedValue(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
