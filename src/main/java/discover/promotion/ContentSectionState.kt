/*
 * Builds the display state for one promotion section from a PromotionEntry and serves it to a
 * player host. At construction the entry is turned into a fixed list of item view models in items.
 * Product promotions become product tiles, media promotions become content or shorts tiles, and a
 * trailing more tile is added when the entry says so. The PlayerHost overrides expose that list,
 * the image path and the parsed background color. They also send range events to the impression
 * logger and the detach call to the banner click handler. The other callbacks are only handed on
 * to the tiles.
 */
package discover.promotion

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.model7.PromotionEntry
import app.observable.MappedObservable
import io.reactivex.rxjava3.core.Flowable
import kotlin.ranges.IntProgression as SelectionEvent
import app.selection.toPosition
import player.PlayerProviders.PlayerHost
import discover.callbacks.ContentClickHandler
import discover.callbacks.ContentUserClickHandler
import discover.callbacks.ImpressionLogger
import discover.callbacks.ProductClickHandler
import discover.callbacks.ProductSelectedAction
import discover.callbacks.ProductViewClickHandler
import discover.callbacks.PromotionBannerClickHandler
import discover.callbacks.PromotionMoreClickHandler
import discover.callbacks.ShortsClickHandler2
import discover.callbacks.ShortsProductClickHandler
import discover.callbacks.ShortsUserClickHandler
import kotlin.collections.plus
import kotlin.collections.emptyList

class ContentSectionState(
    shouldPlayVideo: MappedObservable,
    promotionEntry: PromotionEntry?,
    private val onContentClicked: ContentClickHandler,
    private val onPositionChanged: ImpressionLogger,
    private val onContentProductClicked: ProductClickHandler,
    private val onContentUserClicked: ContentUserClickHandler,
    private val onShortsClicked: ShortsClickHandler2,
    private val onShortsProductClicked: ShortsProductClickHandler,
    private val onShortsUserClicked: ShortsUserClickHandler,
    private val onProductClicked: ProductViewClickHandler,
    private val onProductUserClicked: ProductSelectedAction,
    private val onBannerClicked: PromotionBannerClickHandler,
    private val onMoreClicked: PromotionMoreClickHandler,
) : PlayerHost {
    val promotion: PromotionEntry? = promotionEntry
    val shouldPlayVideo: Flowable<Boolean> = shouldPlayVideo

    /**
     * A null entry or a null image gives an empty path, and that empty path is what getHostName
     * returns.
     */
    private val imagePath = promotionEntry?.image?.path ?: ""

    /**
     * Any entry other than the two promotion variants, null included, yields an empty list. The
     * list is set only here; nothing in this class posts a new value.
     */
    val items = MutableLiveData<List<Any?>>(
        when (promotionEntry) {
            is PromotionEntry.PromotionProductEntry ->
                promotionEntry.promotionList.mapIndexed { index, product ->
                    DiscoverPromotionProductViewModel(
                        index, product,
                        onProductClicked,
                        onProductUserClicked,
                    )
                }.let {
                    // The more tile is appended after every product tile, so it is always the last
                    // item when present.
                    it + if (promotionEntry.more) {
                        listOf(DiscoverPromotionMoreViewModel(FeedUrlAction(promotionEntry.scheme, promotionEntry.promotionList.size, onMoreClicked)))
                    } else {
                        emptyList()
                    }
                }
            is PromotionEntry.PromotionMediaEntry ->
                // Entries with neither content nor shorts are skipped.
                promotionEntry.promotionList.mapIndexed { index, content ->
                    content.content?.let {
                        // Content wins over shorts, so an entry with both becomes a content tile.
                        // Each tile keeps its index in promotionList: with three entries where the
                        // middle one has neither, the tiles carry indices 0 and 2.
                        DiscoverPromotionContentViewModel(
                            index,
                            it,
                            content.couponInfo,
                            shouldPlayVideo,
                            onContentClicked,
                            onContentProductClicked,
                            onContentUserClicked,
                        )
                    } ?: run {
                        content.shorts?.let {
                            DiscoverPromotionShortsViewModel(
                                index,
                                it,
                                content.couponInfo,
                                shouldPlayVideo,
                                onShortsClicked,
                                onShortsProductClicked,
                                onShortsUserClicked,
                            )
                        }
                    }
                }.filterNotNull().let {
                    it + if (promotionEntry.more) {
                        // The size passed is promotionList.size, counted before filterNotNull. In
                        // the example above it is 3, though only two tiles were built.
                        listOf(DiscoverPromotionMoreViewModel(FeedUrlAction(promotionEntry.scheme, promotionEntry.promotionList.size, onMoreClicked)))
                    } else {
                        emptyList()
                    }
                }
            else -> emptyList()
        },
    )

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so a bad bgColor
     * fails construction; a missing one (stored empty) gives 0, which is fully transparent.
     */
    val color = promotionEntry?.bgColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: 0

    /**
     * Returns the promotion image path, or an empty string when the entry or image is missing.
     */
    override fun getHostName(): String = imagePath

    /**
     * Returns the parsed background color, or 0 when none is set.
     */
    override fun getRetryCount() = color

    override fun getStatusLiveData(): MutableLiveData<List<Any?>> = items

    /**
     * Converts the visible range to a position with toPosition and passes that position to the
     * impression logger.
     */
    override fun attachListener(range: SelectionEvent) {
        onPositionChanged(range.toPosition())
    }

    override fun detachListener() {
        // Calls the banner handler only when both the promotion and its scheme are non-null,
        // passing the scheme and the image path.
        promotion?.let { promo -> promo.scheme?.let { onBannerClicked(it, promo.image.path) } }
    }
}
