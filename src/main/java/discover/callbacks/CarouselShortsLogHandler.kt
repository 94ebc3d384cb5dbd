package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaCarousel
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 쇼츠 캐러셀 아이템 클릭 시 쇼츠 화면으로 이동하고 로그를 기록한다.
 */
class CarouselShortsLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ShortsCurationEntry, Long, Int) -> Unit {

    override fun invoke(item: ShortsCurationEntry, tagSeq: Long, index: Int) {
        // Passes null as the product; the product variant passes activatedProduct's id instead.
        viewModel.navigator.onShortsMoreClick(item, tagSeq, null)
        val intentId = viewModel.buildTagMediaKey(tagSeq, pageInfo.mediaComponentSeq)
        val event = LogParams(
            index = index,
            sectionKey = intentId,
            tabId = "carousel",
            shortsId = item.shortsId,
            productId = item.activatedProduct?.productId,
            position = position,
        )
        // The target is "shorts"; the activated product is still logged as productId when
        // present, so target alone tells the click kinds apart.
        logger.logClick("viewId." + pageInfo.viewId, "shorts", event)
    }
}
