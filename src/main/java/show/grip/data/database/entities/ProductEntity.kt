/*
 * Holds one product's listing data; price and discount rate are kept as strings, and contentId may
 * be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductEntity(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
    val live: Boolean,
    val reviewScore: Float,
    val reviewCount: Int,
    val contentId: String?
)
