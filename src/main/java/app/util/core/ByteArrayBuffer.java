package app.util.core;

import java.io.ByteArrayOutputStream;

public final class ByteArrayBuffer extends ByteArrayOutputStream {

    public ByteArrayBuffer(int size) {
        super(size);
    }

    /**
     * Return the underlying byte buffer for this output stream.
     */
    public final byte[] getBuffer() {
        // Returns the internal array without copying; only the first getCount() bytes are valid,
        // and growth may swap in a new array.
        return buf;
    }

    /**
     * Return the number of valid bytes in the buffer.
     */
    public final int getCount() {
        // protected field
        return count;
    }
}
