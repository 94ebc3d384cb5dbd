/*
 * Holds the settings of one RTMP stream as a player state, with value equality over all its
 * fields.
 */
package app.rtmp

import recording.StreamKey2

class RtmpStreamInfo(
    val streamUrl: String,
    val streamName: String,
    val security: String,
    val bitrate: Int,
    val recordInfo: StreamKey2
) : PlayerState {
    /**
     * This is fixed at 30 for every instance, so it appears in equals, hashCode and toString but
     * never makes two instances differ.
     */
    val frameRate = 30

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RtmpStreamInfo) return false

        if (streamUrl != other.streamUrl) return false
        if (streamName != other.streamName) return false
        if (security != other.security) return false
        if (bitrate != other.bitrate) return false
        if (frameRate != other.frameRate) return false
        if (recordInfo != other.recordInfo) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, using the usual 31 multiplier, so equal
     * instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = streamUrl.hashCode()
        result = 31 * result + streamName.hashCode()
        result = 31 * result + security.hashCode()
        result = 31 * result + bitrate.hashCode()
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + recordInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RtmpStreamInfo(streamUrl=$streamUrl, streamName=$streamName, security=$security, bitrate=$bitrate, frameRate=$frameRate, recordInfo=$recordInfo)"
    }
}
