/*
 * Caches the CompactMap hash code and clears that cache in every overridden mutating method, so
 * the next hashCode call recomputes it. A real hash of 0 looks the same as "not cached", so it is
 * recomputed on every call.
 */
package io.cache;

import maps.CompactMap;

public final class CachedHashMap extends CompactMap {

  /**
   * 0 means the hash has not been computed since the last change.
   */
  public int cachedHash;

  @Override
  public void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public void putAllFrom(CompactMap map) {
    cachedHash = 0;
    super.putAllFrom(map);
  }

  @Override
  public Object removeAt(int index) {
    cachedHash = 0;
    return super.removeAt(index);
  }

  @Override
  public Object setValueAt(int index, Object value) {
    cachedHash = 0;
    return super.setValueAt(index, value);
  }

  @Override
  public Object put(Object key, Object value) {
    cachedHash = 0;
    return super.put(key, value);
  }

  protected CachedHashMap() {
    super(null);
  }
}
