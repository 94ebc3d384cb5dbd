/*
 * Builds a stream of RenteNix detail entries for one clip by joining the clip from the playlist
 * query with the product list fetched for the same ID. execute hands the ID to loadClipDetail,
 * which feeds both sources into combineLatest. The nested ClipDetailCombiner then copies the
 * clip's fields and the current product list into each RenteNix.
 */
package app.usecase

import app.data.PlaylistQueryApi
import app.data.ProductRepository
import app.model7.Clip
import app.model7.ProductEntry
import app.model7.RenteNix
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import show.grip.domain.model.ContentType

// 클립 정보 및 상품 정보 활용 유스케이스
class ClipProductUseCase(
    private val clipRepository: PlaylistQueryApi,
    private val productRepository: ProductRepository
) : ObservableUseCase<String, RenteNix> {

    /**
     * Passes the clip ID straight through; the same ID keys both the playlist lookup and the
     * product lookup.
     */
    override fun execute(clipId: String): Flowable<RenteNix> {
        return loadClipDetail(clipId)
    }

    private fun loadClipDetail(clipId: String): Flowable<RenteNix> {
        // combineLatest emits nothing until both sources have emitted once. After that it pairs
        // each new value with the latest from the other source. An error from either source ends
        // the stream with that error. A source that completes without emitting makes the whole
        // stream complete empty.
        return Flowable.combineLatest(
            clipRepository.fetchPlaylistByKey(clipId),
            productRepository.fetchProductBrand(clipId),
            ClipDetailCombiner()
        )
    }

    /**
     * Merges clip fields with the latest product list into a RenteNix marked as a video clip.
     */
    class ClipDetailCombiner : BiFunction<Clip, List<ProductEntry>, RenteNix> {
        /**
         * contentType is fixed and products comes from the second source, so a changed product
         * list yields a new RenteNix carrying the same clip data.
         */
        override fun apply(clip: Clip, products: List<ProductEntry>): RenteNix {
            // Inside with(clip), unqualified names such as title resolve to the clip's properties.
            // products resolves to this function's parameter, because local names win over
            // receiver members, so the list from productRepository is what goes into the entry.
            return with(clip) {
                // Tip icons are always empty here. The location is always null, and the entry is
                // always marked as having no timeline info and no visible highlight view spot.
                RenteNix(
                    contentId = clipId,
                    contentType = ContentType.VIDEO_CLIP,
                        notice = notice,
                    noticeInformationList = noticeInformationList,
                    playbackUrl = playbackUrl,
                    title = title,
                    coverUrl = coverUrl,
                    owner = owner,
                    likeCount = likeCount,
                    viewCount = viewCount,
                    createdAt = createdAt,
                    published = published,
                    punished = punished,
                    deleted = deleted,
                    followCoupon = followCoupon,
                    productCount = productCount,
                    punishedReason = punishedReason,
                    highlightPlaybackUrls = highlightPlaybackUrls,
                    products = products,
                    activatedProduct = activatedProduct,
                    tagList = tagList,
                    categorySeqList = categorySeqList,
                    tipIconUrlList = emptyList(),
                    tipIcons = emptyList(),
                    sellerTipIconUrlList = emptyList(),
                    highlights = highlights,
                    categoryNameList = categoryNameList,
                    location = null,
                    hasTimelineInfo = false,
                    highlightViewSpotIsVisible = false,
                    sellerPreview = sellerPreview,
                    saleableProductIds = saleableProductIds
                )
            }
        }
    }
}
