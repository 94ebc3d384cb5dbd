/*
 * Flat product summary for a review detail, where price and discountRate stay strings and only
 * contentId is nullable.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReviewDetailProductTuple(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
    val reviewScore: Float,
    val reviewCount: Int,
    val live: Boolean,
    val contentId: String?
)
