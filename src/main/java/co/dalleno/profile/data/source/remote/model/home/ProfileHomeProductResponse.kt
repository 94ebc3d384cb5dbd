/*
 * Holds the shape of a profile home product section as Gson reads it from a remote response: a
 * titled list of products, each with prices, time bounds, flags and a badge. JSON keys differ from
 * Kotlin names wherever @SerializedName appears, and nested types are plain value holders with
 * defaults.
 */
package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileHomeProductResponse(
    val title: String = "",
    @SerializedName("productList")
    val products: List<Product> = emptyList()
) {

    /**
     * Prices and review count are strings, while only discountRate and reviewScore may be null;
     * the boolean flags read keys without the "is" prefix.
     */
    @Keep
    data class Product(
        val productId: String = "",
        val name: String = "",
        val imageUrl: String = "",
        val price: String = "",
        val discountRate: String? = null,
        val costPrice: String = "",
        val startAt: Long = 0,
        val endAt: Long = 0,
        @SerializedName("livePrice")
        val isLivePrice: Boolean = false,
        @SerializedName("live")
        val isLive: Boolean = false,
        @SerializedName("firstPurchaseOnly")
        val isFirstPurchaseOnly: Boolean = false,
        @SerializedName("flash")
        val isFlash: Boolean = false,
        @SerializedName("freeDelivery")
        val isFreeDelivery: Boolean = false,
        @SerializedName("soldout")
        val isSoldout: Boolean = false,
        @SerializedName("overseasDirect")
        val isOverseasDirect: Boolean = false,
        val reviewScore: Float? = null,
        val reviewCount: String = "",
        @SerializedName("storeFirstPurchaseOnly")
        val isStoreFirstPurchaseOnly: Boolean = false,
        @SerializedName("groupBuying")
        val isGroupBuying: Boolean = false,
        val badge: Badge  = Badge()
    )

    /**
     * Color and content are plain strings, and each product starts with an empty Badge by default.
     */
    @Keep
    data class Badge(
        val color: String = "",
        val content: String = ""
    )
}
