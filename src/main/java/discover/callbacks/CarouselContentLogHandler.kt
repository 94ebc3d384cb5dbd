package discover.callbacks

import analytics.LogParams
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
        // The key combines the tag and the carousel's media component; it becomes the section key.
        val intentId = viewModel.buildTagMediaKey(tagSeq, pageInfo.mediaComponentSeq)
        // index is the item within the carousel, and position is the section within the page.
        val event = LogParams(
            index = index,
            sectionKey = intentId,
            tabId = "carousel",
            contentId = content.content.contentId,
            contentType = content.content.contentType.code,
            productId = content.product?.productId,
            position = position,
        )
        logger.logClick("viewId.${pageInfo.viewId}", "content", event)
    }
}
