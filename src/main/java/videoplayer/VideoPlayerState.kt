package videoplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import kotlinx.coroutines.channels.Channel
import player.PlayerCommand

/**
 * State of one [VideoPlayer]: whether it plays and has sound, whether it buffers, and the commands
 * sent to it. Seeks act on the player [VideoPlayer] attached; before that they do nothing.
 */
class VideoPlayerState(autoPlay: Boolean) {
    val isPlaying = mutableStateOf(autoPlay)
    val isAudioEnabled = mutableStateOf(true)
    internal val isBuffering = mutableStateOf(false)
    internal var player: Player? = null
    internal val commands = Channel<PlayerCommand>(Channel.UNLIMITED)

    fun seekBack(offsetMs: Long = 5_000L) {
        val player = player ?: return
        player.seekTo((player.currentPosition - offsetMs).coerceAtLeast(0L))
    }

    fun seekForward(offsetMs: Long = 5_000L) {
        val player = player ?: return
        player.seekTo(player.currentPosition + offsetMs)
    }

    fun togglePlayPause() {
        isPlaying.value = !isPlaying.value
    }

    suspend fun send(command: PlayerCommand) {
        commands.send(command)
    }

    @Composable
    fun ObserveBuffering(onChange: (Boolean) -> Unit) {
        LaunchedEffect(this) {
            snapshotFlow { isBuffering.value }.collect { onChange(it) }
        }
    }
}
