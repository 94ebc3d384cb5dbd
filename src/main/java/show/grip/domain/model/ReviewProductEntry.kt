/*
 * Immutable product details shown beside a review; price and discount rate are kept as text.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ReviewProductEntry(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
    val reviewScore: Float,
    val reviewCount: Int,
    val isLive: Boolean
)
