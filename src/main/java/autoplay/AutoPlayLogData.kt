/*
 * Holds the media id and duration of one auto-play log entry.
 */
package autoplay

data class AutoPlayLogData(val mediaId: String, val duration: Long)
