/*
 * Holds a product's display attributes as an immutable record: prices are strings, and only
 * discountRate may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class DisplayProductAttribute(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String?,
    val livePrice: Boolean,
    val live: Boolean,
    val costPrice: String,
    val startAt: Long,
    val firstPurchaseOnly: Boolean,
    val flash: Boolean
)
