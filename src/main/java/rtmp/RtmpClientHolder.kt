package rtmp

import rtmp.connection.ConnectionHolder

/** The publisher's stream client: its RTMP client and the listener of the stream. */
class RtmpClientHolder(
    val connection: ConnectionHolder,
    val listener: ConnectListener,
)
