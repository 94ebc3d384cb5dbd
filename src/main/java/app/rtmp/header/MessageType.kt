package app.rtmp.header

/**
 * RTMP message type id as sent in the message header.
 */
enum class MessageType(val id: Byte) {
    SET_CHUNK_SIZE(0x01),
    ACKNOWLEDGEMENT(0x03),
    USER_CONTROL(0x04),
    WINDOW_ACKNOWLEDGEMENT_SIZE(0x05),
    SET_PEER_BANDWIDTH(0x06),
    COMMAND_AMF0(0x14),
}
