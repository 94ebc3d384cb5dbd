/*
 * Models the floating banner variants a remote response can carry as a closed set that shares a
 * type tag and a title. Each data class fills in its own type by default and adds its own id
 * fields.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileFloatingBannerTypeData

@Keep
sealed interface BannerResponse {

    val type: ProfileFloatingBannerTypeData
    val title: String

    /**
     * Unknown holds only fixed values, so one shared instance serves every use and compares equal
     * everywhere.
     */
    @Keep
    data object Unknown : BannerResponse {
        override val type: ProfileFloatingBannerTypeData = ProfileFloatingBannerTypeData.UNKNOWN
        override val title: String = ""
    }

    /**
     * Every field has a default, so Coupon() alone builds a COUPON banner with empty strings.
     */
    @Keep
    data class Coupon(
        override val type: ProfileFloatingBannerTypeData = ProfileFloatingBannerTypeData.COUPON,
        override val title: String = "",
        val subType: String = ""
    ) : BannerResponse

    @Keep
    data class Product(
        override val type: ProfileFloatingBannerTypeData = ProfileFloatingBannerTypeData.PRODUCT,
        override val title: String = "",
        val productId: String = ""
    ) : BannerResponse


    /**
     * If contentType is not given, it falls back to ContentTypeData.UNKNOWN rather than null.
     */
    @Keep
    data class Live(
        override val type: ProfileFloatingBannerTypeData = ProfileFloatingBannerTypeData.LIVE,
        override val title: String = "",
        val contentId: String = "",
        val contentType: ContentTypeData = ContentTypeData.UNKNOWN,
        val coverUrl: String = "",
    ) : BannerResponse


    @Keep
    data class LiveReservation(
        override val type: ProfileFloatingBannerTypeData = ProfileFloatingBannerTypeData.LIVE_RESERVATION,
        override val title: String = "",
        val reservationId: String = ""
    ) : BannerResponse

}
