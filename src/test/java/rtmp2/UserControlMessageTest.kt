/*
 * Tests UserControlMessage's body codec. The body is a 2-byte big-endian type code followed by a
 * 4-byte value, plus a second 4-byte value for SET_BUFFER_LENGTH. decodeBody replaces the
 * message's type and event, reads only the bytes that type needs, and throws IOException on an
 * unknown code or short input. getBodySize follows the decoded type.
 */
package rtmp2

import app.rtmp.header.MessageType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.IOException

class UserControlMessageTest {

    @Test
    fun pingRequestEncodesTypeAndTimestampInSixBytes() {
        // PING_REQUEST's code is 6, so the body is 0 6 followed by 1 2 3 4. The second value, -1,
        // is not written.
        val message = UserControlMessage(UserControlType.PING_REQUEST, UserControlEvent(0x01020304, -1))
        assertArrayEquals(byteArrayOf(0, 6, 1, 2, 3, 4), message.encodeBody())
        assertEquals(MessageType.USER_CONTROL, message.getMessageType())
    }

    @Test
    fun pingRoundTrip() {
        // A negative value of -5 must survive the round trip as a signed int.
        val body = UserControlMessage(UserControlType.PING_RESPONSE, UserControlEvent(-5, -1)).encodeBody()

        // The message starts as STREAM_BEGIN so that the decode has to replace both type and
        // event.
        val decoded = UserControlMessage(UserControlType.STREAM_BEGIN, UserControlEvent(0, 0))
        decoded.decodeBody(ByteArrayInputStream(body))

        assertEquals(UserControlType.PING_RESPONSE, decoded.type)
        assertEquals(UserControlEvent(-5, -1), decoded.event)
        assertEquals(6, decoded.getBodySize())
    }

    @Test
    fun setBufferLengthCarriesSecondValue() {
        val sent = UserControlMessage(UserControlType.SET_BUFFER_LENGTH, UserControlEvent(1, 3000))
        val body = sent.encodeBody()
        // The size is 2 bytes of type, 4 bytes of value and 4 bytes of buffer length, so 10.
        assertEquals(10, body.size)

        val decoded = UserControlMessage()
        decoded.decodeBody(ByteArrayInputStream(body))

        assertEquals(UserControlType.SET_BUFFER_LENGTH, decoded.type)
        assertEquals(UserControlEvent(1, 3000), decoded.event)
        assertEquals(10, decoded.getBodySize())
    }

    @Test
    fun streamBeginIgnoresBytesAfterItsValue() {
        // Code 0 is STREAM_BEGIN with value 1. The trailing 0x55 must stay unread.
        val input = ByteArrayInputStream(byteArrayOf(0, 0, 0, 0, 0, 1, 0x55))
        val decoded = UserControlMessage()
        decoded.decodeBody(input)

        assertEquals(UserControlType.STREAM_BEGIN, decoded.type)
        // When a type carries no second value, the decoded event holds -1 for it.
        assertEquals(UserControlEvent(1, -1), decoded.event)
        assertEquals(0x55, input.read())
    }

    @Test(expected = IOException::class)
    fun unknownTypeCodeFailsDecode() {
        // Type code 5 decodes to no UserControlType, so the decode throws.
        UserControlMessage().decodeBody(ByteArrayInputStream(byteArrayOf(0, 5, 0, 0, 0, 0)))
    }

    @Test(expected = IOException::class)
    fun truncatedBodyFailsDecode() {
        // Only 2 of the 4 value bytes are present.
        UserControlMessage().decodeBody(ByteArrayInputStream(byteArrayOf(0, 6, 0, 0)))
    }
}
