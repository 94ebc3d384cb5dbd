/*
 * Handles a tap on a product shown on a grid tile: it opens the content detail asking it to scroll
 * to that product, then logs a "product" click.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaGrid
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

/**
 * Grid 상품 클릭 핸들러
 */
class GridProductClick(
    val position: Int,
    val shortsData: DiscoverEntryMediaGrid,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<ContentAndUserEntry, Long, Int, Unit> {
    override fun invoke(content: ContentAndUserEntry, tagSeq: Long, position: Int) {
        // Differs from GridContentClick only in passing the product id here and in the log's
        // clickTarget; content without a product gives null.
        viewModel.navigator.onContentMoreClick(
            content = content.content.contentKeyWithCover,
            tagSeq = tagSeq,
            contentId = content.content.contentId,
            scrollToProduct = content.product?.productId
        )
        val tileData = shortsData
        // position is the section's place (this.position), and index is the tile's place inside
        // the grid as passed in by the caller.
        actionLog.logClick(
            actionBeaconKey = tileData.viewId.let { "viewId.$it" },
            clickTarget = "product",
            event = AnalyticsEvent(
                mediaKey = DiscoverViewModel.buildTagMediaKey(viewModel, tagSeq, tileData.mediaComponentSeq),
                mediaType = "grid",
                position = this.position,
                index = position,
                contentKey = content.content.contentId,
                contentType = content.content.contentType.code,
                productKey = content.product?.productId
            )
        )
    }
}
