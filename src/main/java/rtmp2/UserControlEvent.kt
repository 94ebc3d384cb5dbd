package rtmp2

/**
 * Event data of a user control message: [value] is the stream id or timestamp, [extra] the
 * buffer length of SET_BUFFER_LENGTH, -1 when absent.
 */
data class UserControlEvent(
    val value: Int,
    val extra: Int,
)
