/*
 * Handles a tap on a content tile in a media grid: it opens the content's detail with no product
 * to scroll to, then logs a "content" click.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaGrid
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

/**
 * Grid 콘텐츠 클릭 핸들러
 */
class GridContentClick(
    val position: Int,
    val shortsData: DiscoverEntryMediaGrid,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<ContentAndUserEntry, Long, Int, Unit> {
    /**
     * The parameter position is the tile's index inside the grid, while this.position is the grid
     * section's position set at construction; both go into the log.
     */
    override fun invoke(content: ContentAndUserEntry, tagSeq: Long, position: Int) {
        viewModel.navigator.onContentMoreClick(
            content = content.content.contentKeyWithCover,
            tagSeq = tagSeq,
            contentId = content.content.contentId,
            scrollToProduct = null
        )
        val tileData = shortsData
        // mediaKey comes from DiscoverViewModel.buildTagMediaKey using the tapped tag and the
        // grid's mediaComponentSeq. productKey is null when the content has no product.
        actionLog.logClick(
            actionBeaconKey = tileData.viewId.let { "viewId.$it" },
            clickTarget = "content",
            event = AnalyticsEvent(
                mediaKey = DiscoverViewModel.buildTagMediaKey(
                    viewModel, tagSeq, tileData.mediaComponentSeq
                ),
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
