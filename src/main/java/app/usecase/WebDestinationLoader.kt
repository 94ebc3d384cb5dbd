/*
 * Maps each WebDestinationType to the ContentFeedApi call that yields its WebDestination as a
 * Single. Object cases call parameterless methods, and data-carrying cases forward their fields.
 * GripRun first reads one value from SubscriptionApi and passes it to the feed call.
 */
package app.usecase

import app.data.ContentFeedApi
import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType

class WebDestinationLoader(private val webRepository: ContentFeedApi,
                           private val contentRepository: SubscriptionApi
) : SingleUseCase<WebDestinationLoader.Param, WebDestination> {
    /**
     * The single Param field selects the branch, and no other state is read besides the two
     * repositories.
     */
    override fun execute(param: Param): Single<WebDestination> {
        // Binding destination in the subject lets the is branches smart-cast to each subtype.
        // Because the when is returned as an expression with no else, the compiler requires every
        // subtype to be covered, so adding a WebDestinationType fails compilation until a branch
        // is added here.
        return when (val destination = param.webDestType) {
            // Each parameterless destination maps to exactly one repository method, and none of
            // these branches transforms the returned Single.
            WebDestinationType.FAQ -> webRepository.fetchFeedTrending()
            WebDestinationType.OrderAndDelivery -> webRepository.fetchFeedHighlights()
            WebDestinationType.TermsOfService -> webRepository.fetchFeedSync()
            WebDestinationType.PrivacyPolicy -> webRepository.fetchFeedFooter()
            WebDestinationType.YouthProtectionPolicy -> webRepository.fetchFeedLoading()
            WebDestinationType.Inquiry -> webRepository.fetchFeedRecommended()
            WebDestinationType.BusinessLicense -> webRepository.observeHomeFeed()
            WebDestinationType.AgreeToCollectPrivacy -> webRepository.fetchFeedSnapshot()
            WebDestinationType.TermsOfServiceForSeller -> webRepository.fetchFeedHeader()
            WebDestinationType.UsePrivacyForMarketing -> webRepository.fetchFeedError()
            WebDestinationType.AgreeLocationPolicy -> webRepository.fetchFeedPrevious()
            WebDestinationType.TermsOfPrivacyCollectedForServicePolicy -> webRepository.fetchFeedStatus()
            WebDestinationType.AgreeToCollectPrivacyCollectedForServicePolicy -> webRepository.fetchFeedLatest()
            WebDestinationType.LocationPolicy -> webRepository.fetchHomeFeed()
            WebDestinationType.ServiceOperationPolicy -> webRepository.fetchFeedEmptyState()
            WebDestinationType.ServiceUnavailable -> webRepository.fetchFeedUnavailable()
            WebDestinationType.MyPurchasedBoosters -> webRepository.fetchFeedSuggested()
            WebDestinationType.NearByContent -> webRepository.fetchFeedEmpty()
            WebDestinationType.MonthlySeller -> webRepository.fetchFeedPage()
            WebDestinationType.TermsOfPaidService -> webRepository.fetchFeedState()
            WebDestinationType.InquiryBySeller -> webRepository.fetchFeedPopular()
            WebDestinationType.Notice -> webRepository.fetchFeedAll()
            WebDestinationType.MyPoint -> webRepository.fetchFeedRefresh()
            WebDestinationType.Event -> webRepository.fetchFeedRetry()
            WebDestinationType.CouponList -> webRepository.fetchFeedCached()
            WebDestinationType.MyGrade -> webRepository.fetchFeedBanner()
            WebDestinationType.ShippingManagement -> webRepository.fetchFeedNext()
            WebDestinationType.RequestEntrance -> webRepository.fetchFeedSpotlight()
            WebDestinationType.ProductImageSelection -> webRepository.fetchFeedCount()


            is WebDestinationType.Tips -> webRepository.fetchFeedByOwner(destination.tipSeq, destination.contentId)
            is WebDestinationType.ProductSelection -> {
                 // run makes isShortsProduct, selectedProductIds and forSale readable without the
                 // destination prefix.
                 destination.run {
                    // When true, only the id list is sent and forSale is dropped. When false,
                    // forSale also goes to fetchFeedFiltered.
                    if(isShortsProduct){
                        webRepository.observeFeedByIds(selectedProductIds)
                    } else {
                        webRepository.fetchFeedFiltered(selectedProductIds, forSale)
                    }
                }
            }

            is WebDestinationType.ProductDetail -> {
                // productId and referrer are both forwarded unchanged.
                webRepository.fetchFeedWithReferrer(destination.productId, destination.referrer)
            }

            is WebDestinationType.SettingMap -> {
                // SettingMap and MapWeb both carry a mapParam but go to different methods,
                // fetchFeedWithParams here and fetchFeedByParams below.
                webRepository.fetchFeedWithParams(destination.mapParam)
            }
            is WebDestinationType.MapWeb -> {
                webRepository.fetchFeedByParams(destination.mapParam)
            }
            is WebDestinationType.GalnoToStatistics -> {
                // contentId and contentType are passed together, so the feed call receives both
                // fields of the destination.
                webRepository.fetchTypedFeed(destination.contentId, destination.contentType)
            }
            is WebDestinationType.InquiryByUser -> {
                // InquiryByUser and CouponListSending both carry a userId but map to different
                // feed methods.
                webRepository.fetchFeedByCategory(destination.userId)
            }
            is WebDestinationType.CouponListSending -> {
                webRepository.fetchFeedItem(destination.userId)
            }
            is WebDestinationType.StoryProductSelection ->
                webRepository.fetchFeedByIds(destination.productIds)
            is WebDestinationType.ProductReviews ->
                webRepository.fetchFeedOffset(destination.tab)
            is WebDestinationType.FromUrl -> {
                // The raw url from FromUrl is passed straight to observeFeedByKey.
                webRepository.observeFeedByKey(destination.url)
            }
            is WebDestinationType.ReservationDetail -> webRepository.fetchFeedByGenre(destination.reservationId)
            is WebDestinationType.GripRun -> {
                // firstOrError turns the count Flowable into a Single of its first value and
                // ignores later emissions. If the stream completes without emitting, the Single
                // fails and no web call is made. The value then reaches
                // fetchFieldWithInfoByYearCode as it.
                contentRepository.observeSubscriptionCount().firstOrError().flatMap {
                    // The destination's query parameters are forwarded along with the flag.
                    webRepository.fetchFieldWithInfoByYearCode(destination.queryParams, it)
                }
            }
            is WebDestinationType.Cart -> webRepository.fetchFeedForReferrer(true, destination.referrer)
        }
    }

    /**
     * The destination is held in a data class so callers pass one typed object to execute.
     */
    data class Param(val webDestType: WebDestinationType)
}
