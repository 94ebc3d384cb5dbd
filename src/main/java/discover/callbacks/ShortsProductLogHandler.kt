/*
 * Handles a product click in a shorts carousel. It navigates to the shorts with the activated
 * product id, then logs a "product" click with the tag-and-media section key.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaCarousel
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 쇼츠 캐러셀의 제품 클릭 시 활성 제품 ID와 함께 이동하고 로그를 기록한다.
 */
class ShortsProductLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ShortsCurationEntry, Long, Int) -> Unit {

    override fun invoke(item: ShortsCurationEntry, tagSeq: Long, index: Int) {
        // When no product is activated, the id is null, and navigation matches the plain shorts
        // carousel handler.
        viewModel.navigator.onShortsMoreClick(item, tagSeq, item.activatedProduct?.productId)
        val intentId = viewModel.buildTagMediaKey(tagSeq, pageInfo.mediaComponentSeq)
        val event = LogParams(
            index = index,
            sectionKey = intentId,
            tabId = "carousel",
            shortsId = item.shortsId,
            productId = item.activatedProduct?.productId,
            position = position,
        )
        // The event matches the shorts carousel handler's event, and only the target differs.
        logger.logClick("viewId." + pageInfo.viewId, "product", event)
    }
}
