/*
 * Carries one product's listing data: ids and text, a price, cost price and discount rate kept as
 * strings, a start and end as Longs, a set of Boolean flags and optional review figures. Every
 * property has a default, so an instance can be built from any subset of fields. toString lists
 * all nineteen properties in declaration order.
 */
package co.dalleno.profile.data.source.remote.model.product

import androidx.annotation.Keep

@Keep
data class ProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String = "",
    val livePrice: Boolean = false,
    val live: Boolean = false,
    val costPrice: String = "",
    val startAt: Long = 0,
    val endAt: Long = 0,
    val firstPurchaseOnly: Boolean = false,
    val flash: Boolean = false,
    val storeFirstPurchaseOnly: Boolean = false,
    val groupBuying: Boolean = false,
    val freeDelivery: Boolean = false,
    val soldout: Boolean = false,
    val overseasDirect: Boolean = false,
    val reviewScore: Float? = null,
    val reviewCount: String? = null
) {
    /**
     * The text is built field by field, so any new property must also be appended here by hand to
     * show up.
     */
    override fun toString(): String {
        return buildString {
            append("ProductResponse(")
            append("productId=")
            append(productId)
            append(", name=")
            append(name)
            append(", imageUrl=")
            append(imageUrl)
            append(", price=")
            append(price)
            append(", discountRate=")
            append(discountRate)
            append(", livePrice=")
            append(livePrice)
            append(", live=")
            append(live)
            append(", costPrice=")
            append(costPrice)
            append(", startAt=")
            append(startAt)
            append(", endAt=")
            append(endAt)
            append(", firstPurchaseOnly=")
            append(firstPurchaseOnly)
            append(", flash=")
            append(flash)
            append(", storeFirstPurchaseOnly=")
            append(storeFirstPurchaseOnly)
            append(", groupBuying=")
            append(groupBuying)
            append(", freeDelivery=")
            append(freeDelivery)
            append(", soldout=")
            append(soldout)
            append(", overseasDirect=")
            append(overseasDirect)
            // reviewScore and reviewCount are the only nullable fields, and a null one prints as
            // the word null, as in reviewScore=null.
            append(", reviewScore=")
            append(reviewScore)
            append(", reviewCount=")
            append(reviewCount)
            append(")")
        }
    }
}
