/*
 * Builds one detail model for an id by joining two streams. The search API result for the id
 * supplies every content field. The product repository's brand result for the same id becomes the
 * products list. combineLatest emits a fresh RenteNix whenever either source emits, once both have
 * emitted.
 */
package app.usecase

import app.data.ProductRepository
import app.data.SearchApi
import app.model7.RenteNix
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import show.grip.domain.model.ContentType

class GetVodDetailUseCase(
    val vodRepository: SearchApi,
    private val productRepository: ProductRepository
) : ObservableUseCase<String, RenteNix> {
    override fun execute(vodId: String): Flowable<RenteNix> {
        // Nothing comes out until both sources have produced a value. After that, an emission from
        // either is paired with the latest value of the other, so a product update rebuilds the
        // model with the previous content fields. An error from either source ends the combined
        // stream, and contentType is always VIDEO_LIVE_VOD.
        return Flowables.combineLatest(
            vodRepository.fetchSearchSuggestions(vodId),
            productRepository.fetchProductBrand(vodId)
        ) { t1, t2 -> // videoDetail
            // productList
            RenteNix(
                contentId = t1.vodId,
                contentType = ContentType.VIDEO_LIVE_VOD,
                notice = t1.notice,
                noticeInformationList = t1.noticeInformationList,
                playbackUrl = t1.playbackUrl,
                title = t1.title,
                coverUrl = t1.coverUrl,
                owner = t1.owner,
                likeCount = t1.likeCount,
                viewCount = t1.viewCount,
                createdAt = t1.createdAt,
                published = t1.published,
                punished = t1.punished,
                deleted = t1.deleted,
                followCoupon = t1.followCoupon,
                productCount = t1.productCount,
                punishedReason = t1.punishedReason,
                highlightPlaybackUrls = t1.highlightPlaybackUrls,
                products = t2,
                activatedProduct = t1.activatedProduct,
                tagList = t1.tagList,
                categorySeqList = t1.categorySeqList,
                tipIconUrlList = t1.tipIconUrlList,
                tipIcons = t1.tipIcons,
                sellerTipIconUrlList = t1.sellerTipIconUrlList,
                highlights = t1.highlights,
                categoryNameList = t1.categoryNameList,
                sellerPreview = t1.sellerPreview,
                saleableProductIds = t1.saleableProductIds,
                location = t1.location,
                hasTimelineInfo = t1.hasTimelineInfo,
                highlightViewSpotIsVisible = t1.highlightViewSpotIsVisible
            )
        }
    }
}
