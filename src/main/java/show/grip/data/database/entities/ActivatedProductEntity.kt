/*
 * Immutable record of one product's display and pricing fields; price is stored as text and liveId
 * defaults to null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ActivatedProductEntity(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val livePrice: Boolean,
    val isBelteFen: Boolean,
    val storeFirstPurchaseOnly: Boolean,
    val liveId: String? = null,
)
