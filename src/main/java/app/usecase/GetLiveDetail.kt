package app.usecase

import app.data.LiveRepository
import app.data.ProductRepository
import app.model7.GalnoTo
import app.model7.ProductEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

class GetLiveDetail(
    private val galnoToRepository: LiveRepository,
    private val productRepository: ProductRepository
) : ObservableUseCase<String, GalnoTo> {
    /**
     * combineLatest emits nothing until both the live status and the product stream have emitted
     * once, then re-emits whenever either one changes.
     */
    override fun execute(liveId: String): Flowable<GalnoTo> =
        Flowable.combineLatest(
            galnoToRepository.fetchLiveStatus(liveId),
            productRepository.fetchProductBrand(liveId),
            LiveDetailCombiner()
        )

    // Copies the live cast with its product list replaced by the latest products
    class LiveDetailCombiner : BiFunction<GalnoTo, List<ProductEntry>, GalnoTo> {
        // Argument order must follow the GalnoTo constructor exactly; only products differs from
        // the incoming cast.
        override fun apply(galnoTo: GalnoTo, products: List<ProductEntry>): GalnoTo {
            // Inside apply, the bare names read the fields of galnoTo, so the new object keeps
            // every other value.
            galnoTo.apply {
                // productCount and saleableProductIds are copied as-is, so they can differ from
                // the new products list.
                return GalnoTo(
                    liveId,
                    liveType,
                    notice,
                    noticeInformationList,
                    streamUrl,
                    streamName,
                    security,
                    title,
                    coverUrl,
                    owner,
                    likeCount,
                    accUserCount,
                    productCount,
                    publishedAt,
                    wifiBitrate,
                    cellularBitrate,
                    tagList,
                    products,
                    categorySeqList,
                    tipIconUrlList,
                    tipIcons,
                    sellerTipIconUrlList,
                    hasTimeDeal,
                    hasGroupPurchase,
                    hasLimitQuantity,
                    location,
                    canCreateBelteFen,
                    streamingTest,
                    firstLiveCheerUpApngUrl,
                    saleableProductIds
                )
            }
        }
    }
}
