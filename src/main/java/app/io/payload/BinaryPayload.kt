/*
 * Abstract base for RTMP messages whose header is fixed to type 0 on chunk stream 2, with body
 * size, decoding and encoding sealed as final so subclasses cannot override them.
 */
package app.io.payload

import app.rtmp.header.MessageHeader
import app.rtmp.header.RtmpMessage
import vh.HeaderFlags
import java.io.InputStream

abstract class BinaryPayload : RtmpMessage(MessageHeader(flags = HeaderFlags.TYPE_0, chunkStreamId = 2)) {

    final override fun getBodySize(): Int {
        TODO("Not yet implemented")
    }

    final override fun decodeBody(input: InputStream) {
        TODO("Not yet implemented")
    }

    final override fun encodeBody(): ByteArray {
        TODO("Not yet implemented")
    }
}
