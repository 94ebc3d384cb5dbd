/*
 * Owns one ExoPlayer that pauses at the end of each item and handles audio becoming noisy, along
 * with an adaptive track selector and an event handler bound to that player. seekTo suspends until
 * the duration is known and then resolves the target.
 */
package player2

import android.content.Context
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import kotlinx.coroutines.delay
import playback.SeekPosition
import playerevent.PlayerEventHandler

class PlayerManager(
    private val context: Context,
) {
    val trackSelector: TrackSelector = DefaultTrackSelector(
        context,
        AdaptiveTrackSelection.Factory(3000, 8000, 8000, AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION),
    )
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .setPauseAtEndOfMediaItems(true)
        .setHandleAudioBecomingNoisy(true)
        .build()
    val playerEventHandler = PlayerEventHandler(player)

    suspend fun seekTo(position: SeekPosition) {
        // Wait until the media duration is known.
        var duration = player.duration
        // Polls every 100 ms while the duration is C.TIME_UNSET, so even a None target waits here
        // before returning.
        while (duration == C.TIME_UNSET) {
            delay(100)
            duration = player.duration
        }
        // Relative targets are clamped to the duration, and every resolved target is raised to at
        // least 1 ms: at 5000 ms with an offset of -8000, the result is 1.
        val desiredPosition = when (position) {
            is SeekPosition.Absolute -> {
                position.positionMs
            }

            SeekPosition.None -> {
                return
            }

            is SeekPosition.Relative -> {
                (player.currentPosition + position.offsetMs).coerceAtMost(duration)
            }
        }.coerceAtLeast(1L) // never seek before 1 ms

        // Only an absolute position can exceed the duration here, and check then throws
        // IllegalStateException.
        check(duration >= desiredPosition) { "The desired position exceeds the video's duration" }
        player.seekTo(desiredPosition)
    }

}
