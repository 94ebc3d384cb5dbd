package discover.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.math.LogAccumulators
import player.PlayerActions
import player.PlayerControls

/** A promotion section's content or shorts card as its item states it, in the slots of [PlayerControls]. */
interface PromotionMediaCard {
    val isFullscreen: Boolean
    val isPlaying: Boolean
    val isReady: Boolean
    val isMuted: Boolean
    val isBuffering: Boolean
    val playlist: LiveData<out List<String?>>
    val duration: String
    val thumbnailUrl: String?
    val subtitle: String?
    val playWhenReady: LiveData<Boolean>
    val title: String?
    val playbackState: LogAccumulators.LogTarget
    val quality: String?
    val videoUrl: String?
    val caption: String?
    val statusText: String
    val errorMessage: String?
    fun startPlayback()
    fun pausePlayback()
    fun resetState()
}

/** The media item view's model (VideoCardBinding6) over a [PromotionMediaCard], slot for slot. */
class PromotionMediaControls(private val card: PromotionMediaCard) : PlayerControls {
    override fun isFullscreen() = card.isFullscreen
    override fun isPlaying() = card.isPlaying
    override fun isReady() = card.isReady
    override fun isMuted() = card.isMuted
    override fun isBuffering() = card.isBuffering
    private val playlist: LiveData<List<String>> = card.playlist.map { urls -> urls.filterNotNull() }
    override fun getPlaylist() = playlist
    override fun getDuration() = card.duration
    override fun getThumbnailUrl() = card.thumbnailUrl.orEmpty()
    override fun getSubtitle() = card.subtitle.orEmpty()
    override fun getPlayWhenReady() = card.playWhenReady
    override fun getTitle() = card.title
    override fun getPlaybackState() = card.playbackState
    override fun getQuality() = card.quality
    override fun getVideoUrl() = card.videoUrl
    override fun getCaption() = card.caption
    override fun getStatusText() = card.statusText
    override fun getErrorMessage() = card.errorMessage
    override fun startPlayback() = card.startPlayback()
    override fun pausePlayback() = card.pausePlayback()
    override fun resetState() = card.resetState()
}

/** A promotion section's product card as its item states it, in the slots of [PlayerActions]. */
interface PromotionProductCard {
    val isLoading: Boolean
    val videoUrl: String?
    val title: String
    val description: String
    val author: String?
    val source: String?
    val thumbnailUrl: String
    val isFullscreen: Boolean
    val quality: String?
    fun resetState()
    fun pausePlayback()
}

/** The product item view's model over a [PromotionProductCard]; its seller tap is the card's [PromotionProductCard.resetState]. */
class PromotionProductActions(private val card: PromotionProductCard) : PlayerActions {
    override fun isLoading() = card.isLoading
    override fun isFullscreen() = card.isFullscreen
    override fun getSource() = card.source
    override fun getAuthor() = card.author
    override fun getQuality() = card.quality
    override fun getVideoUrl() = card.videoUrl
    override fun getTitle() = card.title
    override fun getThumbnailUrl() = card.thumbnailUrl
    override fun getDescription() = card.description
    override fun startPlayback() = card.resetState()
    override fun pausePlayback() = card.pausePlayback()
}
