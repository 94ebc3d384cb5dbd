package app.shorts.model

/**
 * The player's tap state: PAUSE while a tap has paused playback (the play icon shows), else NONE.
 */
enum class TapState {
    NONE,
    PAUSE,
}
