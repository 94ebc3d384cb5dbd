/*
 * Models the four kinds of floating banner a profile can show as a closed set of subclasses, each
 * carrying its own fields and fixing its banner type constant. Because the class is sealed, a when
 * over FloatingBanner can cover LiveReservation, Live, Product and Coupon without an else branch.
 * Each subclass hand-writes equals, hashCode and toString over its constructor fields only. The
 * private banner type is left out of all three, since it is fixed per class and equals already
 * checks the class.
 */
package app.profile

import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileFloatingBannerTypeData

sealed class FloatingBanner {
    /**
     * Each subclass returns one fixed constant, so callers can branch on the type without checking
     * the class.
     */
    abstract fun getBannerType(): ProfileFloatingBannerTypeData

    /**
     * Equality needs both the title and the reservation id to match, not the id alone.
     */
    class LiveReservation(val title: String, val reservationId: String) : FloatingBanner() {
        private val bannerType = ProfileFloatingBannerTypeData.LIVE_RESERVATION
        override fun getBannerType() = bannerType

        /**
         * Banners of different subclasses never compare equal, even with matching titles, because
         * the is check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

        if (other !is LiveReservation) return false
        if (title != other.title) return false
        if (reservationId != other.reservationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + reservationId.hashCode()
            return result
        }

        override fun toString() = StringBuilder("LiveReservation(title=").append(title).append(", reservationId=").append(reservationId).append(")").toString()
    }
    class Live(val title: String, val contentId: String, val contentType: ContentTypeData, val coverUrl: String) : FloatingBanner() {
        private val bannerType = ProfileFloatingBannerTypeData.LIVE
        override fun getBannerType() = bannerType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

        if (other !is Live) return false
        if (title != other.title) return false
        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (coverUrl != other.coverUrl) return false

            return true
        }

        /**
         * Built from the same four fields that equals checks, in the same order, so equal Live
         * banners share a hash.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + contentId.hashCode()
            result = 31 * result + contentType.hashCode()
            result = 31 * result + coverUrl.hashCode()
            return result
        }

        override fun toString() = StringBuilder("Live(title=").append(title).append(", contentId=").append(contentId).append(", contentType=").append(contentType).append(", coverUrl=").append(coverUrl).append(")").toString()
    }
    /**
     * Two products with the same id but different titles are unequal.
     */
    class Product(val title: String, val productId: String) : FloatingBanner() {
        private val bannerType = ProfileFloatingBannerTypeData.PRODUCT
        override fun getBannerType() = bannerType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

        if (other !is Product) return false
        if (title != other.title) return false
        if (productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + productId.hashCode()
            return result
        }

        override fun toString() = StringBuilder("Product(title=").append(title).append(", productId=").append(productId).append(")").toString()
    }
    /**
     * The subtype is plain text, so any difference in it makes two coupons unequal and usually
     * changes the hash.
     */
    class Coupon(val title: String, val subType: String) : FloatingBanner() {
        private val bannerType = ProfileFloatingBannerTypeData.COUPON
        override fun getBannerType() = bannerType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

        if (other !is Coupon) return false
        if (title != other.title) return false
        if (subType != other.subType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subType.hashCode()
            return result
        }

        override fun toString() = StringBuilder("Coupon(title=").append(title).append(", subType=").append(subType).append(")").toString()
    }
}
