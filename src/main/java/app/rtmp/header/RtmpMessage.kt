package app.rtmp.header

import java.io.IOException
import java.io.InputStream

/**
 * An RTMP message: its header plus a body that the subclass encodes and decodes.
 */
abstract class RtmpMessage(val header: MessageHeader) {

    abstract fun getBodySize(): Int

    abstract fun getMessageType(): MessageType

    @Throws(IOException::class)
    abstract fun decodeBody(input: InputStream)

    abstract fun encodeBody(): ByteArray
}
