/*
 * Holds one FLV packet's bytes, timestamp, length and type; defaults give an empty audio packet.
 */
package flv

data class FlvPacket(
    val buffer: ByteArray = byteArrayOf(),
    val timeStamp: Long = 0,
    val length: Int = 0,
    val type: PacketType = PacketType.AUDIO,
)
