/*
 * Checks ObuParser on AV1 OBU bytes. obuTypeOf takes the type from a header byte, and parseObus
 * cuts a stream into OBUs, each kept as header, LEB128 size bytes and payload.
 */
package av1.obu

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ObuParserTest {

    @Test
    fun typeComesFromBitsThreeToSix() {
        // The type is (byte >> 3) & 0xF: 0x12 gives 2, 0x0A gives 1, 0x32 gives 6.
        assertEquals(ObuType.TEMPORAL_DELIMITER, ObuParser.obuTypeOf(0x12))
        assertEquals(ObuType.SEQUENCE_HEADER, ObuParser.obuTypeOf(0x0A))
        assertEquals(ObuType.FRAME, ObuParser.obuTypeOf(0x32))
        // type 9 is reserved by the spec
        assertEquals(ObuType.RESERVED, ObuParser.obuTypeOf(0x4A))
    }

    @Test
    fun splitsConsecutiveObus() {
        // 0x12 has the size flag with size 0, so the first OBU is empty; 0x0A then carries 2
        // bytes.
        val data = byteArrayOf(0x12, 0x00, 0x0A, 0x02, 0xAA.toByte(), 0xBB.toByte())
        val obus = ObuParser.parseObus(data)

        assertEquals(2, obus.size)
        assertArrayEquals(byteArrayOf(0x12), obus[0].header)
        assertArrayEquals(byteArrayOf(0x00), obus[0].leb128)
        assertEquals(0, obus[0].data.size)
        assertArrayEquals(byteArrayOf(0x0A), obus[1].header)
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0xBB.toByte()), obus[1].data)
    }

    @Test
    fun extensionFlagAddsSecondHeaderByteAndSizeUsesLeb128() {
        val payload = ByteArray(150) { it.toByte() }
        // 0x36 sets the extension flag, so 0x18 joins the header; LEB128 0x96 0x01 is 0x16 + 1*128
        // = 150.
        val data = byteArrayOf(0x36, 0x18, 0x96.toByte(), 0x01) + payload
        val obus = ObuParser.parseObus(data)

        assertEquals(1, obus.size)
        assertArrayEquals(byteArrayOf(0x36, 0x18), obus[0].header)
        assertArrayEquals(byteArrayOf(0x96.toByte(), 0x01), obus[0].leb128)
        assertArrayEquals(payload, obus[0].data)
    }

    @Test
    fun truncatedTrailingObuIsDropped() {
        // The second OBU declares 5 payload bytes but only 2 follow, so only the first is
        // returned.
        val data = byteArrayOf(0x12, 0x00, 0x0A, 0x05, 0x01, 0x02)
        val obus = ObuParser.parseObus(data)

        assertEquals(1, obus.size)
        assertEquals(ObuType.TEMPORAL_DELIMITER, ObuParser.obuTypeOf(obus[0].header[0]))
    }

    @Test
    fun withoutSizeFieldTheRestOfTheDataIsThePayload() {
        // 0x30 is type 6 with neither flag, so leb128 is empty and both remaining bytes are the
        // payload.
        val data = byteArrayOf(0x30, 0xAA.toByte(), 0xBB.toByte())
        val obus = ObuParser.parseObus(data)

        assertEquals(1, obus.size)
        assertArrayEquals(byteArrayOf(0x30), obus[0].header)
        assertArrayEquals(ByteArray(0), obus[0].leb128)
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0xBB.toByte()), obus[0].data)
    }
}
