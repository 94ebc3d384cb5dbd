/*
 * Holds player status as Compose snapshot state, so the UI recomposes when it changes. The player
 * side pushes updates through the PlayerController overrides. Playback state is derived from the
 * Media3 state code together with playWhenReady, and progress with an unknown duration is dropped.
 * TrackPlayStateEffect turns changes of playbackState into callbacks from composition.
 */
package playerstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import kotlinx.coroutines.flow.collectLatest
import player.PlayerController

/**
 * The enabled flag gates only onProgress; updateProgress applies progress whatever its value.
 */
class PlayerState(private val enabled: Boolean) : PlayerController {

    var playWhenReady by mutableStateOf(true)

    var ready by mutableStateOf(true)

    var seeking by mutableStateOf(false)

    var progress by mutableStateOf(PlaybackProgress.Initial)
        private set

    var playbackState by mutableStateOf(PlayState.IDLE)
        private set

    var loadState by mutableStateOf<LoadState2>(LoadState2.None)
        private set

    /**
     * With neverEqualPolicy every assignment notifies readers, even when the same seek state is
     * set again, so repeated seeks are still observed.
     */
    var seekState by mutableStateOf<SeekState>(SeekState.Idle, neverEqualPolicy())
        private set

    var duration by mutableLongStateOf(0L)

    var metadata by mutableStateOf<Metadata?>(null)

    var videoUrl by mutableStateOf<String?>(null)


    override fun updatePlaybackState(playbackState: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        // For example, STATE_BUFFERING with playWhenReady false maps to PAUSE rather than
        // BUFFERING, and unknown codes fall back to IDLE.
        this.playbackState = when (playbackState) {
            Player.STATE_IDLE -> {
                PlayState.IDLE
            }

            Player.STATE_BUFFERING -> {
                if (playWhenReady) PlayState.BUFFERING else PlayState.PAUSE
            }

            Player.STATE_READY -> {
                if (playWhenReady) PlayState.PLAYING else PlayState.PAUSE
            }

            Player.STATE_ENDED -> {
                PlayState.FINISHED
            }

            else -> PlayState.IDLE
        }
    }

    override fun updateMetadata(metadata: Metadata) {
        this.metadata = metadata
    }

    override fun updateVideoUrl(videoUrl: String) {
        this.videoUrl = videoUrl
    }

    override fun onProgress(progress: PlaybackProgress) {
        if (!enabled) return
        applyProgress(progress)
    }

    override fun updateLoadState(state: LoadState2) {
        this.loadState = state
    }

    override fun updateProgress(progress: PlaybackProgress) {
        applyProgress(progress)
    }


    @Composable
    fun TrackPlayStateEffect(onChanged: (PlayState) -> Unit) {
        LaunchedEffect(this) {
            // The callback gets the current value first and then each later change; the effect
            // restarts only when this instance changes.
            snapshotFlow { playbackState }.collectLatest(onChanged)
        }
    }

    private fun applyProgress(progress: PlaybackProgress) {
        // C.TIME_UNSET means the duration is unknown, so such an update keeps the previous
        // progress instead of replacing it.
        if (progress.duration == C.TIME_UNSET) return
        this.progress = progress
    }

    fun updateSeekState(seek: SeekState) {
        this.seekState = seek
    }


}
