/*
 * Adapts one shorts curation entry into a list item for BindingModelListAdapter, keyed by its
 * shorts id, with a lazily built PromotionMediaControls around an anonymous PromotionMediaCard as
 * the adapter model. Unlike the content variant, the card's playing, ready, buffering and muted
 * flags are fixed, and duration is empty. shouldPlayVideo drives both the play-when-ready flag and
 * the playlist, and the three card actions route to the shorts, product and user click callbacks
 * with the index.
 */
package discover.promotion

import io.reactivex.rxjava3.core.Flowable
import adapter.BindingModelListAdapter
import androidx.lifecycle.toLiveData
import app.math.LogAccumulators.LogTarget.ShortsTarget
import player.PlayerControls
import show.grip.domain.model.ShortsCurationEntry

data class DiscoverPromotionShortsViewModel(
    val index: Int,
    val shorts: ShortsCurationEntry,
    val couponInfo: String?,
    val shouldPlayVideo: Flowable<Boolean>,
    val onShortsClicked: (ShortsCurationEntry, Int) -> Unit,
    val onProductClicked: (ShortsCurationEntry, Int) -> Unit,
    val onUserClicked: (ShortsCurationEntry, Int) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * A getter rather than an initializer, since shortsId is assigned on the next line.
     */
    override val stableId: Any get() = shortsId
    val shortsId: String = shorts.shortsId

    override fun getModel(): Any = controls

    private val controls by lazy { PromotionMediaControls(playerControls) }
    val playerControls: PromotionMediaCard = object : PromotionMediaCard {
        private val target = ShortsTarget(shorts.shortsId)
        override val isPlaying = false
        override val isReady = true
        override val isBuffering = true
        override val isMuted get() = false
        private val coverUrl = shorts.coverUrl
        private val playWhenReadyLiveData = shouldPlayVideo.toLiveData()
        // For example, true gives listOf(playbackUrl) and false gives an empty list; each
        // toLiveData call makes its own LiveData over the same Flowable.
        private val playlistLiveData = shouldPlayVideo.map { flag ->
            if (flag) listOf(shorts.playbackUrl) else emptyList()
        }.toLiveData()
        override val videoUrl = coverUrl
        override val playlist = playlistLiveData
        override val playbackState = target
        override val playWhenReady = playWhenReadyLiveData
        override fun pausePlayback() {
            onShortsClicked(shorts, index)
        }

        override val title = shorts.title
        override val subtitle = shorts.profileUrl
        override val duration = ""

        override val statusText = shorts.userName
        // When no product is activated, the thumbnail, caption and error message are all null.
        private val product = shorts.activatedProduct
        override val thumbnailUrl = product?.imageUrl
        override val caption get() = product?.price
        override val errorMessage get() = product?.name
        override fun resetState() {
            onProductClicked(shorts, index)
        }

        override val isFullscreen = couponInfo.isNullOrBlank()
        override val quality = couponInfo
        override fun startPlayback() {
            onUserClicked(shorts, index)
        }
    }
}
