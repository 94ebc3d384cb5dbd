package app.shorts.model

/**
 * The playback position and duration of the current video, in milliseconds.
 */
data class ShortsProgressState(
    val currentPosition: Long = 0L,
    val duration: Long = 0L,
)
