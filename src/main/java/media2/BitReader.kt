package media2

class BitReader(val buffer: ByteArray) {
    fun readBits(bitOffset: Int, length: Int): Int {
        var byteIndex = bitOffset / 8
        var bitShift = bitOffset % 8
        var value = 0

        // Bits are read most significant first; length above 31 overflows the Int result.
        for (i in 0 until length) {
            val currentBitIndex = (bitShift + i) % 8
            // Each time the bit position wraps around, the bits come from the next byte
            val currentByteIndex = byteIndex + (bitShift + i) / 8

            // Position 0 is the high bit of the byte, so shift by seven minus the index.
            val bit = (buffer[currentByteIndex].toInt() shr (7 - currentBitIndex)) and 1
            value = (value shl 1) or bit
        }

        return value
    }
}
