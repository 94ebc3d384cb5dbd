/*
 * Checks the byte-level codec of the AMF value types. Each value is written with writeTo into an
 * in-memory stream by the encode helper, then read back with readFrom into a fresh instance.
 * Doubles are checked for exact big-endian IEEE 754 bytes, NaN bit patterns, consuming exactly
 * eight bytes and failing on short input. The payloadless types write and read nothing, and a last
 * case looks up object properties by key text.
 */
package amf

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException

class AmfCodecTest {

    /**
     * Collects everything the codec writes into a byte array, so the tests can compare exact bytes
     * and feed them back to readFrom.
     */
    private fun encode(codec: ByteStreamCodec): ByteArray =
        ByteArrayOutputStream().also { codec.writeTo(it) }.toByteArray()

    @Test
    fun doubleRoundTripsAsEightBigEndianBytes() {
        val bytes = encode(AmfDouble(1.5))
        // 1.5 has the IEEE 754 bit pattern 0x3FF8000000000000, written most significant byte
        // first.
        assertArrayEquals(byteArrayOf(0x3F, 0xF8.toByte(), 0, 0, 0, 0, 0, 0), bytes)
        assertEquals(AmfDouble().sizeInBytes(), bytes.size)

        val decoded = AmfDouble()
        decoded.readFrom(ByteArrayInputStream(bytes))
        assertEquals(1.5, decoded.value, 0.0)
    }

    @Test
    fun doubleKeepsNaNPayloadBitForBit() {
        // Raw bits are compared below because NaN never equals itself, so comparing the doubles
        // could not show whether the low payload bits survived.
        val nan = java.lang.Double.longBitsToDouble(0x7FF8_0000_0000_1234L)
        val decoded = AmfDouble()
        decoded.readFrom(ByteArrayInputStream(encode(AmfDouble(nan))))
        assertEquals(
            java.lang.Double.doubleToRawLongBits(nan),
            java.lang.Double.doubleToRawLongBits(decoded.value)
        )
    }

    @Test
    fun doubleReadsOnlyItsOwnEightBytes() {
        val input = ByteArrayInputStream(encode(AmfDouble(-2.0)) + byteArrayOf(0x7F))
        val decoded = AmfDouble()
        decoded.readFrom(input)
        assertEquals(-2.0, decoded.value, 0.0)
        // The 0x7F placed after the eight bytes must still be the next byte, which proves readFrom
        // stops at the double's end.
        assertEquals(0x7F, input.read())
    }

    @Test(expected = EOFException::class)
    fun doubleFromShortInputFails() {
        AmfDouble().readFrom(ByteArrayInputStream(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun payloadlessValuesWriteAndReadNothing() {
        val values = listOf(AmfNull(), AmfUndefined(), AmfTrue(), AmfFalse())
        for (value in values) {
            assertEquals(0, encode(value).size)
            assertEquals(0, value.sizeInBytes())
            // The 9 must stay readable after readFrom, showing these types consume no input.
            val input = ByteArrayInputStream(byteArrayOf(9))
            value.readFrom(input)
            assertEquals(9, input.read())
        }
        // Four distinct readers for the four types: no two types share an equal reader.
        assertEquals(4, values.map { it.createReader() }.toSet().size)
    }

    @Test
    fun findPropertyMatchesKeyByStringValue() {
        val width = AmfDouble(1280.0)
        val obj = AmfObject()
        obj.properties[AmfString("width")] = width
        obj.properties[AmfString("onLoad")] = AmfNull()

        // Lookup matches on the key's string content, since the stored AmfString key and the
        // queried String are different objects; the stored value instance itself comes back.
        assertSame(width, obj.findProperty("width"))
        assertNull(obj.findProperty("height"))
    }
}
