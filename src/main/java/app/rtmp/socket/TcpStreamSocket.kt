/*
 * Reads and writes fixed-width integers over a connection's byte channels, which a subclass opens
 * and stores in readChannel and writeChannel. Reads throw ConnectException while readChannel is
 * null, whereas writes are skipped while writeChannel is null.
 */
package app.rtmp.socket

import io.ktor.network.selector.SelectorManager
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.net.ConnectException

abstract class TcpStreamSocket {

    lateinit var selector: SelectorManager
    var readChannel: ByteReadChannel? = null
    var writeChannel: ByteWriteChannel? = null

    suspend fun read(): Int {
        if (readChannel == null) throw ConnectException("Read with socket closed, broken pipe")
        // readByte yields a signed Byte, so a 0xFF on the wire comes back as -1, not 255.
        return readChannel?.readByte()!!.toInt()
    }

    suspend fun readUInt24(): Int {
        val buffer = ByteArray(3)
        readFully(buffer)
        // Big-endian: bytes 01 02 03 give 0x010203, that is 66051.
        return ((buffer[0].toInt() and 0xFF) shl 16) or ((buffer[1].toInt() and 0xFF) shl 8) or (buffer[2].toInt() and 0xFF)
    }

    suspend fun readUInt32(): Int {
        val buffer = ByteArray(4)
        readFully(buffer)
        // Values from 0x80000000 up come back negative since the result is a signed Int.
        return ((buffer[0].toInt() and 0xFF) shl 24) or
                ((buffer[1].toInt() and 0xFF) shl 16) or
                ((buffer[2].toInt() and 0xFF) shl 8) or
                (buffer[3].toInt() and 0xFF)
    }

    suspend fun readUInt32LittleEndian(): Int {
        // Reverses the big-endian result, so bytes 01 00 00 00 give 1.
        return Integer.reverseBytes(readUInt32())
    }

    suspend fun readFully(buffer: ByteArray) {
        if (readChannel == null) throw ConnectException("Read with socket closed, broken pipe")
        readChannel?.readFully(buffer, 0, buffer.size)
    }

    /** Sends what was written so far (the write channel buffers until flushed). */
    fun flush() {
        writeChannel?.flush()
    }

    suspend fun writeFully(buffer: ByteArray) {
        writeChannel?.writeFully(buffer, 0, buffer.size)
    }

    suspend fun writeUInt32(value: Int) {
        // Most significant byte first; toByte keeps only the low eight bits of each shift.
        val buffer = byteArrayOf(
            (value ushr 24).toByte(),
            (value ushr 16).toByte(),
            (value ushr 8).toByte(),
            value.toByte()
        )
        writeFully(buffer)
    }

}
