/*
 * Encodes and decodes an RTMP command body as a run of AMF0 values: the name, the transaction id,
 * then each argument in order. encodeBody writes them through writeValue, and decodeBody reads
 * them back through readValue until the input ends. decode builds a message from a received body.
 * Objects are kept as insertion-ordered maps, so their keys go out in the order they were put in.
 */
package rtmp.connection

import app.rtmp.header.MessageHeader
import app.rtmp.header.MessageType
import app.rtmp.header.RtmpMessage
import vh.HeaderFlags
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.InputStream

/**
 * An RTMP command (connect, createStream, publish, and the server's _result, _error and onStatus):
 * its name, transaction id and arguments, AMF0-encoded on the command chunk stream (3).
 * Arguments are Double, Boolean, String, Map<String, Any?> (object) or null.
 */
class CommandMessage(
    var name: String = "",
    var transactionId: Double = 0.0,
    var arguments: List<Any?> = emptyList(),
    chunkStreamId: Int = 3,
) : RtmpMessage(MessageHeader(HeaderFlags.TYPE_0, chunkStreamId)) {

    /**
     * The size comes from a full encoding, so it matches encodeBody only while the fields stay
     * unchanged between the two calls.
     */
    override fun getBodySize(): Int = encodeBody().size

    override fun getMessageType(): MessageType = MessageType.COMMAND_AMF0

    override fun decodeBody(input: InputStream) {
        val data = DataInputStream(input)
        // A body whose first value is not a string throws ClassCastException here.
        name = readValue(data) as String
        // A missing or non-number id falls back to 0.0 instead of failing.
        transactionId = readValue(data) as? Double ?: 0.0
        val values = mutableListOf<Any?>()
        // Arguments are read until the input runs out. A body holding a name, an id, a null and an
        // object yields two arguments.
        while (true) {
            values += try {
                readValue(data)
            } catch (e: EOFException) {
                break
            }
        }
        arguments = values
    }

    override fun encodeBody(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = DataOutputStream(bytes)
        writeValue(output, name)
        writeValue(output, transactionId)
        arguments.forEach { writeValue(output, it) }
        return bytes.toByteArray()
    }

    /** The `code` of the first object argument (an onStatus or _error answer's info), if any. */
    fun statusCode(): String? = arguments.filterIsInstance<Map<*, *>>().firstNotNullOfOrNull { it["code"] as? String }

    override fun toString(): String = "Command(name=$name, transactionId=$transactionId, arguments=$arguments)"

    companion object {
        fun decode(body: ByteArray): CommandMessage = CommandMessage().apply { decodeBody(ByteArrayInputStream(body)) }

        private fun writeValue(output: DataOutputStream, value: Any?) {
            when (value) {
                null -> output.writeByte(0x05)
                is Number -> {
                    // Every Number, Int included, goes out as an 8-byte double: transaction id 1
                    // becomes 0x00 followed by the double 1.0.
                    output.writeByte(0x00)
                    output.writeDouble(value.toDouble())
                }
                is Boolean -> {
                    output.writeByte(0x01)
                    output.writeByte(if (value) 1 else 0)
                }
                is String -> {
                    output.writeByte(0x02)
                    // writeUTF puts a 2-byte length before the bytes, the same form readUTF reads
                    // back in readValue.
                    output.writeUTF(value)
                }
                is Map<*, *> -> {
                    output.writeByte(0x03)
                    value.forEach { (key, item) ->
                        output.writeUTF(key as String)
                        writeValue(output, item)
                    }
                    // An empty key (length 0) and the end marker close the object; readProperties
                    // stops at that same pair.
                    output.writeShort(0)
                    output.writeByte(0x09)
                }
                else -> throw IllegalArgumentException("no AMF0 form for $value")
            }
        }

        private fun readValue(input: DataInputStream): Any? =
            when (val marker = input.readUnsignedByte()) {
                0x00 -> input.readDouble()
                0x01 -> input.readUnsignedByte() != 0
                0x02 -> input.readUTF()
                0x03 -> readProperties(input)
                0x05, 0x06 -> null
                // The 4-byte count is skipped, and the entries are read like an object's.
                0x08 -> {
                    input.readInt()
                    readProperties(input)
                }
                // A list of exactly the given count, each entry decoded in turn.
                0x0A -> List(input.readInt()) { readValue(input) }
                0x0C -> String(ByteArray(input.readInt()).also { input.readFully(it) })
                else -> throw IllegalStateException("unknown AMF0 marker $marker")
            }

        // Key/value pairs up to the empty key and the object-end marker.
        private fun readProperties(input: DataInputStream): Map<String, Any?> {
            val properties = LinkedHashMap<String, Any?>()
            while (true) {
                val key = input.readUTF()
                if (key.isEmpty()) {
                    input.readUnsignedByte()
                    return properties
                }
                properties[key] = readValue(input)
            }
        }
    }
}
