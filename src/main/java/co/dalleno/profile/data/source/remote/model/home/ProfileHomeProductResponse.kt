package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ProfileHomeProductResponse(
    val title: String = "",
    @b_2("productList")
    val products: List<Product> = emptyList()
) {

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
        @b_2("livePrice")
        val isLivePrice: Boolean = false,
        @b_2("live")
        val isLive: Boolean = false,
        @b_2("firstPurchaseOnly")
        val isFirstPurchaseOnly: Boolean = false,
        @b_2("flash")
        val isFlash: Boolean = false,
        @b_2("freeDelivery")
        val isFreeDelivery: Boolean = false,
        @b_2("soldout")
        val isSoldout: Boolean = false,
        @b_2("overseasDirect")
        val isOverseasDirect: Boolean = false,
        val reviewScore: Float? = null,
        val reviewCount: String = "",
        @b_2("storeFirstPurchaseOnly")
        val isStoreFirstPurchaseOnly: Boolean = false,
        @b_2("groupBuying")
        val isGroupBuying: Boolean = false,
        val badge: Badge  = Badge()
    )

    @Keep
    data class Badge(
        val color: String = "",
        val content: String = ""
    )
}
