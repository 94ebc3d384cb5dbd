package playback

/**
 * Where [player2.PlayerManager.seekTo] moves playback: to an absolute position, by an offset from
 * the current position, or nowhere.
 */
sealed interface SeekPosition {
    data class Absolute(val positionMs: Long) : SeekPosition

    data class Relative(val offsetMs: Long) : SeekPosition

    data object None : SeekPosition
}
