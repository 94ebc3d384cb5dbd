/*
 * Handles a product carousel item click. It navigates to the content along with the entry's
 * product id, then logs a "product" click under the carousel's view id, with the tag-and-media
 * section key, the item index and the section position.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryMediaCarousel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 프로덕트 캐러셀 아이템 클릭 시 제품 ID와 함께 네비게이션하고 로그를 기록한다.
 */
class CarouselProductLogHandler(
    private val position: Int,
    private val pageInfo: DiscoverEntryMediaCarousel,
    private val logger: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Long, Int) -> Unit {

    override fun invoke(content: ContentAndUserEntry, tagSeq: Long, index: Int) {
        // Unlike the content carousel handler, this passes the product id, which is null when the
        // entry has no product.
        viewModel.navigator.onContentMoreClick(
            content.content.contentKeyWithCover,
            tagSeq,
            content.content.contentId,
            content.product?.productId,
        )
        val intentId = viewModel.buildTagMediaKey(tagSeq, pageInfo.mediaComponentSeq)
        val event = LogParams(
            index = index,
            sectionKey = intentId,
            tabId = "carousel",
            contentId = content.content.contentId,
            contentType = content.content.contentType.code,
            productId = content.product?.productId,
            position = position,
        )
        logger.logClick("viewId.${pageInfo.viewId}", "product", event)
    }
}
