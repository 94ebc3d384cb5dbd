/*
 * Holds one product's id, name, image URL, price and discount rate, every field a string that
 * defaults to empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ShortsActivatedProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String = ""
)
