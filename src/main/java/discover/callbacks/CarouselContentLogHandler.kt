package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaCarousel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 콘텐츠 캐러셀 아이템 클릭 시 콘텐츠 네비게이션과 로그를 기록한다.
 */
class CarouselContentLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Long, Int) -> Unit {

    override fun invoke(content: ContentAndUserEntry, tagSeq: Long, index: Int) {
        // Passes null as the product, unlike the product handler, so this opens the content
        // without a product.
        viewModel.navigator.onContentMoreClick(
            content.content.contentKeyWithCover,
            tagSeq,
            content.content.contentId,
            null,
        )
        // The key combines the tag and the carousel's media component; it becomes refer.
        val intentId = viewModel.buildTagMediaKey(tagSeq, pageInfo.mediaComponentSeq)
        // index is the item within the carousel (itemRanking), and position is the section within
        // the page (ranking).
        val event = AnalyticsEvent(
            itemRanking = index,
            refer = intentId,
            tabId = "carousel",
            contentRef = content.content.contentId,
            contentType = content.content.contentType.code,
            productRef = content.product?.productId,
            ranking = position,
        )
        logger.logClick("viewId.${pageInfo.viewId}", "content", event)
    }
}
