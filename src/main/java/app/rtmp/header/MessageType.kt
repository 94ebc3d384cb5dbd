package app.rtmp.header

/**
 * RTMP message type id as sent in the message header.
 */
enum class MessageType(val id: Byte) {
    USER_CONTROL(0x04),
}
