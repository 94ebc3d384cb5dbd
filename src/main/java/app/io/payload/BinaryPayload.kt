package app.io.payload

import app.rtmp.header.Payload
import app.rtmp.header.PayloadHeader
import app.rtmp.type.PayloadType
import java.io.InputStream

/**
 * Every subclass shares this fixed header of type TYPE_0 with id 2, and the final members cannot
 * be overridden.
 */
abstract class BinaryPayload : Payload(PayloadHeader(type = PayloadType.TYPE_0, id = 2)) {

    final override fun size(): Int {
        TODO("Not yet implemented")
    }

    final override fun read(input: InputStream) {
        TODO("Not yet implemented")
    }

    final override fun toBytes(): ByteArray {
        TODO("Not yet implemented")
    }
}
