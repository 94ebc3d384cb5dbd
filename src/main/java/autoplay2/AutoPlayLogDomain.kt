/*
 * Holds a media id and a duration as a value that equals another only when both fields match.
 */
package autoplay2

class AutoPlayLogDomain(
    val mediaId: String,
    val duration: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlayLogDomain) return false

        if (mediaId != other.mediaId) return false
        return duration == other.duration
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        // Mixes both fields so equal instances hash alike; an id hash of 1 and a duration of 2
        // give 31*1+2 = 33.
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoPlayLogDomain(mediaId=$mediaId, duration=$duration)"
    }
}
