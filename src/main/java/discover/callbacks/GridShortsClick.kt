/*
 * Handles a tap on a shorts tile in a media grid: it opens the shorts detail aimed at its
 * activated product and logs the click under the "product" target.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverEntryMediaGrid
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

/**
 * Grid Shorts 클릭 핸들러
 */
class GridShortsClick(
    val position: Int,
    val shortsData: DiscoverEntryMediaGrid,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<ShortsCurationEntry, Long, Int, Unit> {
    override fun invoke(shorts: ShortsCurationEntry, tagSeq: Long, position: Int) {
        // The activated product may be null, in which case scrollToProduct and productKey are null
        // too.
        viewModel.navigator.onShortsMoreClick(
            shortsEntry = shorts,
            tagSeq = tagSeq,
            scrollToProduct = shorts.activatedProduct?.productId
        )
        val tileData = shortsData
        // Unlike the content handlers, the event carries shortsKey and no contentKey or
        // contentType. position and index follow the same split between section and tile.
        actionLog.logClick(
            actionBeaconKey = tileData.viewId.let { "viewId.$it" },
            clickTarget = "product",
            event = AnalyticsEvent(
                mediaKey = DiscoverViewModel.buildTagMediaKey(viewModel, tagSeq, tileData.mediaComponentSeq),
                mediaType = "grid",
                position = this.position,
                index = position,
                productKey = shorts.activatedProduct?.productId,
                shortsKey = shorts.shortsId
            )
        )
    }
}
