/*
 * Describes an array type for a pool: its tag, its element size in bytes, its length and a factory
 * for it.
 */
package cache.pool;

public interface ArrayPool<T> {
  String getTag();

  int getElementSizeInBytes();

  int getArrayLength(T array);

  T newArray(int length);
}
