/*
 * Each value is one page. A page that needs nothing beyond its kind is a data object, so it has a
 * single instance. A page that needs ids, lists or flags is a data class, compared by its values.
 * Because the hierarchy is sealed, a when used as an expression over it must name every kind or
 * have an else branch, so a kind added here breaks each such when until it is handled. Parcelize
 * writes an object as no fields and reads back that same instance.
 */
package show.grip.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Which web page to open. WebDestinationLoader turns each kind into a WebDestination; kinds with
 * values carry what the page address needs. Travels in fragment arguments, hence Parcelable.
 */
@Keep
sealed class WebDestinationType : Parcelable {
    @Keep
    @Parcelize
    data object FAQ : WebDestinationType()

    @Keep
    @Parcelize
    data object OrderAndDelivery : WebDestinationType()

    @Keep
    @Parcelize
    data object TermsOfService : WebDestinationType()

    @Keep
    @Parcelize
    data object PrivacyPolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object YouthProtectionPolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object Inquiry : WebDestinationType()

    @Keep
    @Parcelize
    data object BusinessLicense : WebDestinationType()

    @Keep
    @Parcelize
    data object AgreeToCollectPrivacy : WebDestinationType()

    @Keep
    @Parcelize
    data object TermsOfServiceForSeller : WebDestinationType()

    @Keep
    @Parcelize
    data object UsePrivacyForMarketing : WebDestinationType()

    @Keep
    @Parcelize
    data object AgreeLocationPolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object TermsOfPrivacyCollectedForServicePolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object AgreeToCollectPrivacyCollectedForServicePolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object LocationPolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object ServiceOperationPolicy : WebDestinationType()

    @Keep
    @Parcelize
    data object ServiceUnavailable : WebDestinationType()

    @Keep
    @Parcelize
    data object MyPurchasedBoosters : WebDestinationType()

    @Keep
    @Parcelize
    data object NearByContent : WebDestinationType()

    @Keep
    @Parcelize
    data object MonthlySeller : WebDestinationType()

    @Keep
    @Parcelize
    data object TermsOfPaidService : WebDestinationType()

    @Keep
    @Parcelize
    data object InquiryBySeller : WebDestinationType()

    @Keep
    @Parcelize
    data object Notice : WebDestinationType()

    @Keep
    @Parcelize
    data object MyPoint : WebDestinationType()

    @Keep
    @Parcelize
    data object Event : WebDestinationType()

    @Keep
    @Parcelize
    data object CouponList : WebDestinationType()

    @Keep
    @Parcelize
    data object MyGrade : WebDestinationType()

    @Keep
    @Parcelize
    data object ShippingManagement : WebDestinationType()

    @Keep
    @Parcelize
    data object RequestEntrance : WebDestinationType()

    @Keep
    @Parcelize
    data object ProductImageSelection : WebDestinationType()

    /**
     * The content id and the tip's sequence number together pick the page; two Tips are equal only
     * when both match.
     */
    @Keep
    @Parcelize
    data class Tips(val contentId: String, val tipSeq: Long) : WebDestinationType()

    /**
     * Carries the ids already picked plus two flags. Parcelize writes the list element by element,
     * so an empty list comes back empty, not null.
     */
    @Keep
    @Parcelize
    data class ProductSelection(val selectedProductIds: List<String>, val isShortsProduct: Boolean, val forSale: Boolean) : WebDestinationType()

    @Keep
    @Parcelize
    data class ProductDetail(val productId: String, val referrer: Referrer) : WebDestinationType()

    /**
     * SettingMap and MapWeb hold the same MapParam type but are separate kinds, so a when can
     * route each to its own page. MapParam, like Referrer and ContentType here, must be a type
     * Parcelize can write.
     */
    @Keep
    @Parcelize
    data class SettingMap(val mapParam: MapParam) : WebDestinationType()

    @Keep
    @Parcelize
    data class MapWeb(val mapParam: MapParam) : WebDestinationType()

    @Keep
    @Parcelize
    data class GalnoToStatistics(val contentId: String, val contentType: ContentType) : WebDestinationType()

    @Keep
    @Parcelize
    data class InquiryByUser(val userId: String) : WebDestinationType()

    @Keep
    @Parcelize
    data class CouponListSending(val userId: String) : WebDestinationType()

    @Keep
    @Parcelize
    data class StoryProductSelection(val productIds: List<String>) : WebDestinationType()

    /**
     * A null tab is kept through parcelling, and two ProductReviews with null tabs are equal.
     */
    @Keep
    @Parcelize
    data class ProductReviews(val tab: String?) : WebDestinationType()

    /**
     * Carries the page's full address as one string instead of values to build it from.
     */
    @Keep
    @Parcelize
    data class FromUrl(val url: String) : WebDestinationType()

    @Keep
    @Parcelize
    data class ReservationDetail(val reservationId: String) : WebDestinationType()

    /**
     * Map equality ignores insertion order, so two GripRun values with the same key-value pairs
     * are equal even when the maps were built in a different order.
     */
    @Keep
    @Parcelize
    data class GripRun(val queryParams: Map<String, String>) : WebDestinationType()

    @Keep
    @Parcelize
    data class Cart(val referrer: Referrer) : WebDestinationType()
}
