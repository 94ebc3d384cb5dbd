/*
 * Applies a shorts player state to the video player and its cover image. Playback runs only while
 * the item is selected and visible on the pager and the store is closed.
 */
package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsPlayerState
import app.ui.binding5.VideoPlayerBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView

internal class PlayerStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: VideoPlayerBinding,
) : suspend (ShortsPlayerState) -> Unit {

    override suspend fun invoke(state: ShortsPlayerState) {
        val visible = state.isSelectedAndVisibleOnPager
        binding.player.apply {
            audioEnabled = state.isAudioEnabled
            setPlaybackSpeed(state.playbackSpeed)
            resizeMode = state.resizeMode
            videoUrls = state.videoUrls
            // Off-screen pages get a player event at position 0 and keep their cover image shown.
            if (!visible) {
                sendPlayerEvent(VideoPlayerView.PlayerEvent(null, 0L))
            }
            playWhenReady =
                state.isPlayWhenReady && visible && !state.isStoreOpened
            // startTime is scaled by 1000, e.g. 12 becomes 12000, which is the same unit as the 0
            // sent to off-screen pages.
            state.startTime?.let { sendPlayerEvent(VideoPlayerView.PlayerEvent(null, it * 1000L)) }
        }
        binding.image.isVisible =
            state.isCoverImageVisible || !visible
    }

}
