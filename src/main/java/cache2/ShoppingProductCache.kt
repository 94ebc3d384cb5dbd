/*
 * Stores one product's display and sale fields for caching; the primary constructor has no
 * defaults, so the secondary constructor supplies a blank instance.
 */
package cache2

data class ShoppingProductCache(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String?,  // 할인율
    val livePrice: Boolean,
    val live: Boolean,
    val costPrice: String,
    val freeDelivery: Boolean,
    val soldout: Boolean,
    val startAt: Long,
    val firstPurchaseOnly: Boolean,
    val flash: Boolean,
    val overseasDirect: Boolean,
    val reviewScore: Float,
    val reviewCount: Int,
    val endAt: Long
) {
    /**
     * Fills every String except the nullable discountRate with empty text, sets every flag to
     * false, the times startAt and endAt to 0L, reviewScore to 0F and reviewCount to 0.
     */
    constructor(): this(
        productId = "",
        name = "",
        imageUrl = "",
        price = "",
        discountRate = null,
        livePrice = false,
        live = false,
        costPrice = "",
        freeDelivery = false,
        soldout = false,
        startAt = 0L,
        firstPurchaseOnly = false,
        flash = false,
        overseasDirect = false,
        reviewScore = 0F,
        reviewCount = 0,
        endAt = 0L
    )
}
