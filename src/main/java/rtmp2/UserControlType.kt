package rtmp2

/**
 * Event type of an RTMP user control message, with its 16-bit code.
 */
enum class UserControlType(val code: Short) {
    STREAM_BEGIN(0),
    STREAM_EOF(1),
    STREAM_DRY(2),
    SET_BUFFER_LENGTH(3),
    STREAM_IS_RECORDED(4),
    PING_REQUEST(6),
    PING_RESPONSE(7),
}
