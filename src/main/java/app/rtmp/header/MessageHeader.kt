package app.rtmp.header

import vh.HeaderFlags

/**
 * Basic header of an RTMP chunk: its format and the chunk stream it travels on.
 */
data class MessageHeader(
    val flags: HeaderFlags,
    val chunkStreamId: Int,
)
