package rtmp2

import app.rtmp.header.MessageHeader
import app.rtmp.header.MessageType
import app.rtmp.header.RtmpMessage
import scoring.ByteCodec
import vh.HeaderFlags
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class UserControlMessage(
    var type: UserControlType = UserControlType.PING_REQUEST,
    var event: UserControlEvent = UserControlEvent(-1, -1),
) : RtmpMessage(MessageHeader(HeaderFlags.TYPE_0, 2)) {

    /**
     * Starts at 6 bytes for a two-byte type code plus one four-byte value, or 10 when the event has
     * a second value; decoding recounts it from what was read and encoding from what was written.
     */
    private var bodySize: Int = if (event.extra != -1) 10 else 6

    override fun getBodySize(): Int = bodySize

    override fun getMessageType(): MessageType = MessageType.USER_CONTROL

    @Throws(IOException::class)
    override fun decodeBody(input: InputStream) {
        bodySize = 0
        // event type is a 16-bit big-endian value
        val code = (input.read() and 0xFF) shl 8 or (input.read() and 0xFF)
        // An unrecognised code fails the whole decode rather than falling back to a default type.
        type = UserControlType.entries.firstOrNull { it.code.toInt() == code }
            ?: throw IOException("unknown user control type: $code")
        bodySize += 2

        val value1 = ByteCodec.readInt(input)
        bodySize += 4
        // Only SET_BUFFER_LENGTH carries a second four-byte value, so its body is read as 10 bytes
        // and every other type as 6.
        event = if (type == UserControlType.SET_BUFFER_LENGTH) {
            val value2 = ByteCodec.readInt(input)
            bodySize += 4
            UserControlEvent(value1, value2)
        } else {
            UserControlEvent(value1, -1)
        }
    }

    override fun encodeBody(): ByteArray {
        val output = ByteArrayOutputStream()
        val typeCode = type.code.toInt()
        output.write(typeCode ushr 8)
        output.write(typeCode)
        ByteCodec.writeInt(output, event.value)
        // An extra of -1 means no second value, so 6 bytes are written; any other extra adds 4
        // bytes for 10 in all.
        if (event.extra != -1) {
            ByteCodec.writeInt(output, event.extra)
        }
        bodySize = output.size()
        return output.toByteArray()
    }

    override fun toString(): String = "UserControl(type=$type, event=$event, bodySize=$bodySize)"
}
