/*
 * Keeps one polling coroutine running while the player is meant to play, calling positionCallback
 * with the content position every 25 ms. All four listener callbacks go through
 * refreshPositionUpdates, which starts or cancels the loop based on the player's current state.
 */
package app.clip

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class PositionUpdater(
    player: ExoPlayer,
    scope: CoroutineScope,
    val positionCallback: (Long) -> Unit,
) : Player.Listener {
    var updateJob: Job? = null
    val player: Player = player
    val scope: CoroutineScope = scope

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        refreshPositionUpdates()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        refreshPositionUpdates()
    }

    override fun onPlaybackStateChanged(state: Int) {
        refreshPositionUpdates()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        refreshPositionUpdates()
    }

    fun refreshPositionUpdates() {
        // Buffering with playWhenReady true still counts as active, so polling continues while the
        // player waits for data.
        if (player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE || !player.playWhenReady) {
            updateJob?.cancel()
            updateJob = null
        } else if (updateJob == null) {
            updateJob = scope.launch {
                while (true) {
                    positionCallback(player.contentPosition)
                    delay(0.025.seconds)
                }
            }
        }
    }
}
