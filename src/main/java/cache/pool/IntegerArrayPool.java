/*
 * Describes int[] for an array pool with tag IntegerArrayPool and four bytes per element, so an
 * array of length 256 counts as 1024 bytes.
 */
package cache.pool;

public final class IntegerArrayPool implements ArrayPool<int[]> {
  @Override
  public final int getArrayLength(int[] array) {
    return array.length;
  }

  @Override
  public final int getElementSizeInBytes() {
    return 4;
  }

  @Override
  public final String getTag() {
    return TAG;
  }

  @Override
  public final int[] newArray(int length) {
    return new int[length];
  }

  private static final String TAG = "IntegerArrayPool";
}
