/*
 * Contract for a cache that gives out objects by size and class, takes them back, and reports a
 * snapshot.
 */
package cache.pool;

public interface MemoryCache {
  Object snapshot();

  void clearMemory();

  void trimMemory(int level);

  <T> void recycle(T array);

  <T> T get(int size, Class<T> type);

  @Deprecated
  void put(Object array);
}
