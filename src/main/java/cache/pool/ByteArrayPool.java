/*
 * Describes byte[] for an array pool with tag ByteArrayPool and one byte per element, so an array
 * of length 4096 counts as 4096 bytes.
 */
package cache.pool;

public final class ByteArrayPool implements ArrayPool<byte[]> {
    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final int getElementSizeInBytes() {
        return 1;
    }

    @Override
    public final int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public final byte[] newArray(int length) {
        return new byte[length];
    }
}
