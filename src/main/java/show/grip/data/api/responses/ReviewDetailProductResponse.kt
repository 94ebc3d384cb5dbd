/*
 * Summarizes a product for review detail with its price, rating, review count and live state.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Price and discountRate stay strings, and contentId alone may be null.
 */
@Keep
data class ReviewDetailProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String = "",
    val reviewScore: Float = 0f,
    val reviewCount: Int = 0,
    val live: Boolean = false,
    val contentId: String? = null
)
