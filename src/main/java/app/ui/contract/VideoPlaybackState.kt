package app.ui.contract

import androidx.lifecycle.LiveData
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * What a video poster shows of one banner: its image, the video to play while playback is allowed,
 * its texts and flags, and what a tap or a player state change does.
 */
interface VideoPlaybackState {
    val imageUrl: LiveData<String>
    val playbackUrl: LiveData<List<String>>
    val title: LiveData<String>
    val description: LiveData<String>
    val isVisible: LiveData<Boolean>
    val isPlaying: LiveData<Boolean>
    val isMuted: LiveData<Boolean>
    val progress: LiveData<String>
    val buttonText: LiveData<String>
    val isLoading: LiveData<Boolean>
    val delayMillis: Long

    fun onClick()

    fun setPlayerListener(playState: VideoPlayerView.PlayerState)
}
