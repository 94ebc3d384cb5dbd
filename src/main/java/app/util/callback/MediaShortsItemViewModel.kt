/*
 * Turns one shorts entry into a list item for BindingModelListAdapter, keyed by shortsId. The
 * anonymous MediaShortsModel exposes the entry's cover, title, creator and activated product. Its
 * clicks go to the two callbacks along with the tab's tabSeq and this item's index. Playback comes
 * from combining shouldPlayVideo with centerPositions: the item plays only while the first is true
 * and the latest center list contains its index. getModel hands out one lazily built
 * MediaShortsCard that wraps this player item.
 */
package app.util.callback

import io.reactivex.rxjava3.core.Flowable
import adapter.BindingModelListAdapter
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.model4.ContentDetailModel
import app.model7.MediaTabEntry
import app.math.LogAccumulators.LogTarget.ShortsTarget
import show.grip.R
import show.grip.domain.model.ShortsCurationEntry

data class MediaShortsItemViewModel(
    val tab: MediaTabEntry,
    val context: Context,
    val shouldPlayVideo: Flowable<Boolean>,
    val centerPositions: Flowable<List<Int>>,
    val index: Int,
    val shorts: ShortsCurationEntry,
    val mediaSubInfo: String?,
    val isRankingVisible: Boolean,
    val onShortsClicked: (ShortsCurationEntry, Long, Int) -> Unit,
    val onProductClicked: (ShortsCurationEntry, Long, Int) -> Unit
) : BindingModelListAdapter.BindingModel<ContentDetailModel> {

    val shortsId = shorts.shortsId

    /**
     * Identity comes from shortsId alone, so models for the same shorts share a stable ID whatever
     * their index.
     */
    override val stableId: Any get() = shortsId

    val playerItem: MediaShortsModel = object : MediaShortsModel {
        override val target = ShortsTarget(shortsId)

        override val isLive: Boolean
            get() = false

        override val coverUrl = shorts.coverUrl

        override fun isMuted(): Boolean = false

        // combineLatest emits nothing until both sources have emitted once. With true and centers
        // [2, 3], index 3 yields true and index 5 yields false.
        override val playWhenReady =
            Flowable.combineLatest(
                shouldPlayVideo,
                centerPositions,
                ::Pair
            )
                .map { (hasWindowFocus, centerPositions) ->
                    hasWindowFocus && centerPositions.contains(index)
                }
                .toLiveData()

        // Recomputed on each shouldPlayVideo emission, though the value ignores it. With ranking
        // visible, index 0 gives the rank "1" plus a fixed label; otherwise the list is empty.
        private val positionLabelsData: LiveData<List<String>> =
            shouldPlayVideo.map {
                if (isRankingVisible) listOf((index + 1).toString(), "(전체 클립)")
                else emptyList()
            }
                .toLiveData()

        override fun positionLabels(): LiveData<List<String>> = positionLabelsData

        override fun isPlayable(): Boolean = true

        override fun indexShown(): Boolean = true

        // Shows a one-based position, so index 4 is formatted as "5".
        override fun indexText(): String = context.getString(R.string.media_shorts_index, (index + 1).toString())

        override fun title(): String? = shorts.title

        // False for both a null and an empty mediaSubInfo.
        override fun hasSubInfo(): Boolean = !mediaSubInfo.isNullOrEmpty()

        override fun subInfo(): String? = mediaSubInfo

        override fun onShortsClick() {
            onShortsClicked(shorts, tab.tabSeq, index)
        }

        // The product accessors below return null whenever this is false.
        override fun hasProduct(): Boolean = shorts.activatedProduct != null

        override fun profileUrl(): String? = shorts.profileUrl

        override fun userName(): String? = shorts.userName

        override fun productImage(): String? = shorts.activatedProduct?.imageUrl

        override fun onProductClick() {
            onProductClicked(shorts, tab.tabSeq, index)
        }

        override fun productName(): String? = shorts.activatedProduct?.name

        override fun productPrice(): String? = shorts.activatedProduct?.price

        override fun isRankingVisible(): Boolean {
            return isRankingVisible
        }

        override fun emptyText(): String = ""
    }

    /**
     * Every call returns the same card, built on first access.
     */
    override fun getModel(): ContentDetailModel = card

    private val card by lazy { MediaShortsCard(playerItem) }
}
