/*
 * Binds a composable to a media3 player that a PlayerManager creates once. A disposable effect
 * links the player to the state and releases it on leave. One launched effect loads the url, and
 * another drains the state's command channel. Each recomposition copies the play and sound flags
 * onto the player, and an AndroidView shows it.
 */
package videoplayer

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import playback.SeekPosition
import player.PlayerCommand
import player2.PlayerManager

/**
 * Plays [url] with the player of [state]: it follows the state's play and sound flags, reports
 * buffering to it and carries out its commands; [onSeekFailed] runs when a Load cannot seek to
 * its position. An [aspectRatio] of 0 keeps the size the modifier gives.
 */
@Composable
fun VideoPlayer(
    state: VideoPlayerState,
    url: String,
    onSeekFailed: () -> Unit,
    modifier: Modifier,
    aspectRatio: Float,
    resizeMode: VideoPlayerView.ResizeMode,
) {
    val context = LocalContext.current
    // remember keeps one manager, and so one player, across recompositions.
    val manager = remember { PlayerManager(context) }
    val player = manager.player
    DisposableEffect(manager) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                state.isBuffering.value = playbackState == Player.STATE_BUFFERING
            }
        }
        // Attaching the player here lets the state's seekBack and seekForward act; after onDispose
        // clears it, they return without doing anything.
        state.player = player
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            state.player = null
            player.release()
        }
    }
    // Keyed on url, so a new url loads new media while recomposing with the same url does not.
    LaunchedEffect(manager, url) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }
    LaunchedEffect(manager) {
        // Suspends until the next command and ends when the effect is cancelled as the composable
        // leaves.
        for (command in state.commands) {
            when (command) {
                is PlayerCommand.Load -> runCatching {
                    manager.seekTo(SeekPosition.Absolute(command.positionMs))
                }.onFailure { onSeekFailed() }
            }
        }
    }
    // Reading these state values in composition makes their changes recompose and reapply; a
    // volume of 0 mutes without pausing.
    player.playWhenReady = state.isPlaying.value
    player.volume = if (state.isAudioEnabled.value) 1f else 0f
    AndroidView(
        factory = {
            PlayerView(it).apply {
                // No built-in controls; playback is driven only through the state.
                useController = false
                this.player = player
            }
        },
        modifier = if (aspectRatio > 0f) modifier.aspectRatio(aspectRatio) else modifier,
        update = {
            it.resizeMode = when (resizeMode) {
                VideoPlayerView.ResizeMode.CENTER_CROP, VideoPlayerView.ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                VideoPlayerView.ResizeMode.FIT_CENTER, VideoPlayerView.ResizeMode.AUTO -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
    )
}
