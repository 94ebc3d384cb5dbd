/*
 * Models the profile banner items (live, live reservation, product and coupon), each with a title,
 * a type string and a fixed drawable icon. toUiModel turns an item into an AnalyticsEvent whose
 * value is the type and whose one extra field carries the item's own id or, for coupons, the sub
 * type code.
 */
package app.banner8

import androidx.annotation.DrawableRes
import analytics.AnalyticsEvent
import show.grip.R
import show.grip.domain.model.ContentType

sealed interface ProfileBannerItem {
    val title: String
    val type: String

    /**
     * The annotation on the getter requires the value to be a drawable resource id.
     */
    @get:DrawableRes
    val iconResId: Int

    fun toUiModel(): AnalyticsEvent

    data class Live(
        override val title: String,
        override val type: String,
        val contentId: String,
        val contentType: ContentType,
        val coverUrl: String,
    ) : ProfileBannerItem {

        override val iconResId: Int = R.drawable.img_content_category_live

        override fun toUiModel(): AnalyticsEvent = AnalyticsEvent(value = type, pjtId = contentId)
    }

    data class LiveReservation(
        override val title: String,
        override val type: String,
        val reservationId: String,
    ) : ProfileBannerItem {

        override val iconResId: Int = R.drawable.bg_profile_banner_live_reservation

        override fun toUiModel(): AnalyticsEvent = AnalyticsEvent(value = type, reservationId = reservationId)
    }

    data class Product(
        override val title: String,
        override val type: String,
        val productId: String,
    ) : ProfileBannerItem {

        override val iconResId: Int = R.drawable.img_profile_banner_product

        /**
         * The product id is sent in the brndId field.
         */
        override fun toUiModel(): AnalyticsEvent = AnalyticsEvent(value = type, brndId = productId)
    }

    data class Coupon(
        override val title: String,
        override val type: String,
        val subType: CouponSubType,
    ) : ProfileBannerItem {

        override val iconResId: Int = R.drawable.bg_profile_banner_coupon

        /**
         * The sub type goes out as a tagged string; for example, Follow gives
         * sub_type:couponFollow.
         */
        override fun toUiModel(): AnalyticsEvent = AnalyticsEvent(value = type, etcInfo = "sub_type:${subType.code}")
    }
}
