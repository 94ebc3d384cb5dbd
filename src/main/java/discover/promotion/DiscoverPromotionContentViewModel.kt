/*
 * Adapts one promoted content entry into a list item for BindingModelListAdapter, keyed by its
 * content id. The adapter model is a PromotionMediaControls built lazily around an anonymous
 * PromotionMediaCard, which maps content, user, product and coupon fields onto card properties.
 * The shouldPlayVideo stream feeds two LiveData values, and each of the card's three actions calls
 * one click callback with the entry and this item's index.
 */
package discover.promotion

import io.reactivex.rxjava3.core.Flowable
import adapter.BindingModelListAdapter
import androidx.lifecycle.toLiveData
import app.model7.ContentAndUserEntry
import app.math.LogAccumulators.LogTarget.ContentTarget
import player.PlayerControls

data class DiscoverPromotionContentViewModel(
    val index: Int,
    val content: ContentAndUserEntry,
    val couponInfo: String?,
    val shouldPlayVideo: Flowable<Boolean>,
    val onContentClicked: (ContentAndUserEntry, Int) -> Unit,
    val onProductClicked: (ContentAndUserEntry, Int) -> Unit,
    val onUserClicked: (ContentAndUserEntry, Int) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * A getter, so contentId is read only after construction; a plain initializer here would run
     * before contentId is assigned.
     */
    override val stableId: Any get() = contentId
    val contentId: String = content.content.contentId

    override fun getModel(): Any = controls

    /**
     * Deferred until getModel is first called, by which point playerControls below has been
     * initialized.
     */
    private val controls by lazy { PromotionMediaControls(playerControls) }
    val playerControls: PromotionMediaCard = object : PromotionMediaCard {
        private val target = ContentTarget(content.content.contentId)
        // Live content starts as playing and not buffering; any other type is the reverse.
        override val isPlaying = content.content.contentType.isLive()
        override val isReady = false
        override val isBuffering = !isPlaying
        override val isMuted get() = !content.content.dateStr.isNullOrEmpty()
        private val coverUrl = content.content.coverUrl
        private val playWhenReadyLiveData = shouldPlayVideo.toLiveData()
        // A true flag yields a one-element list holding the video URL, and false yields an empty
        // list.
        private val playlistLiveData = shouldPlayVideo.map { flag ->
            if (flag) listOf(content.content.videoUrl) else emptyList()
        }.toLiveData()
        override val videoUrl = coverUrl
        override val playlist = playlistLiveData
        override val playbackState = target
        override val playWhenReady = playWhenReadyLiveData
        override fun pausePlayback() {
            onContentClicked(content, index)
        }

        override val title = content.content.title
        override val subtitle = content.user.profileUrl
        private val dateStr = content.content.dateStr
        override val duration = dateStr ?: ""

        override val statusText = content.user.userName
        private val product = content.product
        override val thumbnailUrl = product?.imageUrl
        override val caption get() = product?.price
        override val errorMessage get() = product?.name
        override fun resetState() {
            onProductClicked(content, index)
        }

        // True for a null, empty or whitespace-only coupon; quality keeps the raw value.
        override val isFullscreen = couponInfo.isNullOrBlank()
        override val quality = couponInfo
        override fun startPlayback() {
            onUserClicked(content, index)
        }
    }
}
