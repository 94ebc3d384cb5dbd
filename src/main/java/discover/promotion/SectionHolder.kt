/*
 * Wraps a ContentSectionState as a list adapter binding model and gives it a stable id taken from
 * the promotion's component sequence. The constructor forwards the promotion and every callback
 * unchanged. All section behavior therefore lives in the wrapped state, and this class only
 * decides identity and which object is bound.
 */
package discover.promotion

import adapter.BindingModelListAdapter
import app.convert.BundleValueReader
import app.model7.PromotionEntry
import app.observable.MappedObservable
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

class SectionHolder(shouldPlayVideo: MappedObservable,
                    _promotion: PromotionEntry?,
                    onContentClicked: ContentClickHandler,
                    onPositionChanged: ImpressionLogger,
                    onContentProductClicked: ProductClickHandler,
                    onContentUserClicked: ContentUserClickHandler,
                    onShortsClicked: ShortsClickHandler2,
                    onShortsProductClicked: ShortsProductClickHandler,
                    onShortsUserClicked: ShortsUserClickHandler,
                    onProductClicked: ProductViewClickHandler,
                    onProductUserClicked: ProductSelectedAction,
                    onBannerClicked: PromotionBannerClickHandler,
                    onMoreClicked: PromotionMoreClickHandler,
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * Binds the ContentSectionState rather than this holder, so layouts read the state's
     * properties.
     */
    override fun getModel(): Any = content
    /**
     * The adapter identifies the section by its promotionComponentSeq, read through
     * BundleValueReader.orZero, which is also used when the promotion or sequence is null.
     */
    override val stableId: Any get() = timestamp

    private val timestamp = BundleValueReader.orZero(_promotion?.promotionComponentSeq)
    /**
     * Built once per holder, so the items list and the parsed color stay fixed for the holder's
     * life. A different promotion needs a new holder.
     */
    private val content = ContentSectionState(
        shouldPlayVideo,
        _promotion,
        onContentClicked,
        onPositionChanged,
        onContentProductClicked,
        onContentUserClicked,
        onShortsClicked,
        onShortsProductClicked,
        onShortsUserClicked,
        onProductClicked,
        onProductUserClicked,
        onBannerClicked,
        onMoreClicked,
    )
}
