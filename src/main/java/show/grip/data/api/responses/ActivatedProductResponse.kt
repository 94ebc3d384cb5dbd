/*
 * Holds one product's text fields and three flags, each defaulting to an empty string or false.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ActivatedProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val livePrice: Boolean = false,
    val flash: Boolean = false,
    val storeFirstPurchaseOnly: Boolean = false
)
