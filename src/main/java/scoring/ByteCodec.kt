/*
 * Writes an Int as four bytes, most significant first, and reads it back the same way, so readInt
 * returns exactly what writeInt wrote.
 */
package scoring

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Big-endian reads and writes of 32-bit values on streams.
 */
object ByteCodec {

    @Throws(IOException::class)
    fun readInt(input: InputStream): Int {
        var value = 0
        repeat(4) {
            val b = input.read()
            // A stream that ends before four bytes throws, so a partial value is never returned.
            if (b < 0) throw EOFException()
            value = value shl 8 or b
        }
        return value
    }

    @Throws(IOException::class)
    fun writeInt(output: OutputStream, value: Int) {
        // write keeps only the low 8 bits of each shifted value.
        output.write(value ushr 24)
        output.write(value ushr 16)
        output.write(value ushr 8)
        output.write(value)
    }
}
