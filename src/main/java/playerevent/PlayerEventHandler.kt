package playerevent

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import playerstate.PlaybackProgress

/**
 * The player events of one [player2.PlayerManager]'s player; when the manager is stopped its
 * [listener] hears where playback stopped.
 */
class PlayerEventHandler(val player: ExoPlayer) : Player.Listener {
    var listener: Listener? = null

    fun interface Listener {
        fun onPlayerStopped(progress: PlaybackProgress)
    }
}
