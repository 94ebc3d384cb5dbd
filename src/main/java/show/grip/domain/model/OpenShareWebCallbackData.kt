/*
 * Models the payload of a web callback that opens a share, tagged with
 * WebCallbackMethod.OPEN_SHARE through the WebCallbackData superclass. The payload is a sealed
 * Param hierarchy: each subclass fixes its ShareType and adds optional fields for one kind of
 * shared content, while url, referrerId and referrerType are common to all. Every property has a
 * default, so a no-argument instance holds a Default param with an empty url.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenShareWebCallbackData(
    val param: Param = Param.Default()
) : WebCallbackData(WebCallbackMethod.OPEN_SHARE) {

    @Keep
    enum class ShareType(val type: String) {
        /**
         * Each entry is used by exactly one Param subclass below, and the lowercase string is kept
         * in type.
         */
        DEFAULT("default"),
        PRODUCT("product"),
        PROFILE("profile"),
        EVENT("event"),
        RESERVATION("reservation");

        /**
         * The empty companion lets extension functions be declared on ShareType itself.
         */
        companion object
    }

    /**
     * Each subclass passes a fixed ShareType to this constructor, so type always matches the
     * concrete class; for example, Product always reports PRODUCT.
     */
    @Keep
    sealed class Param(val type: ShareType) {
        abstract val url: String
        abstract val referrerId: String?
        abstract val referrerType: Int

        @Keep
        data class Default(
            override val url: String = "",
            override val referrerId: String? = null,
            override val referrerType: Int = 0
        ) : Param(ShareType.DEFAULT)

        /**
         * The extra fields are nullable with null defaults, so any of them may be absent.
         */
        @Keep
        data class Product(
            override val url: String = "",
            override val referrerId: String? = null,
            override val referrerType: Int = 0,
            val imageUrl: String? = null,
            val productName: String? = null,
            val introduction: String? = null,
            val costPrice: Int? = null,
            val sellingPrice: Int? = null,
            val discountRate: Int? = null
        ) : Param(ShareType.PRODUCT)

        @Keep
        data class Profile(
            override val url: String = "",
            override val referrerId: String? = null,
            override val referrerType: Int = 0,
            val imageUrl: String? = null,
            val description: String? = null,
            val sellerName: String? = null,
            val profileUrl: String? = null,
            val followerCount: Int? = null
        ) : Param(ShareType.PROFILE)

        @Keep
        data class Event(
            override val url: String = "",
            override val referrerId: String? = null,
            override val referrerType: Int = 0,
            val imageUrl: String? = null,
            val title: String? = null,
            val description: String? = null
        ) : Param(ShareType.EVENT)

        @Keep
        data class Reservation(
            override val url: String = "",
            override val referrerId: String? = null,
            override val referrerType: Int = 0,
            val imageUrl: String? = null,
            val title: String? = null,
            val description: String? = null,
            val sellerName: String? = null,
            val profileUrl: String? = null
        ) : Param(ShareType.RESERVATION)
    }
}
