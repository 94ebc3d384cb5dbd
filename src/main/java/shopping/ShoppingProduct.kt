/*
 * Describes one product; prices are kept as strings, discountRate is the only nullable field, and
 * startAt and endAt default to 0.
 */
package shopping

data class ShoppingProduct(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String? = null,
    val livePrice: Boolean = false,
    val live: Boolean = false,
    val costPrice: String = "",
    val freeDelivery: Boolean = false,
    val soldout: Boolean = false,
    val startAt: Long = 0,
    val firstPurchaseOnly: Boolean = false,
    val flash: Boolean = false,
    val overseasDirect: Boolean = false,
    val reviewScore: Float = 0f,
    val reviewCount: Int = 0,
    val endAt: Long = 0,
)
