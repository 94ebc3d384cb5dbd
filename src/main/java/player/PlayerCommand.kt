package player

/**
 * A command a screen sends to its video player through the player's state.
 */
sealed interface PlayerCommand {
    /** Plays the loaded video from [positionMs]. */
    data class Load(val positionMs: Long) : PlayerCommand
}
