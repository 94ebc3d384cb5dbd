/*
 * Wraps one content entry of a discover media carousel as a list-adapter binding model whose view
 * model is a MediaContentCard. The inner anonymous MediaContentModel derives display fields from
 * the content, its user and its optional product. It also turns the shared play flag and the
 * centred-position stream into a per-item playWhenReady LiveData. Clicks are forwarded to the
 * constructor callbacks together with the tab sequence and the item's carousel-wide index.
 */
package app.util.callback

import adapter.BindingModelListAdapter.BindingModel as ModelGettable
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.model4.ContentDetailModel
import app.model7.ContentAndUserEntry
import app.model7.MediaTabEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import app.math.LogAccumulators.LogTarget.ContentTarget
import show.grip.R

class DiscoverEntryMediaItem(
    val tab: MediaTabEntry,
    val context: Context,
    val shouldPlayVideo: Flowable<Boolean>,
    val centerPositions: Flowable<List<Int>>,
    val index: Int,
    val content: ContentAndUserEntry,
    val mediaSubInfoText: String?,
    val isRankingVisible: Boolean,
    val onContentClicked: (ContentAndUserEntry, Long, Int) -> Unit,
    val onProductClicked: (ContentAndUserEntry, Long, Int) -> Unit,
) : ModelGettable<ContentDetailModel> {

    /**
     * The content id serves as the stable id, so two items for the same content share it even if
     * their other fields differ.
     */
    override val stableId = content.content.contentId

    override fun getModel(): ContentDetailModel = card

    /**
     * Lazy because model is declared below: Kotlin initializes properties in declaration order, so
     * an eager MediaContentCard(model) here would receive null. By the first getModel call,
     * construction has finished.
     */
    private val card by lazy { MediaContentCard(model) }

    private val model = object : MediaContentModel {
        override val isSelectable = false
        override val playerState = ContentTarget(content.content.contentId)
        override val isNotLive = !content.content.contentType.isLive()
        override val coverUrl = content.content.coverUrl
        // combineLatest emits only after both streams have emitted, then again on each new value
        // from either. Example: index 5 with shouldPlay true and positions [4, 5] gives true,
        // while positions [6, 7] gives false.
        override val playWhenReady: LiveData<Boolean> = Flowables.combineLatest(shouldPlayVideo, centerPositions)
            .map { (shouldPlay, positions) ->
                shouldPlay && positions.contains(index)
            }
            .toLiveData()
        // Hashtags are recomputed on every play-flag emission, and the flag is passed to
        // getGlobalHashtags.
        override val hashtags: LiveData<List<String>> =
            shouldPlayVideo.map { getGlobalHashtags(content.content, it) }.toLiveData()
        override val isRankingVisible = this@DiscoverEntryMediaItem.isRankingVisible
        // The ranking label shows the one-based position, so index 0 is formatted as "1".
        override val subInfoText = context.getString(R.string.media_content_ranking, "${index + 1}")
        override val isLive = content.content.contentType.isLive()
        override val hasDate = !content.content.dateStr.isNullOrEmpty()
        override val dateText = content.content.dateStr.orEmpty()
        override val mediaSubInfo: String? = mediaSubInfoText
        // False for both a null and an empty sub-info string.
        override val hasMediaSubInfo = !mediaSubInfo.isNullOrEmpty()

        override val title: String? = content.content.title
        // Follows the product, not the user: the avatar, banner and badge slots below are filled
        // from product fields and are null when there is no product.
        override val hasUserInfo = content.product != null
        override val profileUrl = content.user.profileUrl
        override val userName = content.user.userName
        override val avatarUrl = content.product?.imageUrl
        override val bannerUrl = content.product?.name
        override val badgeUrl = content.product?.price

        // Both click handlers pass the tab's tabSeq and the carousel-wide index, not the position
        // within the page.
        override fun onProductClicked() {
            this@DiscoverEntryMediaItem.onProductClicked.invoke(
                content, tab.tabSeq, index
            )
        }

        override fun onContentClicked() {
            this@DiscoverEntryMediaItem.onContentClicked.invoke(
                content, tab.tabSeq, index
            )
        }
    }

    /**
     * Compares every constructor property. Lambdas and Flowables use their own equals, which for
     * JVM lambda instances is identity, so items built with fresh callbacks are unequal even when
     * their content is identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryMediaItem) return false

        if (tab != other.tab) return false
        if (context != other.context) return false
        if (shouldPlayVideo != other.shouldPlayVideo) return false
        if (centerPositions != other.centerPositions) return false
        if (index != other.index) return false
        if (content != other.content) return false
        if (mediaSubInfoText != other.mediaSubInfoText) return false
        if (isRankingVisible != other.isRankingVisible) return false
        if (onContentClicked != other.onContentClicked) return false
        if (onProductClicked != other.onProductClicked) return false

        return true
    }

    /**
     * Combines the same fields as equals using the usual 31 multiplier, so equal items get equal
     * hash codes; a null sub-info text contributes 0.
     */
    override fun hashCode(): Int {
        var result = tab.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + shouldPlayVideo.hashCode()
        result = 31 * result + centerPositions.hashCode()
        result = 31 * result + index
        result = 31 * result + content.hashCode()
        result = 31 * result + (mediaSubInfoText?.hashCode() ?: 0)
        result = 31 * result + isRankingVisible.hashCode()
        result = 31 * result + onContentClicked.hashCode()
        result = 31 * result + onProductClicked.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaContentItemViewModel(tab=$tab, context=$context," +
                " shouldPlayVideo=$shouldPlayVideo, centerPositions=$centerPositions," +
                " index=$index, content=$content, mediaSubInfo=$mediaSubInfoText," +
                " isRankingVisible=$isRankingVisible, onContentClicked=$onContentClicked," +
                " onProductClicked=$onProductClicked)"
    }
}
