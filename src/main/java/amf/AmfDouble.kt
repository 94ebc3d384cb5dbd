/*
 * Codec for a 64-bit floating-point value: readFrom fills value from the stream and writeTo
 * appends it back, both as eight big-endian bytes, which is the ByteBuffer default, and
 * sizeInBytes reports that same eight.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * AmfDouble
 *
 * @property value Holds the value for this double
 */
class AmfDouble(var value: Double = 0.0): ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        return Double.SIZE_BYTES
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.DOUBLE
    }

    override fun readFrom(input: InputStream) {
        val bytes = ByteArray(Double.SIZE_BYTES)
        // readFully blocks until all eight bytes arrive and throws EOFException if the stream ends
        // first, leaving value unchanged.
        DataInputStream(input).readFully(bytes)
        value = java.lang.Double.longBitsToDouble(
            ByteBuffer.wrap(bytes).long
        )
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        output.write(
            ByteBuffer.allocate(Double.SIZE_BYTES)
                .putLong(
                    java.lang.Double.doubleToRawLongBits(this.value)
                )
                .array()
        )
    }
}
